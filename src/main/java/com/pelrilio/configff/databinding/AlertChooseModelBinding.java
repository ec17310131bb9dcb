/*
 * Binds the seven required child views of the alert_choose_model layout, among them a RadioGroup
 * and two radio buttons, to public final fields. inflate builds the view tree and passes its root
 * to bind; bind alone calls the private constructor, and only after every lookup returned a view.
 * A missing child stops bind at the first gap in its lookup order and raises NullPointerException
 * carrying that child's resource name.
 */
package com.pelrilio.configff.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelrilio.configff.R;

public final class AlertChooseModelBinding implements ViewBinding {
  /**
   * Root passed to bind and returned unchanged by getRoot; bind's cast requires the layout's top
   * view to be a ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btChooseModel;

  @NonNull
  public final AppCompatRadioButton rbFf;

  @NonNull
  public final AppCompatRadioButton rbFfMax;

  @NonNull
  public final RadioGroup rg;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView tv;

  @NonNull
  public final TextView tvChoseModelExitVersion;

  private AlertChooseModelBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btChooseModel, @NonNull AppCompatRadioButton rbFf,
      @NonNull AppCompatRadioButton rbFfMax, @NonNull RadioGroup rg, @NonNull TextView title,
      @NonNull TextView tv, @NonNull TextView tvChoseModelExitVersion) {
    this.rootView = rootView;
    this.btChooseModel = btChooseModel;
    this.rbFf = rbFf;
    this.rbFfMax = rbFfMax;
    this.rg = rg;
    this.title = title;
    this.tv = tv;
    this.tvChoseModelExitVersion = tvChoseModelExitVersion;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AlertChooseModelBinding inflate(@NonNull LayoutInflater inflater) {
    // Short form for a detached root: no parent, no attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AlertChooseModelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach even when the caller wants it, since attaching would make
    // it return the parent; the view is added by hand just below.
    View root = inflater.inflate(R.layout.alert_choose_model, parent, false);
    if (attachToParent) {
      // With attachToParent true, parent must be non-null, or addView throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AlertChooseModelBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be reported by name.
    int id;
    // Each failed check breaks out of this labelled block to the throw below, skipping all later
    // lookups; the block never falls through because its last statement returns.
    missingId: {
      id = R.id.bt_choose_model;
      AppCompatButton btChooseModel = ViewBindings.findChildViewById(rootView, id);
      if (btChooseModel == null) {
        break missingId;
      }

      id = R.id.rb_ff;
      AppCompatRadioButton rbFf = ViewBindings.findChildViewById(rootView, id);
      if (rbFf == null) {
        break missingId;
      }

      id = R.id.rb_ff_max;
      AppCompatRadioButton rbFfMax = ViewBindings.findChildViewById(rootView, id);
      if (rbFfMax == null) {
        break missingId;
      }

      id = R.id.rg;
      RadioGroup rg = ViewBindings.findChildViewById(rootView, id);
      if (rg == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tv;
      TextView tv = ViewBindings.findChildViewById(rootView, id);
      if (tv == null) {
        break missingId;
      }

      id = R.id.tv_chose_model_exit_version;
      TextView tvChoseModelExitVersion = ViewBindings.findChildViewById(rootView, id);
      if (tvChoseModelExitVersion == null) {
        break missingId;
      }

      return new AlertChooseModelBinding((ConstraintLayout) rootView, btChooseModel, rbFf, rbFfMax,
          rg, title, tv, tvChoseModelExitVersion);
    }
    // id holds the id of the check that broke, so a missing rb_ff_max yields a message naming
    // rb_ff_max, not rg or anything checked after it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
