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

import pl.droidsonroids.gif.GifImageView;

public final class LayoutGuideOpenAppBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final GifImageView ivGuideOpenApp;

  @NonNull
  public final ImageView tvCloseGuideFirst;

  @NonNull
  public final TextView tvGuide;

  private LayoutGuideOpenAppBinding(@NonNull ConstraintLayout rootView,
      @NonNull GifImageView ivGuideOpenApp, @NonNull ImageView tvCloseGuideFirst,
      @NonNull TextView tvGuide) {
    this.rootView = rootView;
    this.ivGuideOpenApp = ivGuideOpenApp;
    this.tvCloseGuideFirst = tvCloseGuideFirst;
    this.tvGuide = tvGuide;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutGuideOpenAppBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutGuideOpenAppBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_guide_open_app, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutGuideOpenAppBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view, which is reported below.
    int id;
    missingId: {
      id = R.id.iv_guide_open_app;
      GifImageView ivGuideOpenApp = ViewBindings.findChildViewById(rootView, id);
      if (ivGuideOpenApp == null) {
        break missingId;
      }

      id = R.id.tv_close_guide_first;
      ImageView tvCloseGuideFirst = ViewBindings.findChildViewById(rootView, id);
      if (tvCloseGuideFirst == null) {
        break missingId;
      }

      id = R.id.tv_guide;
      TextView tvGuide = ViewBindings.findChildViewById(rootView, id);
      if (tvGuide == null) {
        break missingId;
      }

      return new LayoutGuideOpenAppBinding((ConstraintLayout) rootView, ivGuideOpenApp,
          tvCloseGuideFirst, tvGuide);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
