/*
 * Exposes two buttons of the order action layout, named button and button2. It provides static
 * inflate and bind methods. Each overload without a component argument passes DataBindingUtil's
 * default component on to a deprecated overload. That overload inflates or binds
 * R.layout.model_learn_order_action_buttons through ViewDataBinding.
 */
package com.zenvara.tennis.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zenvara.tennis.R;

public abstract class ModelLearnOrderActionButtonsBinding extends ViewDataBinding {
  @NonNull
  public final Button button;

  @NonNull
  public final Button button2;

  /**
   * Called only by a subclass, which passes button first and button2 second.
   */
  protected ModelLearnOrderActionButtonsBinding(Object _bindingComponent, View _root, int _localFieldCount, Button button, Button button2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.button = button;
    this.button2 = button2;
  }

  @NonNull
  public static ModelLearnOrderActionButtonsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // When attachToRoot is true the view is added to root; when false, root only provides layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ModelLearnOrderActionButtonsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Returns the binding typed as this class for the newly inflated layout.
    return ViewDataBinding.<ModelLearnOrderActionButtonsBinding>inflateInternal(inflater, R.layout.model_learn_order_action_buttons, root, attachToRoot, component);
  }

  @NonNull
  public static ModelLearnOrderActionButtonsBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with a null parent and attachToRoot false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ModelLearnOrderActionButtonsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent is used, so the XML layout parameters of the root element are not applied yet.
    return ViewDataBinding.<ModelLearnOrderActionButtonsBinding>inflateInternal(inflater, R.layout.model_learn_order_action_buttons, null, false, component);
  }

  public static ModelLearnOrderActionButtonsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ModelLearnOrderActionButtonsBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must have been inflated from model_learn_order_action_buttons for the cast to work.
    return (ModelLearnOrderActionButtonsBinding)bind(component, view, R.layout.model_learn_order_action_buttons);
  }
}
