/*
 * Binds the activity_login layout: bind finds the login button and the two EditTexts, etName and
 * etPas, under the LinearLayout root. It keeps them in public final fields for the activity to
 * read and wire up. inflate creates the views and passes the root to bind. A layout lacking one of
 * the three ids makes bind throw NullPointerException with that id's resource name, so the fields
 * are never null.
 */
package com.pelrilio.configff.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelrilio.configff.R;

public final class ActivityLoginBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final Button btLogin;

    @NonNull
    public final EditText etName;

    @NonNull
    public final EditText etPas;

    private ActivityLoginBinding(@NonNull LinearLayout rootView, @NonNull Button btLogin,
            @NonNull EditText etName, @NonNull EditText etPas) {
        this.rootView = rootView;
        this.btLogin = btLogin;
        this.etName = etName;
        this.etPas = etPas;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating detached and adding by hand means that a true attachToParent with a null
        // parent throws at addView.
        View root = inflater.inflate(R.layout.activity_login, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityLoginBinding bind(@NonNull View rootView) {
        int id;
        // Searches run in the order bt_login, et_name, et_pas; the first miss breaks out with id
        // still naming it.
        missingId: {
            id = R.id.bt_login;
            Button btLogin = ViewBindings.findChildViewById(rootView, id);
            if (btLogin == null) {
                break missingId;
            }

            id = R.id.et_name;
            EditText etName = ViewBindings.findChildViewById(rootView, id);
            if (etName == null) {
                break missingId;
            }

            id = R.id.et_pas;
            EditText etPas = ViewBindings.findChildViewById(rootView, id);
            if (etPas == null) {
                break missingId;
            }

            // The constructor runs only when every lookup returned a view; a root that is not a
            // LinearLayout would throw ClassCastException here.
            return new ActivityLoginBinding((LinearLayout) rootView, btLogin, etName, etPas);
        }
        throw new NullPointerException(
                "Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
