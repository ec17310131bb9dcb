/*
 * Binds the activity_user_main layout, whose DrawerLayout root contains a main ConstraintLayout, a
 * NavigationView, a RecyclerView, image views, a FrameLayout and text views. inflate builds the
 * tree, and bind resolves thirteen child ids in order, throwing NullPointerException at the first
 * missing one. The drawer itself is not looked up but taken from the root, so dlMain and getRoot
 * return the same object. Every field is final and assigned only by the private constructor after
 * all lookups succeed.
 */
package com.pelrilio.configff.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.navigation.NavigationView;
import com.makeramen.roundedimageview.RoundedImageView;
import com.pelrilio.configff.R;

public final class ActivityUserMainBinding implements ViewBinding {
    /**
     * Holds the same object as dlMain; kept separately so getRoot can return it with the
     * DrawerLayout type.
     */
    @NonNull
    private final DrawerLayout rootView;

    @NonNull
    public final ConstraintLayout clMain;

    /**
     * Filled from the root rather than by a lookup, so it can never cause a missing-id error.
     */
    @NonNull
    public final DrawerLayout dlMain;

    @NonNull
    public final FrameLayout flNaviteAds;

    @NonNull
    public final AppCompatImageView ivMenu;

    @NonNull
    public final RoundedImageView ivOutfit;

    @NonNull
    public final RoundedImageView ivWeapon;

    @NonNull
    public final LinearLayout layoutImage;

    @NonNull
    public final LinearLayout llGuide;

    @NonNull
    public final NavigationView nvMain;

    @NonNull
    public final ProgressBar pb;

    @NonNull
    public final RecyclerView rvItemNew;

    @NonNull
    public final TextView tvDefault;

    /**
     * Typed as AppCompatImageView, so the view with id tv_help must be one; otherwise the
     * assignment in bind throws ClassCastException.
     */
    @NonNull
    public final AppCompatImageView tvHelp;

    @NonNull
    public final TextView tvLogo;

    /**
     * Stores the fifteen references unchecked; bind guarantees all are non-null before calling.
     */
    private ActivityUserMainBinding(@NonNull DrawerLayout rootView,
            @NonNull ConstraintLayout clMain, @NonNull DrawerLayout dlMain,
            @NonNull FrameLayout flNaviteAds, @NonNull AppCompatImageView ivMenu,
            @NonNull RoundedImageView ivOutfit, @NonNull RoundedImageView ivWeapon,
            @NonNull LinearLayout layoutImage, @NonNull LinearLayout llGuide,
            @NonNull NavigationView nvMain, @NonNull ProgressBar pb,
            @NonNull RecyclerView rvItemNew, @NonNull TextView tvDefault,
            @NonNull AppCompatImageView tvHelp, @NonNull TextView tvLogo) {
        this.rootView = rootView;
        this.clMain = clMain;
        this.dlMain = dlMain;
        this.flNaviteAds = flNaviteAds;
        this.ivMenu = ivMenu;
        this.ivOutfit = ivOutfit;
        this.ivWeapon = ivWeapon;
        this.layoutImage = layoutImage;
        this.llGuide = llGuide;
        this.nvMain = nvMain;
        this.pb = pb;
        this.rvItemNew = rvItemNew;
        this.tvDefault = tvDefault;
        this.tvHelp = tvHelp;
        this.tvLogo = tvLogo;
    }

    @Override
    @NonNull
    public DrawerLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityUserMainBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent the drawer root gets no container layout parameters and is left for
        // the caller to attach.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityUserMainBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with attachToRoot false so the DrawerLayout root, not the parent, is returned
        // for bind; attachToParent true then adds it by hand and requires a non-null parent.
        View root = inflater.inflate(R.layout.activity_user_main, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityUserMainBinding bind(@NonNull View rootView) {
        // Assigned before each lookup so that, after a break, the throw can name the failing view.
        int id;
        // Lookups run top to bottom and stop at the first null; if both iv_menu and nv_main are
        // missing, only iv_menu is reported.
        missingId: {
            id = R.id.cl_main;
            ConstraintLayout clMain = ViewBindings.findChildViewById(rootView, id);
            if (clMain == null) {
                break missingId;
            }

            // The root is the drawer, and findChildViewById searches only below the root, so a
            // lookup of the drawer's own id would return null; the root is cast instead. The cast
            // throws ClassCastException if the root is not a DrawerLayout.
            DrawerLayout dlMain = (DrawerLayout) rootView;

            id = R.id.fl_navite_ads;
            FrameLayout flNaviteAds = ViewBindings.findChildViewById(rootView, id);
            if (flNaviteAds == null) {
                break missingId;
            }

            id = R.id.iv_menu;
            AppCompatImageView ivMenu = ViewBindings.findChildViewById(rootView, id);
            if (ivMenu == null) {
                break missingId;
            }

            id = R.id.iv_outfit;
            RoundedImageView ivOutfit = ViewBindings.findChildViewById(rootView, id);
            if (ivOutfit == null) {
                break missingId;
            }

            id = R.id.iv_weapon;
            RoundedImageView ivWeapon = ViewBindings.findChildViewById(rootView, id);
            if (ivWeapon == null) {
                break missingId;
            }

            id = R.id.layout_image;
            LinearLayout layoutImage = ViewBindings.findChildViewById(rootView, id);
            if (layoutImage == null) {
                break missingId;
            }

            id = R.id.ll_guide;
            LinearLayout llGuide = ViewBindings.findChildViewById(rootView, id);
            if (llGuide == null) {
                break missingId;
            }

            id = R.id.nv_main;
            NavigationView nvMain = ViewBindings.findChildViewById(rootView, id);
            if (nvMain == null) {
                break missingId;
            }

            // R.id.pb also appears in other layouts; this lookup searches only this root's tree,
            // so views with that id elsewhere cannot match.
            id = R.id.pb;
            ProgressBar pb = ViewBindings.findChildViewById(rootView, id);
            if (pb == null) {
                break missingId;
            }

            id = R.id.rv_item_new;
            RecyclerView rvItemNew = ViewBindings.findChildViewById(rootView, id);
            if (rvItemNew == null) {
                break missingId;
            }

            id = R.id.tv_default;
            TextView tvDefault = ViewBindings.findChildViewById(rootView, id);
            if (tvDefault == null) {
                break missingId;
            }

            id = R.id.tv_help;
            AppCompatImageView tvHelp = ViewBindings.findChildViewById(rootView, id);
            if (tvHelp == null) {
                break missingId;
            }

            id = R.id.tv_logo;
            TextView tvLogo = ViewBindings.findChildViewById(rootView, id);
            if (tvLogo == null) {
                break missingId;
            }

            // Casts the root again; dlMain already holds this same reference.
            return new ActivityUserMainBinding((DrawerLayout) rootView, clMain, dlMain,
                    flNaviteAds, ivMenu, ivOutfit, ivWeapon, layoutImage, llGuide, nvMain, pb,
                    rvItemNew, tvDefault, tvHelp, tvLogo);
        }
        // For example: "Missing required view with ID: com.pelrilio.configff:id/nv_main".
        throw new NullPointerException(
                "Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
