/*
 * Exposes the amount, discount and price text views of the order-detail product layout. The
 * product field holds a nested CommonLearnProductInfoBinding for the included product section. The
 * constructor registers that nested binding with the base class so the two are tied together.
 * Static inflate and bind methods use DataBindingUtil's default component unless the deprecated
 * overloads are given one, and all work on R.layout.model_learn_order_detail_product_info.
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

public abstract class ModelLearnOrderDetailProductInfoBinding extends ViewDataBinding {
  @NonNull
  public final TextView amount;

  @NonNull
  public final TextView discount;

  @NonNull
  public final TextView price;

  /**
   * A binding, not a view: it wraps the included common_learn_product_info layout and has its own
   * views and pending state.
   */
  @NonNull
  public final CommonLearnProductInfoBinding product;

  protected ModelLearnOrderDetailProductInfoBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView amount, TextView discount, TextView price, CommonLearnProductInfoBinding product) {
    super(_bindingComponent, _root, _localFieldCount);
    this.amount = amount;
    this.discount = discount;
    this.price = price;
    this.product = product;
    // Makes this binding the container of product, so the base class can link the nested binding's
    // updates to this one; it must run after the field is assigned.
    setContainedBinding(this.product);
  }

  @NonNull
  public static ModelLearnOrderDetailProductInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // When attachToRoot is true the view is added to root; when false, root only provides layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ModelLearnOrderDetailProductInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // inflateInternal also builds the nested product binding while creating this one.
    return ViewDataBinding.<ModelLearnOrderDetailProductInfoBinding>inflateInternal(inflater, R.layout.model_learn_order_detail_product_info, root, attachToRoot, component);
  }

  @NonNull
  public static ModelLearnOrderDetailProductInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with a null parent and attachToRoot false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ModelLearnOrderDetailProductInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With no parent, the root element's XML layout parameters are not applied until the view is
    // added to a container.
    return ViewDataBinding.<ModelLearnOrderDetailProductInfoBinding>inflateInternal(inflater, R.layout.model_learn_order_detail_product_info, null, false, component);
  }

  public static ModelLearnOrderDetailProductInfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ModelLearnOrderDetailProductInfoBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from model_learn_order_detail_product_info.
    return (ModelLearnOrderDetailProductInfoBinding)bind(component, view, R.layout.model_learn_order_detail_product_info);
  }
}
