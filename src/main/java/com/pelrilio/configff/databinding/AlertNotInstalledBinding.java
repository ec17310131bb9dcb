/*
 * Binds the image view and three text views of the alert_not_installed layout to final fields,
 * built only through bind. The inflate methods create the layout and pass its root to bind, which
 * finds the four children one at a time and fails fast on the first missing id. Because fields are
 * final and assigned once, a binding stays tied to the root it was made from.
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

public final class AlertNotInstalledBinding implements ViewBinding {
  /**
   * getRoot returns this as a ConstraintLayout; a layout with a different top view fails at bind's
   * cast.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivImageInternet;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvNotInstallExit;

  @NonNull
  public final TextView tvTitleSkin;

  private AlertNotInstalledBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivImageInternet, @NonNull TextView tvContent,
      @NonNull TextView tvNotInstallExit, @NonNull TextView tvTitleSkin) {
    this.rootView = rootView;
    this.ivImageInternet = ivImageInternet;
    this.tvContent = tvContent;
    this.tvNotInstallExit = tvNotInstallExit;
    this.tvTitleSkin = tvTitleSkin;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AlertNotInstalledBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AlertNotInstalledBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attached during inflation so the return value is the layout's root, not the parent; the
    // attach step below needs parent to be non-null.
    View root = inflater.inflate(R.layout.alert_not_installed, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AlertNotInstalledBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be reported by name.
    int id;
    // The labelled block turns each null result into a jump to the throw; lookups after the failed
    // one are not run.
    missingId: {
      id = R.id.iv_image_internet;
      ImageView ivImageInternet = ViewBindings.findChildViewById(rootView, id);
      if (ivImageInternet == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_not_install_exit;
      TextView tvNotInstallExit = ViewBindings.findChildViewById(rootView, id);
      if (tvNotInstallExit == null) {
        break missingId;
      }

      id = R.id.tv_title_skin;
      TextView tvTitleSkin = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleSkin == null) {
        break missingId;
      }

      return new AlertNotInstalledBinding((ConstraintLayout) rootView, ivImageInternet, tvContent,
          tvNotInstallExit, tvTitleSkin);
    }
    // With ivImageInternet missing, id still holds iv_image_internet, so the message names that id
    // and says nothing of the three text views.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
