/*
 * Exposes a CheckBox and a TextView from the pay method layout, and offers inflate and bind entry
 * points that all resolve through ViewDataBinding with that one layout resource. The two
 * non-deprecated inflate overloads and bind(View) each supply DataBindingUtil's default component,
 * then hand off to the matching deprecated overload. The final fields are assigned once by the
 * protected constructor, which subclasses call with views already cast.
 */
package com.zenvara.tennis.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zenvara.tennis.R;

public abstract class ModelOrderPayMethodBinding extends ViewDataBinding {
  @NonNull
  public final CheckBox status;

  @NonNull
  public final TextView text;

  /**
   * The order of status before text must match what subclasses pass in.
   */
  protected ModelOrderPayMethodBinding(Object _bindingComponent, View _root, int _localFieldCount, CheckBox status, TextView text) {
    super(_bindingComponent, _root, _localFieldCount);
    this.status = status;
    this.text = text;
  }

  @NonNull
  public static ModelOrderPayMethodBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Supplies the default component so that callers never pass one themselves.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ModelOrderPayMethodBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, the inflated view is added to root. Otherwise root only provides
    // layout parameters.
    return ViewDataBinding.<ModelOrderPayMethodBinding>inflateInternal(inflater, R.layout.model_order_pay_method, root, attachToRoot, component);
  }

  @NonNull
  public static ModelOrderPayMethodBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ModelOrderPayMethodBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent and false produce a detached view with no container layout parameters.
    return ViewDataBinding.<ModelOrderPayMethodBinding>inflateInternal(inflater, R.layout.model_order_pay_method, null, false, component);
  }

  public static ModelOrderPayMethodBinding bind(@NonNull View view) {
    // Expects the root view of this layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ModelOrderPayMethodBinding bind(@NonNull View view, @Nullable Object component) {
    // The returned binding is cast to this type, so it must have been created for
    // model_order_pay_method.
    return (ModelOrderPayMethodBinding)bind(component, view, R.layout.model_order_pay_method);
  }
}
