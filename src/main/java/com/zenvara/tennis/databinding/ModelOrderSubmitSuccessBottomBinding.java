/*
 * Gives typed access to the four views of the order-submitted bottom layout, two Buttons and two
 * TextViews, and the static inflate and bind paths that create it. Each path ends in
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with model_order_submit_success_bottom.
 * The library decides the concrete class from that resource. The non-deprecated methods differ
 * only in filling in DataBindingUtil's default component. Fields are final, so swapping a view
 * means creating a new binding.
 */
package com.zenvara.tennis.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zenvara.tennis.R;

public abstract class ModelOrderSubmitSuccessBottomBinding extends ViewDataBinding {
  @NonNull
  public final Button back;

  @NonNull
  public final Button done;

  @NonNull
  public final TextView note;

  @NonNull
  public final TextView state;

  /**
   * Subclasses pass back, done, note and state in this order. Swapping two views of the same type
   * compiles but wires the wrong widgets.
   */
  protected ModelOrderSubmitSuccessBottomBinding(Object _bindingComponent, View _root, int _localFieldCount, Button back, Button done, TextView note, TextView state) {
    super(_bindingComponent, _root, _localFieldCount);
    this.back = back;
    this.done = done;
    this.note = note;
    this.state = state;
  }

  @NonNull
  public static ModelOrderSubmitSuccessBottomBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the default component so callers don't need one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ModelOrderSubmitSuccessBottomBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // root gives layout parameters, and it also becomes the parent when attachToRoot is true.
    return ViewDataBinding.<ModelOrderSubmitSuccessBottomBinding>inflateInternal(inflater, R.layout.model_order_submit_success_bottom, root, attachToRoot, component);
  }

  @NonNull
  public static ModelOrderSubmitSuccessBottomBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes through to the overload below with a null parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ModelOrderSubmitSuccessBottomBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // The result is not attached and has no parent-derived layout parameters.
    return ViewDataBinding.<ModelOrderSubmitSuccessBottomBinding>inflateInternal(inflater, R.layout.model_order_submit_success_bottom, null, false, component);
  }

  public static ModelOrderSubmitSuccessBottomBinding bind(@NonNull View view) {
    // The view given must be the root of this layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ModelOrderSubmitSuccessBottomBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the binding created for this resource is of this type.
    return (ModelOrderSubmitSuccessBottomBinding)bind(component, view, R.layout.model_order_submit_success_bottom);
  }
}
