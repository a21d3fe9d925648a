/*
 * Exposes the five text views of the order-info layout as public final fields and offers static
 * ways to inflate that layout or to bind an existing view to it. Each overload without a component
 * argument forwards to its deprecated twin with DataBindingUtil's default component. The inflate
 * twins call inflateInternal with R.layout.model_learn_detail_order_info, and the bind twin calls
 * the base bind with the same id. The protected constructor only runs through a concrete subclass,
 * which passes in the views it found.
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

public abstract class ModelLearnDetailOrderInfoBinding extends ViewDataBinding {
  @NonNull
  public final TextView createTime;

  @NonNull
  public final TextView patyMethod;

  @NonNull
  public final TextView payTime;

  @NonNull
  public final TextView sn;

  @NonNull
  public final TextView successTime;

  /**
   * _localFieldCount tells the base class how many observed objects to reserve slots for; the
   * concrete subclass passes 0 here.
   */
  protected ModelLearnDetailOrderInfoBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView createTime, TextView patyMethod, TextView payTime, TextView sn, TextView successTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.createTime = createTime;
    this.patyMethod = patyMethod;
    this.payTime = payTime;
    this.sn = sn;
    this.successTime = successTime;
  }

  @NonNull
  public static ModelLearnDetailOrderInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // root supplies layout parameters for the new view, and when attachToRoot is true the inflated
    // view is also added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ModelLearnDetailOrderInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ModelLearnDetailOrderInfoBinding>inflateInternal(inflater, R.layout.model_learn_detail_order_info, root, attachToRoot, component);
  }

  @NonNull
  public static ModelLearnDetailOrderInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with a null parent and attachToRoot false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ModelLearnDetailOrderInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With no parent, the layout parameters declared on the layout's root element are not applied
    // until a caller adds the view to a container.
    return ViewDataBinding.<ModelLearnDetailOrderInfoBinding>inflateInternal(inflater, R.layout.model_learn_detail_order_info, null, false, component);
  }

  public static ModelLearnDetailOrderInfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ModelLearnDetailOrderInfoBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from model_learn_detail_order_info.
    return (ModelLearnDetailOrderInfoBinding)bind(component, view, R.layout.model_learn_detail_order_info);
  }
}
