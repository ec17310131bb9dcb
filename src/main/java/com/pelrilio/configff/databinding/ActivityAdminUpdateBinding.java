/*
 * Binds the activity_admin_update layout to six required children: four buttons, the name EditText
 * and the ImageView. They are stored in public final fields next to the LinearLayout root. The two
 * inflate overloads inflate the layout and hand the root to bind, which looks the children up in a
 * fixed order and stops at the first absent view. bind then throws NullPointerException whose
 * message names that view's resource, so a returned binding never carries a null view.
 */
package com.pelrilio.configff.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelrilio.configff.R;

public final class ActivityAdminUpdateBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final Button btChooseImage;

    @NonNull
    public final Button btUpdate;

    @NonNull
    public final Button btUpdateFile;

    @NonNull
    public final Button btUpdateImage;

    @NonNull
    public final EditText etName;

    @NonNull
    public final ImageView iv;

    private ActivityAdminUpdateBinding(@NonNull LinearLayout rootView,
            @NonNull Button btChooseImage, @NonNull Button btUpdate, @NonNull Button btUpdateFile,
            @NonNull Button btUpdateImage, @NonNull EditText etName, @NonNull ImageView iv) {
        this.rootView = rootView;
        this.btChooseImage = btChooseImage;
        this.btUpdate = btUpdate;
        this.btUpdateFile = btUpdateFile;
        this.btUpdateImage = btUpdateImage;
        this.etName = etName;
        this.iv = iv;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityAdminUpdateBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the inflated root gets no layout parameters from a container and is not
        // attached anywhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityAdminUpdateBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false here and attaching with addView afterwards keeps the parent's layout
        // parameters while leaving the attaching to the flag; a null parent with attachToParent
        // true fails at addView.
        View root = inflater.inflate(R.layout.activity_admin_update, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityAdminUpdateBinding bind(@NonNull View rootView) {
        int id;
        // Each lookup sets id before searching, so when a break leaves this block, id is the first
        // id in order that had no view. For example, a missing bt_update means bt_choose_image was
        // found and et_name was never searched.
        missingId: {
            id = R.id.bt_choose_image;
            Button btChooseImage = ViewBindings.findChildViewById(rootView, id);
            if (btChooseImage == null) {
                break missingId;
            }

            id = R.id.bt_update;
            Button btUpdate = ViewBindings.findChildViewById(rootView, id);
            if (btUpdate == null) {
                break missingId;
            }

            id = R.id.bt_update_file;
            Button btUpdateFile = ViewBindings.findChildViewById(rootView, id);
            if (btUpdateFile == null) {
                break missingId;
            }

            id = R.id.bt_update_image;
            Button btUpdateImage = ViewBindings.findChildViewById(rootView, id);
            if (btUpdateImage == null) {
                break missingId;
            }

            id = R.id.et_name;
            EditText etName = ViewBindings.findChildViewById(rootView, id);
            if (etName == null) {
                break missingId;
            }

            id = R.id.iv;
            ImageView iv = ViewBindings.findChildViewById(rootView, id);
            if (iv == null) {
                break missingId;
            }

            // Reached only after all six lookups succeed; the root is cast to LinearLayout, so
            // another root type throws ClassCastException.
            return new ActivityAdminUpdateBinding((LinearLayout) rootView, btChooseImage, btUpdate,
                    btUpdateFile, btUpdateImage, etName, iv);
        }
        // getResourceName turns the numeric id into its full resource name for the message, and
        // runs only on this failure path.
        throw new NullPointerException(
                "Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
