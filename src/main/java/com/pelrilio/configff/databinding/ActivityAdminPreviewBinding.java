/*
 * Binds the activity_admin_preview layout to its one required child, the RecyclerView with id
 * rcv_admin, held beside the LinearLayout root. Both inflate overloads inflate the layout and end
 * in bind. bind can also be called on a view that is already inflated. It throws
 * NullPointerException naming the resource when the child is absent, so a binding object always
 * holds non-null views.
 */
package com.pelrilio.configff.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelrilio.configff.R;

public final class ActivityAdminPreviewBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final RecyclerView rcvAdmin;

    private ActivityAdminPreviewBinding(@NonNull LinearLayout rootView,
            @NonNull RecyclerView rcvAdmin) {
        this.rootView = rootView;
        this.rcvAdmin = rcvAdmin;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityAdminPreviewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityAdminPreviewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with attachToParent false even when a parent is given, so the parent only
        // supplies layout parameters; attaching is left to the addView below, which needs a
        // non-null parent.
        View root = inflater.inflate(R.layout.activity_admin_preview, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityAdminPreviewBinding bind(@NonNull View rootView) {
        int id;
        // The labelled block lets a failed lookup jump straight to the throw, with id still
        // holding the id that was not found.
        missingId: {
            id = R.id.rcv_admin;
            RecyclerView rcvAdmin = ViewBindings.findChildViewById(rootView, id);
            if (rcvAdmin == null) {
                break missingId;
            }

            // The cast requires the layout's root to be a LinearLayout; any other root type throws
            // ClassCastException here.
            return new ActivityAdminPreviewBinding((LinearLayout) rootView, rcvAdmin);
        }
        throw new NullPointerException(
                "Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
