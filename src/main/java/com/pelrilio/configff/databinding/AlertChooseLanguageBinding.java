/*
 * Holds typed references to the views of the alert_choose_language layout so callers need no
 * lookups of their own. Both inflate methods end in bind, and bind can also be handed an already
 * inflated root directly. bind checks the eight required children in a fixed order and builds an
 * instance only when all are found; otherwise it throws, naming the first id that failed. Each
 * field is final and set once, so an instance always reflects the root it was bound to.
 */
package com.pelrilio.configff.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelrilio.configff.R;

public final class AlertChooseLanguageBinding implements ViewBinding {
  /**
   * Top view of the layout, exposed through getRoot; bind casts the given root to
   * ConstraintLayout, so a root of another type fails with ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btSaveLanguage;

  @NonNull
  public final ImageView ivEnglish;

  @NonNull
  public final ImageView ivVietnamese;

  @NonNull
  public final TextView tvCancelLanguage;

  @NonNull
  public final TextView tvEnglish;

  @NonNull
  public final TextView tvLanguage;

  @NonNull
  public final TextView tvTitleLanguage;

  @NonNull
  public final TextView tvVietnamese;

  /**
   * Private, so every instance comes from bind after all nine views were found non-null.
   */
  private AlertChooseLanguageBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btSaveLanguage, @NonNull ImageView ivEnglish,
      @NonNull ImageView ivVietnamese, @NonNull TextView tvCancelLanguage,
      @NonNull TextView tvEnglish, @NonNull TextView tvLanguage, @NonNull TextView tvTitleLanguage,
      @NonNull TextView tvVietnamese) {
    this.rootView = rootView;
    this.btSaveLanguage = btSaveLanguage;
    this.ivEnglish = ivEnglish;
    this.ivVietnamese = ivVietnamese;
    this.tvCancelLanguage = tvCancelLanguage;
    this.tvEnglish = tvEnglish;
    this.tvLanguage = tvLanguage;
    this.tvTitleLanguage = tvTitleLanguage;
    this.tvVietnamese = tvVietnamese;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AlertChooseLanguageBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the view detached, and the inflater has no parent from which to derive
    // the root's layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AlertChooseLanguageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach false, because LayoutInflater returns the parent rather than the
    // new view when it attaches, and bind needs the layout's own root.
    View root = inflater.inflate(R.layout.alert_choose_language, parent, false);
    if (attachToParent) {
      // attachToParent true needs a non-null parent, or this line throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AlertChooseLanguageBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.bt_save_language;
      AppCompatButton btSaveLanguage = ViewBindings.findChildViewById(rootView, id);
      if (btSaveLanguage == null) {
        break missingId;
      }

      id = R.id.iv_english;
      ImageView ivEnglish = ViewBindings.findChildViewById(rootView, id);
      if (ivEnglish == null) {
        break missingId;
      }

      id = R.id.iv_vietnamese;
      ImageView ivVietnamese = ViewBindings.findChildViewById(rootView, id);
      if (ivVietnamese == null) {
        break missingId;
      }

      id = R.id.tv_cancel_language;
      TextView tvCancelLanguage = ViewBindings.findChildViewById(rootView, id);
      if (tvCancelLanguage == null) {
        break missingId;
      }

      id = R.id.tv_english;
      TextView tvEnglish = ViewBindings.findChildViewById(rootView, id);
      if (tvEnglish == null) {
        break missingId;
      }

      id = R.id.tv_language;
      TextView tvLanguage = ViewBindings.findChildViewById(rootView, id);
      if (tvLanguage == null) {
        break missingId;
      }

      id = R.id.tv_title_language;
      TextView tvTitleLanguage = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleLanguage == null) {
        break missingId;
      }

      id = R.id.tv_vietnamese;
      TextView tvVietnamese = ViewBindings.findChildViewById(rootView, id);
      if (tvVietnamese == null) {
        break missingId;
      }

      return new AlertChooseLanguageBinding((ConstraintLayout) rootView, btSaveLanguage, ivEnglish,
          ivVietnamese, tvCancelLanguage, tvEnglish, tvLanguage, tvTitleLanguage, tvVietnamese);
    }
    // Reached only through a break, with id still set to the failed lookup; if iv_english and
    // tv_vietnamese are both absent, the iv_english check breaks first and the message names only
    // iv_english, in the form package:id/iv_english.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
