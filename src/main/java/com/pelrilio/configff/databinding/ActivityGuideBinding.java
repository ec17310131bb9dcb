/*
 * Binds the activity_guide layout to three required ImageViews, ivBackGuide, ivGuide2 and
 * ivGuide3, held beside its LinearLayout root. Both inflate overloads inflate the layout and end
 * in bind. bind searches the children in that order and throws NullPointerException naming the
 * first id it cannot find, so a returned binding has all three views.
 */
package com.pelrilio.configff.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelrilio.configff.R;

public final class ActivityGuideBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView ivBackGuide;

    @NonNull
    public final ImageView ivGuide2;

    @NonNull
    public final ImageView ivGuide3;

    private ActivityGuideBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivBackGuide,
            @NonNull ImageView ivGuide2, @NonNull ImageView ivGuide3) {
        this.rootView = rootView;
        this.ivBackGuide = ivBackGuide;
        this.ivGuide2 = ivGuide2;
        this.ivGuide3 = ivGuide3;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityGuideBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as inflating with no parent and without attaching.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityGuideBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches the root itself; attachToParent only decides whether addView
        // is called, and that call needs a non-null parent.
        View root = inflater.inflate(R.layout.activity_guide, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityGuideBinding bind(@NonNull View rootView) {
        int id;
        // A break from this labelled block skips the constructor and lands on the throw, with id
        // left at the lookup that failed.
        missingId: {
            id = R.id.iv_back_guide;
            ImageView ivBackGuide = ViewBindings.findChildViewById(rootView, id);
            if (ivBackGuide == null) {
                break missingId;
            }

            id = R.id.iv_guide_2;
            ImageView ivGuide2 = ViewBindings.findChildViewById(rootView, id);
            if (ivGuide2 == null) {
                break missingId;
            }

            id = R.id.iv_guide_3;
            ImageView ivGuide3 = ViewBindings.findChildViewById(rootView, id);
            if (ivGuide3 == null) {
                break missingId;
            }

            // Reached only when all three views were found; the cast requires the layout root to
            // be a LinearLayout.
            return new ActivityGuideBinding((LinearLayout) rootView, ivBackGuide, ivGuide2,
                    ivGuide3);
        }
        throw new NullPointerException(
                "Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
