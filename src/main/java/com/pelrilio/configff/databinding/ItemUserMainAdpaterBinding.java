package com.pelrilio.configff.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.makeramen.roundedimageview.RoundedImageView;
import com.pelrilio.configff.R;

public final class ItemUserMainAdpaterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatButton btActive;

  @NonNull
  public final RoundedImageView ivPackage;

  @NonNull
  public final TextView tvActive;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNew;

  @NonNull
  public final TextView tvTime;

  private ItemUserMainAdpaterBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatButton btActive, @NonNull RoundedImageView ivPackage,
      @NonNull TextView tvActive, @NonNull TextView tvName, @NonNull TextView tvNew,
      @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.btActive = btActive;
    this.ivPackage = ivPackage;
    this.tvActive = tvActive;
    this.tvName = tvName;
    this.tvNew = tvNew;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemUserMainAdpaterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemUserMainAdpaterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_user_main_adpater, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemUserMainAdpaterBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view, which is reported below.
    int id;
    missingId: {
      id = R.id.bt_active;
      AppCompatButton btActive = ViewBindings.findChildViewById(rootView, id);
      if (btActive == null) {
        break missingId;
      }

      id = R.id.iv_package;
      RoundedImageView ivPackage = ViewBindings.findChildViewById(rootView, id);
      if (ivPackage == null) {
        break missingId;
      }

      id = R.id.tv_active;
      TextView tvActive = ViewBindings.findChildViewById(rootView, id);
      if (tvActive == null) {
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

      return new ItemUserMainAdpaterBinding((LinearLayout) rootView, btActive, ivPackage, tvActive,
          tvName, tvNew, tvTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
