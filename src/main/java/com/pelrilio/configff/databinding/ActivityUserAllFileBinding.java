/*
 * Binds the activity_user_all_file layout, whose CoordinatorLayout root holds a back image, a
 * progress bar, a RecyclerView and a text view. inflate creates the tree, and bind looks up the
 * four children by id in a fixed order. bind builds the binding only when all four are present;
 * otherwise it throws NullPointerException with the resource name of the first missing id. The
 * fields are final and set only in the private constructor.
 */
package com.pelrilio.configff.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelrilio.configff.R;

public final class ActivityUserAllFileBinding implements ViewBinding {
    /**
     * getRoot returns this with the CoordinatorLayout type, so callers can use it as that layout
     * without casting.
     */
    @NonNull
    private final CoordinatorLayout rootView;

    @NonNull
    public final ImageView ivBack;

    @NonNull
    public final ProgressBar pb;

    @NonNull
    public final RecyclerView rvWeapon;

    @NonNull
    public final TextView tvType;

    private ActivityUserAllFileBinding(@NonNull CoordinatorLayout rootView,
            @NonNull ImageView ivBack, @NonNull ProgressBar pb,
            @NonNull RecyclerView rvWeapon, @NonNull TextView tvType) {
        this.rootView = rootView;
        this.ivBack = ivBack;
        this.pb = pb;
        this.rvWeapon = rvWeapon;
        this.tvType = tvType;
    }

    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityUserAllFileBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent means no layout parameters from a container and no attachment; the caller
        // places the root.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityUserAllFileBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false here so the root itself is returned for bind; a true
        // attachToParent adds it afterwards and then needs a non-null parent.
        View root = inflater.inflate(R.layout.activity_user_all_file, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityUserAllFileBinding bind(@NonNull View rootView) {
        int id;
        // Ids are checked as iv_back, pb, rv_weapon, tv_type; if both pb and tv_type are missing,
        // the exception names only pb.
        missingId: {
            id = R.id.iv_back;
            ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
            if (ivBack == null) {
                break missingId;
            }

            id = R.id.pb;
            ProgressBar pb = ViewBindings.findChildViewById(rootView, id);
            if (pb == null) {
                break missingId;
            }

            id = R.id.rv_weapon;
            RecyclerView rvWeapon = ViewBindings.findChildViewById(rootView, id);
            if (rvWeapon == null) {
                break missingId;
            }

            id = R.id.tv_type;
            TextView tvType = ViewBindings.findChildViewById(rootView, id);
            if (tvType == null) {
                break missingId;
            }

            // Throws ClassCastException if the layout root is not a CoordinatorLayout.
            return new ActivityUserAllFileBinding((CoordinatorLayout) rootView, ivBack, pb,
                    rvWeapon, tvType);
        }
        throw new NullPointerException(
                "Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
