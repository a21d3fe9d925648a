/*
 * Exposes the parts of model_common_toggle_number: two plain text views and two nested bindings,
 * one for view_amount and one for model_common_driver, which give access to their own views. The
 * constructor registers both nested bindings as contained by this one. The component-free inflate
 * and bind overloads forward to the deprecated ones using DataBindingUtil's default component. All
 * of them pass this layout id to ViewDataBinding.
 */
package com.zenvara.tennis.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zenvara.tennis.R;

public abstract class ModelCommonToggleNumberBinding extends ViewDataBinding {
  /**
   * Binding for the included model_common_driver layout. Its views are reached through its own
   * fields.
   */
  @NonNull
  public final ModelCommonDriverBinding driver;

  @NonNull
  public final TextView title;

  /**
   * Binding for the included view_amount layout.
   */
  @NonNull
  public final ViewAmountBinding toggle;

  @NonNull
  public final TextView unit;

  protected ModelCommonToggleNumberBinding(Object _bindingComponent, View _root, int _localFieldCount, ModelCommonDriverBinding driver, TextView title, ViewAmountBinding toggle, TextView unit) {
    super(_bindingComponent, _root, _localFieldCount);
    this.driver = driver;
    // Marks this binding as the container of the included driver binding, and the same is done for
    // toggle below. Each call comes after its field is assigned because it reads that field.
    setContainedBinding(this.driver);
    this.title = title;
    this.toggle = toggle;
    setContainedBinding(this.toggle);
    this.unit = unit;
  }

  @NonNull
  public static ModelCommonToggleNumberBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ModelCommonToggleNumberBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters and the tree is returned
    // detached.
    return ViewDataBinding.<ModelCommonToggleNumberBinding>inflateInternal(inflater, R.layout.model_common_toggle_number, root, attachToRoot, component);
  }

  @NonNull
  public static ModelCommonToggleNumberBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ModelCommonToggleNumberBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With no parent, the returned root is detached and the caller adds it to a container.
    return ViewDataBinding.<ModelCommonToggleNumberBinding>inflateInternal(inflater, R.layout.model_common_toggle_number, null, false, component);
  }

  public static ModelCommonToggleNumberBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ModelCommonToggleNumberBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of an inflated model_common_toggle_number tree. The result is cast to
    // this type.
    return (ModelCommonToggleNumberBinding)bind(component, view, R.layout.model_common_toggle_number);
  }
}
