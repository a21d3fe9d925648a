/*
 * Gives code typed access to the name and phone text views of the
 * model_learn_order_detail_user_info layout. Each static factory either inflates that layout or
 * attaches to a view already inflated from it. The overloads without a component argument fill in
 * DataBindingUtil's default component and delegate to the ones that take it, which hand the layout
 * id to the data binding library. After creation, callers read or set text on the two fields
 * directly.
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

public abstract class ModelLearnOrderDetailUserInfoBinding extends ViewDataBinding {
  @NonNull
  public final TextView name;

  @NonNull
  public final TextView phone;

  /**
   * Called by the concrete subclass once it has located both views; the local field count passes
   * straight to ViewDataBinding, which sizes its observer slots from it.
   */
  protected ModelLearnOrderDetailUserInfoBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView name, TextView phone) {
    super(_bindingComponent, _root, _localFieldCount);
    this.name = name;
    this.phone = phone;
  }

  @NonNull
  public static ModelLearnOrderDetailUserInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ModelLearnOrderDetailUserInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated tree is added to root; with false, root only supplies
    // layout parameters and may be null.
    return ViewDataBinding.<ModelLearnOrderDetailUserInfoBinding>inflateInternal(inflater, R.layout.model_learn_order_detail_user_info, root, attachToRoot, component);
  }

  @NonNull
  public static ModelLearnOrderDetailUserInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ModelLearnOrderDetailUserInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ModelLearnOrderDetailUserInfoBinding>inflateInternal(inflater, R.layout.model_learn_order_detail_user_info, null, false, component);
  }

  public static ModelLearnOrderDetailUserInfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ModelLearnOrderDetailUserInfoBinding bind(@NonNull View view, @Nullable Object component) {
    // The library finds the binding by layout id, so the cast assumes view is the root of a tree
    // inflated from this same layout.
    return (ModelLearnOrderDetailUserInfoBinding)bind(component, view, R.layout.model_learn_order_detail_user_info);
  }
}
