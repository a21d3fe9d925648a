/*
 * Exposes the views of the model_tv_order layout as public fields and offers static ways to get a
 * binding for it. Inflate and bind overloads without a component look up DataBindingUtil's default
 * component and forward to the deprecated overloads. Those overloads inflate
 * R.layout.model_tv_order through inflateInternal or look up the binding of an existing view. The
 * product field is a binding of its own for an included layout, and the constructor registers it
 * as a contained child.
 */
package com.zenvara.tennis.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zenvara.tennis.R;

public abstract class ModelTvOrderBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout actions;

  @NonNull
  public final Button navigate;

  @NonNull
  public final Button positive;

  @NonNull
  public final CommonLearnProductInfoBinding product;

  @NonNull
  public final TextView sn;

  @NonNull
  public final TextView state;

  protected ModelTvOrderBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout actions, Button navigate, Button positive, CommonLearnProductInfoBinding product, TextView sn, TextView state) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actions = actions;
    this.navigate = navigate;
    this.positive = positive;
    this.product = product;
    // Registers the included product binding with this one, so rebind requests made by the child
    // are routed through this parent.
    setContainedBinding(this.product);
    this.sn = sn;
    this.state = state;
  }

  @NonNull
  public static ModelTvOrderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ModelTvOrderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ModelTvOrderBinding>inflateInternal(inflater, R.layout.model_tv_order, root, attachToRoot, component);
  }

  @NonNull
  public static ModelTvOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ModelTvOrderBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent with attachToRoot false yields a detached view that the caller must add to a
    // container.
    return ViewDataBinding.<ModelTvOrderBinding>inflateInternal(inflater, R.layout.model_tv_order, null, false, component);
  }

  public static ModelTvOrderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ModelTvOrderBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the binding found for a view inflated from model_tv_order.
    return (ModelTvOrderBinding)bind(component, view, R.layout.model_tv_order);
  }
}
