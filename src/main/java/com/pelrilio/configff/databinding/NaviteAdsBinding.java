package com.pelrilio.configff.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.makeramen.roundedimageview.RoundedImageView;
import com.pelrilio.configff.R;

public final class NaviteAdsBinding implements ViewBinding {
  @NonNull
  private final NativeAdView rootView;

  @NonNull
  public final AppCompatButton btCallAction;

  @NonNull
  public final RoundedImageView ivLogoAds;

  @NonNull
  public final MediaView mvAds;

  @NonNull
  public final TextView tvDesAds;

  @NonNull
  public final TextView tvNameAds;

  private NaviteAdsBinding(@NonNull NativeAdView rootView,
      @NonNull AppCompatButton btCallAction, @NonNull RoundedImageView ivLogoAds,
      @NonNull MediaView mvAds, @NonNull TextView tvDesAds, @NonNull TextView tvNameAds) {
    this.rootView = rootView;
    this.btCallAction = btCallAction;
    this.ivLogoAds = ivLogoAds;
    this.mvAds = mvAds;
    this.tvDesAds = tvDesAds;
    this.tvNameAds = tvNameAds;
  }

  @Override
  @NonNull
  public NativeAdView getRoot() {
    return rootView;
  }

  @NonNull
  public static NaviteAdsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NaviteAdsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.navite_ads, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NaviteAdsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view, which is reported below.
    int id;
    missingId: {
      id = R.id.bt_call_action;
      AppCompatButton btCallAction = ViewBindings.findChildViewById(rootView, id);
      if (btCallAction == null) {
        break missingId;
      }

      id = R.id.iv_logo_ads;
      RoundedImageView ivLogoAds = ViewBindings.findChildViewById(rootView, id);
      if (ivLogoAds == null) {
        break missingId;
      }

      id = R.id.mv_ads;
      MediaView mvAds = ViewBindings.findChildViewById(rootView, id);
      if (mvAds == null) {
        break missingId;
      }

      id = R.id.tv_des_ads;
      TextView tvDesAds = ViewBindings.findChildViewById(rootView, id);
      if (tvDesAds == null) {
        break missingId;
      }

      id = R.id.tv_name_ads;
      TextView tvNameAds = ViewBindings.findChildViewById(rootView, id);
      if (tvNameAds == null) {
        break missingId;
      }

      return new NaviteAdsBinding((NativeAdView) rootView, btCallAction, ivLogoAds, mvAds,
          tvDesAds, tvNameAds);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
