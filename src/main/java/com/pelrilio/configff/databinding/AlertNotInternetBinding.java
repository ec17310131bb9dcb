/*
 * Provides the four required children of the alert_not_internet layout as typed final fields. A
 * caller inflates through inflate, which passes the new root to bind, or calls bind on a root it
 * already has. bind checks iv_image_internet, tv_chose_model_exit, tv_content and tv_title_skin in
 * that order and throws on the first one not found, so a binding exists only when all four are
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

public final class AlertNotInternetBinding implements ViewBinding {
  /**
   * Held for getRoot; the cast in bind makes a ConstraintLayout top view a precondition.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivImageInternet;

  @NonNull
  public final TextView tvChoseModelExit;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvTitleSkin;

  private AlertNotInternetBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivImageInternet, @NonNull TextView tvChoseModelExit,
      @NonNull TextView tvContent, @NonNull TextView tvTitleSkin) {
    this.rootView = rootView;
    this.ivImageInternet = ivImageInternet;
    this.tvChoseModelExit = tvChoseModelExit;
    this.tvContent = tvContent;
    this.tvTitleSkin = tvTitleSkin;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AlertNotInternetBinding inflate(@NonNull LayoutInflater inflater) {
    // Yields a root with no parent; a caller that needs it attached uses the three-argument form.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AlertNotInternetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is kept out of inflate so this returns the layout's own root; the addView below
    // attaches instead and fails with NullPointerException on a null parent.
    View root = inflater.inflate(R.layout.alert_not_internet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AlertNotInternetBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.iv_image_internet;
      ImageView ivImageInternet = ViewBindings.findChildViewById(rootView, id);
      if (ivImageInternet == null) {
        break missingId;
      }

      id = R.id.tv_chose_model_exit;
      TextView tvChoseModelExit = ViewBindings.findChildViewById(rootView, id);
      if (tvChoseModelExit == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_title_skin;
      TextView tvTitleSkin = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleSkin == null) {
        break missingId;
      }

      return new AlertNotInternetBinding((ConstraintLayout) rootView, ivImageInternet,
          tvChoseModelExit, tvContent, tvTitleSkin);
    }
    // A root lacking tv_content, for instance, leaves id at tv_content, and that name ends the
    // message; tv_title_skin is never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
