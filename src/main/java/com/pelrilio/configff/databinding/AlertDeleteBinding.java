/*
 * Exposes the four required child views of the alert_delete layout, a button and three text views,
 * as final fields of one object. inflate creates the layout and delegates to bind, which looks
 * each child up by id in a set order and constructs the binding only when none is missing. The
 * first absent child ends bind with a NullPointerException naming it.
 */
package com.pelrilio.configff.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelrilio.configff.R;

public final class AlertDeleteBinding implements ViewBinding {
  /**
   * Typed top view of the layout; getRoot returns this exact object, and bind's cast fails if the
   * layout's top view is not a ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btDecideDelete;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvDecideCancel;

  @NonNull
  public final TextView tvTitleDelete;

  private AlertDeleteBinding(@NonNull ConstraintLayout rootView, @NonNull Button btDecideDelete,
      @NonNull TextView tvContent, @NonNull TextView tvDecideCancel,
      @NonNull TextView tvTitleDelete) {
    this.rootView = rootView;
    this.btDecideDelete = btDecideDelete;
    this.tvContent = tvContent;
    this.tvDecideCancel = tvDecideCancel;
    this.tvTitleDelete = tvTitleDelete;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AlertDeleteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AlertDeleteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is forced false here so the call returns the inflated view itself; the requested
    // attachment is done by addView below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.alert_delete, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AlertDeleteBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be reported by name.
    int id;
    // A lookup that returns null breaks to the throw after this block; for example a missing
    // tv_decide_cancel stops here before tv_title_delete is ever checked.
    missingId: {
      id = R.id.bt_decide_delete;
      Button btDecideDelete = ViewBindings.findChildViewById(rootView, id);
      if (btDecideDelete == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_decide_cancel;
      TextView tvDecideCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvDecideCancel == null) {
        break missingId;
      }

      id = R.id.tv_title_delete;
      TextView tvTitleDelete = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleDelete == null) {
        break missingId;
      }

      return new AlertDeleteBinding((ConstraintLayout) rootView, btDecideDelete, tvContent,
          tvDecideCancel, tvTitleDelete);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
