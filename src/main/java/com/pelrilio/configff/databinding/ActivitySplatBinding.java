/*
 * Binds the three views of the activity_splat layout. An inflate call builds the tree, and bind
 * finds the image, progress bar and text view under its root and stores them with the
 * ConstraintLayout root. Lookups stop at the first absent id, which bind reports in a
 * NullPointerException, so a returned binding never holds a null view.
 */
package com.pelrilio.configff.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelrilio.configff.R;

public final class ActivitySplatBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AppCompatImageView ivLogo;

    @NonNull
    public final ProgressBar pb;

    @NonNull
    public final TextView tvLoading;

    private ActivitySplatBinding(@NonNull ConstraintLayout rootView,
            @NonNull AppCompatImageView ivLogo, @NonNull ProgressBar pb,
            @NonNull TextView tvLoading) {
        this.rootView = rootView;
        this.ivLogo = ivLogo;
        this.pb = pb;
        this.tvLoading = tvLoading;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivitySplatBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent the root gets no container layout parameters and is not attached, so the
        // caller must add it to a window or view itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivitySplatBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates unattached so the layout root, not parent, is returned and bound; attaching
        // happens by hand when attachToParent is true, which requires a non-null parent.
        View root = inflater.inflate(R.layout.activity_splat, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivitySplatBinding bind(@NonNull View rootView) {
        // Reassigned before each lookup; a break leaves it equal to the failing id, for example
        // R.id.pb when the progress bar is absent, and the throw turns that into its resource
        // name.
        int id;
        missingId: {
            id = R.id.iv_logo;
            AppCompatImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
            if (ivLogo == null) {
                break missingId;
            }

            id = R.id.pb;
            ProgressBar pb = ViewBindings.findChildViewById(rootView, id);
            if (pb == null) {
                break missingId;
            }

            id = R.id.tv_loading;
            TextView tvLoading = ViewBindings.findChildViewById(rootView, id);
            if (tvLoading == null) {
                break missingId;
            }

            // Throws ClassCastException if the inflated root is not a ConstraintLayout.
            return new ActivitySplatBinding((ConstraintLayout) rootView, ivLogo, pb, tvLoading);
        }
        throw new NullPointerException(
                "Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
