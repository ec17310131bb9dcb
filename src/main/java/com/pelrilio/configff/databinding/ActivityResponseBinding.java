/*
 * Holds typed references to the views of the activity_response layout, so callers can reach them
 * without repeated findViewById calls. Both inflate overloads build the view tree and pass its
 * root to bind. bind looks up ten child views by id and hands them, with the root, to the private
 * constructor. Only bind calls that constructor, and only after every lookup returned non-null, so
 * each field of an instance refers to a view in that tree.
 */
package com.pelrilio.configff.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.pelrilio.configff.R;

public final class ActivityResponseBinding implements ViewBinding {
    /**
     * Kept private and exposed through getRoot, whose return type narrows ViewBinding's View to
     * ConstraintLayout so callers get the layout type without a cast.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final EditText etMessage;

    /**
     * The five ExtendedFloatingActionButton fields are distinct views, and bind requires each one;
     * a layout lacking any of them makes bind throw instead of leaving a field null.
     */
    @NonNull
    public final ExtendedFloatingActionButton fbErrorApp;

    @NonNull
    public final ExtendedFloatingActionButton fbErrorGun;

    @NonNull
    public final ExtendedFloatingActionButton fbErrorGunMax;

    @NonNull
    public final ExtendedFloatingActionButton fbErrorOutfit;

    @NonNull
    public final ExtendedFloatingActionButton fbErrorOutfitMax;

    @NonNull
    public final ImageView ivBackGuide;

    @NonNull
    public final AppCompatImageView ivSend;

    @NonNull
    public final TextView tvTitle;

    @NonNull
    public final View view2;

    /**
     * Only stores references and checks nothing, relying on bind having confirmed every argument
     * non-null first.
     */
    private ActivityResponseBinding(@NonNull ConstraintLayout rootView, @NonNull EditText etMessage,
            @NonNull ExtendedFloatingActionButton fbErrorApp,
            @NonNull ExtendedFloatingActionButton fbErrorGun,
            @NonNull ExtendedFloatingActionButton fbErrorGunMax,
            @NonNull ExtendedFloatingActionButton fbErrorOutfit,
            @NonNull ExtendedFloatingActionButton fbErrorOutfitMax,
            @NonNull ImageView ivBackGuide, @NonNull AppCompatImageView ivSend,
            @NonNull TextView tvTitle, @NonNull View view2) {
        this.rootView = rootView;
        this.etMessage = etMessage;
        this.fbErrorApp = fbErrorApp;
        this.fbErrorGun = fbErrorGun;
        this.fbErrorGunMax = fbErrorGunMax;
        this.fbErrorOutfit = fbErrorOutfit;
        this.fbErrorOutfitMax = fbErrorOutfitMax;
        this.ivBackGuide = ivBackGuide;
        this.ivSend = ivSend;
        this.tvTitle = tvTitle;
        this.view2 = view2;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityResponseBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes a null parent, so the root gets no layout parameters from a container and stays
        // detached until the caller adds it.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityResponseBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflates with attachToRoot false so that the layout root, not the parent, comes
        // back and can be given to bind; a non-null parent still supplies the root's layout
        // parameters. Attaching is done by hand below, so attachToParent true needs a non-null
        // parent.
        View root = inflater.inflate(R.layout.activity_response, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityResponseBinding bind(@NonNull View rootView) {
        // Set before each lookup, so after a break it still holds the id that failed and the throw
        // can name that view.
        int id;
        // Lookups run in this fixed order and leave the block at the first null, so if et_message
        // and iv_send are both absent only et_message is reported. findChildViewById searches the
        // descendants of rootView, never rootView itself.
        missingId: {
            id = R.id.et_message;
            // The generic result is cast to EditText at this assignment, so a view with this id
            // but another type fails with ClassCastException rather than returning null.
            EditText etMessage = ViewBindings.findChildViewById(rootView, id);
            if (etMessage == null) {
                break missingId;
            }

            id = R.id.fbErrorApp;
            ExtendedFloatingActionButton fbErrorApp = ViewBindings.findChildViewById(rootView, id);
            if (fbErrorApp == null) {
                break missingId;
            }

            id = R.id.fbErrorGun;
            ExtendedFloatingActionButton fbErrorGun = ViewBindings.findChildViewById(rootView, id);
            if (fbErrorGun == null) {
                break missingId;
            }

            id = R.id.fbErrorGunMax;
            ExtendedFloatingActionButton fbErrorGunMax = ViewBindings.findChildViewById(rootView, id);
            if (fbErrorGunMax == null) {
                break missingId;
            }

            id = R.id.fbErrorOutfit;
            ExtendedFloatingActionButton fbErrorOutfit = ViewBindings.findChildViewById(rootView, id);
            if (fbErrorOutfit == null) {
                break missingId;
            }

            id = R.id.fbErrorOutfitMax;
            ExtendedFloatingActionButton fbErrorOutfitMax = ViewBindings.findChildViewById(rootView, id);
            if (fbErrorOutfitMax == null) {
                break missingId;
            }

            id = R.id.iv_back_guide;
            ImageView ivBackGuide = ViewBindings.findChildViewById(rootView, id);
            if (ivBackGuide == null) {
                break missingId;
            }

            id = R.id.iv_send;
            AppCompatImageView ivSend = ViewBindings.findChildViewById(rootView, id);
            if (ivSend == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            id = R.id.view2;
            View view2 = ViewBindings.findChildViewById(rootView, id);
            if (view2 == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the layout root is not a ConstraintLayout;
            // rootView and getRoot depend on that type.
            return new ActivityResponseBinding((ConstraintLayout) rootView, etMessage, fbErrorApp, fbErrorGun,
                    fbErrorGunMax, fbErrorOutfit, fbErrorOutfitMax, ivBackGuide, ivSend, tvTitle, view2);
        }
        // Reached only through break missingId. For example: "Missing required view with ID:
        // com.pelrilio.configff:id/et_message".
        throw new NullPointerException(
                "Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
