/*
 * Exposes the name and phone edit texts of the model_learn_order_user_info layout and offers
 * static factories to inflate the layout or bind to a view already inflated from it. The overloads
 * without a component argument fill in DataBindingUtil's default component. They forward to the
 * deprecated variants, which pass the layout id to the data binding library.
 */
package com.zenvara.tennis.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zenvara.tennis.R;

public abstract class ModelLearnOrderUserInfoBinding extends ViewDataBinding {
  @NonNull
  public final EditText name;

  @NonNull
  public final EditText phone;

  /**
   * Called by the concrete subclass with both edit texts already located; the local field count
   * goes to ViewDataBinding to size its observer slots.
   */
  protected ModelLearnOrderUserInfoBinding(Object _bindingComponent, View _root, int _localFieldCount, EditText name, EditText phone) {
    super(_bindingComponent, _root, _localFieldCount);
    this.name = name;
    this.phone = phone;
  }

  @NonNull
  public static ModelLearnOrderUserInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ModelLearnOrderUserInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ModelLearnOrderUserInfoBinding>inflateInternal(inflater, R.layout.model_learn_order_user_info, root, attachToRoot, component);
  }

  @NonNull
  public static ModelLearnOrderUserInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ModelLearnOrderUserInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Returns a root view with no parent; the caller attaches it and supplies its layout
    // parameters.
    return ViewDataBinding.<ModelLearnOrderUserInfoBinding>inflateInternal(inflater, R.layout.model_learn_order_user_info, null, false, component);
  }

  public static ModelLearnOrderUserInfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ModelLearnOrderUserInfoBinding bind(@NonNull View view, @Nullable Object component) {
    return (ModelLearnOrderUserInfoBinding)bind(component, view, R.layout.model_learn_order_user_info);
  }
}
