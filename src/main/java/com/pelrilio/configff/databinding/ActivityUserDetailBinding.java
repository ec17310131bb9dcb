/*
 * Binds the thirteen child views of the activity_user_detail layout under a ConstraintLayout root.
 * They include a button, a nested header ConstraintLayout, a RoundedImageView, a progress bar and
 * six text views. inflate builds the tree, and bind resolves each child id in the order the fields
 * are declared. It calls the private constructor only once all thirteen are found. A missing view
 * ends the lookups at once and bind throws NullPointerException naming its id, so no instance ever
 * carries a null field.
 */
package com.pelrilio.configff.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.makeramen.roundedimageview.RoundedImageView;
import com.pelrilio.configff.R;

public final class ActivityUserDetailBinding implements ViewBinding {
    /**
     * Both this and clHeader are ConstraintLayouts: this one is the layout root returned by
     * getRoot, while clHeader is a descendant found by id.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final MaterialButton btActive;

    @NonNull
    public final ConstraintLayout clHeader;

    @NonNull
    public final RoundedImageView iv;

    @NonNull
    public final ImageView ivBack;

    @NonNull
    public final LinearLayout llTime;

    @NonNull
    public final ProgressBar pbDowload;

    @NonNull
    public final TextView tvActive2;

    @NonNull
    public final TextView tvDes;

    @NonNull
    public final TextView tvName;

    @NonNull
    public final TextView tvNew;

    @NonNull
    public final TextView tvTime;

    @NonNull
    public final TextView tvTitleDetail;

    @NonNull
    public final View view;

    /**
     * Stores the references unchecked; bind has already verified that none is null.
     */
    private ActivityUserDetailBinding(@NonNull ConstraintLayout rootView,
            @NonNull MaterialButton btActive, @NonNull ConstraintLayout clHeader,
            @NonNull RoundedImageView iv, @NonNull ImageView ivBack,
            @NonNull LinearLayout llTime, @NonNull ProgressBar pbDowload,
            @NonNull TextView tvActive2, @NonNull TextView tvDes, @NonNull TextView tvName,
            @NonNull TextView tvNew, @NonNull TextView tvTime, @NonNull TextView tvTitleDetail,
            @NonNull View view) {
        this.rootView = rootView;
        this.btActive = btActive;
        this.clHeader = clHeader;
        this.iv = iv;
        this.ivBack = ivBack;
        this.llTime = llTime;
        this.pbDowload = pbDowload;
        this.tvActive2 = tvActive2;
        this.tvDes = tvDes;
        this.tvName = tvName;
        this.tvNew = tvNew;
        this.tvTime = tvTime;
        this.tvTitleDetail = tvTitleDetail;
        this.view = view;
    }

    /**
     * The return type narrows ViewBinding's View to ConstraintLayout, so callers can use
     * layout-specific methods without a cast.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityUserDetailBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent the root receives no container layout parameters and stays
        // unattached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityUserDetailBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false so the returned view is the layout root that bind needs;
        // when attachToParent is true the root is added by hand, and parent must then be non-null.
        View root = inflater.inflate(R.layout.activity_user_detail, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityUserDetailBinding bind(@NonNull View rootView) {
        // Tracks the id being resolved so that, after a break, the throw names the view that was
        // absent.
        int id;
        // Each lookup must succeed before the next one runs; with tv_des and view both absent,
        // only tv_des is reported.
        missingId: {
            id = R.id.bt_active;
            MaterialButton btActive = ViewBindings.findChildViewById(rootView, id);
            if (btActive == null) {
                break missingId;
            }

            // findChildViewById skips the root, so cl_header must be on a nested ConstraintLayout;
            // the same id on the root would make this lookup return null.
            id = R.id.cl_header;
            ConstraintLayout clHeader = ViewBindings.findChildViewById(rootView, id);
            if (clHeader == null) {
                break missingId;
            }

            id = R.id.iv;
            // The lookup result is cast to RoundedImageView on assignment, so a view with id iv of
            // another type throws ClassCastException.
            RoundedImageView iv = ViewBindings.findChildViewById(rootView, id);
            if (iv == null) {
                break missingId;
            }

            id = R.id.iv_back;
            ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
            if (ivBack == null) {
                break missingId;
            }

            id = R.id.ll_time;
            LinearLayout llTime = ViewBindings.findChildViewById(rootView, id);
            if (llTime == null) {
                break missingId;
            }

            id = R.id.pb_dowload;
            ProgressBar pbDowload = ViewBindings.findChildViewById(rootView, id);
            if (pbDowload == null) {
                break missingId;
            }

            id = R.id.tv_active_2;
            TextView tvActive2 = ViewBindings.findChildViewById(rootView, id);
            if (tvActive2 == null) {
                break missingId;
            }

            id = R.id.tv_des;
            TextView tvDes = ViewBindings.findChildViewById(rootView, id);
            if (tvDes == null) {
                break missingId;
            }

            id = R.id.tv_name;
            TextView tvName = ViewBindings.findChildViewById(rootView, id);
            if (tvName == null) {
                break missingId;
            }

            id = R.id.tv_new;
            TextView tvNew = ViewBindings.findChildViewById(rootView, id);
            if (tvNew == null) {
                break missingId;
            }

            id = R.id.tv_time;
            TextView tvTime = ViewBindings.findChildViewById(rootView, id);
            if (tvTime == null) {
                break missingId;
            }

            id = R.id.tv_title_detail;
            TextView tvTitleDetail = ViewBindings.findChildViewById(rootView, id);
            if (tvTitleDetail == null) {
                break missingId;
            }

            id = R.id.view;
            // Declared as plain View, so a view of any type with this id satisfies the lookup.
            View view = ViewBindings.findChildViewById(rootView, id);
            if (view == null) {
                break missingId;
            }

            // Throws ClassCastException if the layout root is not a ConstraintLayout.
            return new ActivityUserDetailBinding((ConstraintLayout) rootView, btActive, clHeader,
                    iv, ivBack, llTime, pbDowload, tvActive2, tvDes, tvName, tvNew, tvTime,
                    tvTitleDetail, view);
        }
        // For example: "Missing required view with ID: com.pelrilio.configff:id/tv_des".
        throw new NullPointerException(
                "Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
