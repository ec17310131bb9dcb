/*
 * Binds the item_admin layout, whose top view is a CardView, to six typed child fields: a
 * RoundedImageView and five text views. Both inflate methods finish in bind, and bind can also
 * wrap a root inflated elsewhere. bind resolves the children in declaration order and constructs
 * the object only when none is null; the first missing one aborts with a NullPointerException
 * naming its id.
 */
package com.pelrilio.configff.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.makeramen.roundedimageview.RoundedImageView;
import com.pelrilio.configff.R;

public final class ItemAdminBinding implements ViewBinding {
  /**
   * Typed as CardView, unlike the ConstraintLayout roots of the alert bindings; bind's cast throws
   * ClassCastException for any other root type.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final RoundedImageView ivPackage;

  @NonNull
  public final TextView tvCheckName;

  @NonNull
  public final TextView tvFilename;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNew;

  @NonNull
  public final TextView tvTime;

  private ItemAdminBinding(@NonNull CardView rootView, @NonNull RoundedImageView ivPackage,
      @NonNull TextView tvCheckName, @NonNull TextView tvFilename, @NonNull TextView tvName,
      @NonNull TextView tvNew, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.ivPackage = ivPackage;
    this.tvCheckName = tvCheckName;
    this.tvFilename = tvFilename;
    this.tvName = tvName;
    this.tvNew = tvNew;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAdminBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAdminBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false so the result is the card itself; addView below performs any
    // requested attach and then needs a non-null parent.
    View root = inflater.inflate(R.layout.item_admin, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAdminBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be reported by name.
    int id;
    // Each null lookup jumps past the return to the throw, so the object is built only after all
    // six views are found.
    missingId: {
      id = R.id.iv_package;
      RoundedImageView ivPackage = ViewBindings.findChildViewById(rootView, id);
      if (ivPackage == null) {
        break missingId;
      }

      id = R.id.tv_check_name;
      TextView tvCheckName = ViewBindings.findChildViewById(rootView, id);
      if (tvCheckName == null) {
        break missingId;
      }

      id = R.id.tv_filename;
      TextView tvFilename = ViewBindings.findChildViewById(rootView, id);
      if (tvFilename == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_new;
      TextView tvNew = ViewBindings.findChildViewById(rootView, id);
      if (tvNew == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      return new ItemAdminBinding((CardView) rootView, ivPackage, tvCheckName, tvFilename, tvName,
          tvNew, tvTime);
    }
    // If tv_filename is missing, id was set to tv_filename just before the failed check, so the
    // message names it and tv_name, tv_new and tv_time go unchecked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
