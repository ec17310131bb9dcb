/*
 * Binds the alert_access_permission_again layout: an image view and three text views under a
 * ConstraintLayout root. inflate builds the tree and passes its root to bind. bind resolves the
 * four ids in order and either builds the binding or throws NullPointerException naming the first
 * id not found. Fields are final and assigned only by the private constructor once every view is
 * present.
 */
package com.pelrilio.configff.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelrilio.configff.R;

public final class AlertAccessPermissionAgainBinding implements ViewBinding {
    /**
     * Exposed through getRoot with the ConstraintLayout type, so callers can add this root to a
     * dialog or container without a cast.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView ivImageInternet;

    @NonNull
    public final TextView tvBodyPermission;

    @NonNull
    public final TextView tvClickPermission;

    @NonNull
    public final TextView tvTitlePermission;

    /**
     * Stores references without checks; bind calls it only after all four lookups returned
     * non-null.
     */
    private AlertAccessPermissionAgainBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView ivImageInternet, @NonNull TextView tvBodyPermission,
            @NonNull TextView tvClickPermission, @NonNull TextView tvTitlePermission) {
        this.rootView = rootView;
        this.ivImageInternet = ivImageInternet;
        this.tvBodyPermission = tvBodyPermission;
        this.tvClickPermission = tvClickPermission;
        this.tvTitlePermission = tvTitlePermission;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AlertAccessPermissionAgainBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent gives the root no container layout parameters and leaves it unattached
        // until the caller places it.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AlertAccessPermissionAgainBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflates with attachToRoot false so that the layout root, not the parent, is
        // returned and bound; attaching happens by hand, and then parent must not be null.
        View root = inflater.inflate(R.layout.alert_access_permission_again, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AlertAccessPermissionAgainBinding bind(@NonNull View rootView) {
        // Reassigned before each lookup; after a break it holds the failing id, which the throw
        // converts to its resource name.
        int id;
        // Ids are checked as iv_image_internet, tv_body_permission, tv_click_permission,
        // tv_title_permission; if the last two are missing, only tv_click_permission is reported.
        missingId: {
            id = R.id.iv_image_internet;
            // The result is cast to ImageView on assignment, so a view with this id of an
            // unrelated type throws ClassCastException instead of breaking out.
            ImageView ivImageInternet = ViewBindings.findChildViewById(rootView, id);
            if (ivImageInternet == null) {
                break missingId;
            }

            id = R.id.tv_body_permission;
            TextView tvBodyPermission = ViewBindings.findChildViewById(rootView, id);
            if (tvBodyPermission == null) {
                break missingId;
            }

            id = R.id.tv_click_permission;
            TextView tvClickPermission = ViewBindings.findChildViewById(rootView, id);
            if (tvClickPermission == null) {
                break missingId;
            }

            id = R.id.tv_title_permission;
            TextView tvTitlePermission = ViewBindings.findChildViewById(rootView, id);
            if (tvTitlePermission == null) {
                break missingId;
            }

            // Throws ClassCastException if the inflated root is not a ConstraintLayout.
            return new AlertAccessPermissionAgainBinding((ConstraintLayout) rootView,
                    ivImageInternet, tvBodyPermission, tvClickPermission, tvTitlePermission);
        }
        // For example: "Missing required view with ID:
        // com.pelrilio.configff:id/tv_click_permission".
        throw new NullPointerException(
                "Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
