/*
 * Gathers the five required children of the alert_move_free_fire layout into final fields so
 * callers reach each one without a lookup. Inflating goes through inflate, which hands the new
 * root to bind; bind checks each id in turn and constructs the object only when every child
 * exists. If a child is missing, bind throws a NullPointerException naming the first one absent in
 * its check order, and no binding is created.
 */
package com.pelrilio.configff.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelrilio.configff.R;

public final class AlertMoveFreeFireBinding implements ViewBinding {
  /**
   * Root kept so getRoot can return it typed; bind casts whatever root it receives to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btMoveFreeFire;

  @NonNull
  public final LinearLayout ll;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvTitleSkin;

  private AlertMoveFreeFireBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btMoveFreeFire, @NonNull LinearLayout ll,
      @NonNull TextView tvCancel, @NonNull TextView tvContent, @NonNull TextView tvTitleSkin) {
    this.rootView = rootView;
    this.btMoveFreeFire = btMoveFreeFire;
    this.ll = ll;
    this.tvCancel = tvCancel;
    this.tvContent = tvContent;
    this.tvTitleSkin = tvTitleSkin;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AlertMoveFreeFireBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, returning a detached root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AlertMoveFreeFireBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater's return value the inflated view rather than the parent;
    // attaching, when asked, is done by addView below and then requires a non-null parent.
    View root = inflater.inflate(R.layout.alert_move_free_fire, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AlertMoveFreeFireBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be reported by name.
    int id;
    // Every break leaves this block for the throw; only a run in which all five lookups succeed
    // reaches the return.
    missingId: {
      id = R.id.bt_move_free_fire;
      AppCompatButton btMoveFreeFire = ViewBindings.findChildViewById(rootView, id);
      if (btMoveFreeFire == null) {
        break missingId;
      }

      id = R.id.ll;
      LinearLayout ll = ViewBindings.findChildViewById(rootView, id);
      if (ll == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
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

      return new AlertMoveFreeFireBinding((ConstraintLayout) rootView, btMoveFreeFire, ll, tvCancel,
          tvContent, tvTitleSkin);
    }
    // id was last set before the failed check, so a layout lacking tv_cancel reports tv_cancel
    // even if tv_content is also missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
