/*
 * Typed binding for the item_common_balance layout that exposes a Button and six TextViews as
 * fields. A subclass looks the views up once and passes them to the protected constructor in
 * alphabetical field order; after that the fields are final. Each inflate overload ends in
 * inflateInternal with R.layout.item_common_balance, and bind wraps a view already inflated from
 * it. Overloads without a component argument substitute DataBindingUtil's default component.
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

public abstract class ItemCommonBalanceBinding extends ViewDataBinding {
  /**
   * The only Button among the fields, found by R.id.done.
   */
  @NonNull
  public final Button done;

  @NonNull
  public final TextView extra;

  @NonNull
  public final TextView extra2;

  @NonNull
  public final TextView num;

  @NonNull
  public final TextView payPrice;

  @NonNull
  public final TextView priceNormal;

  /**
   * Holds the view with id R.id.priceRetdiscount; the name matches the id exactly.
   */
  @NonNull
  public final TextView priceRetdiscount;

  /**
   * Parameters are in alphabetical order by field, with done first and priceRetdiscount last.
   */
  protected ItemCommonBalanceBinding(Object _bindingComponent, View _root, int _localFieldCount, Button done, TextView extra, TextView extra2, TextView num, TextView payPrice, TextView priceNormal, TextView priceRetdiscount) {
    super(_bindingComponent, _root, _localFieldCount);
    this.done = done;
    this.extra = extra;
    this.extra2 = extra2;
    this.num = num;
    this.payPrice = payPrice;
    this.priceNormal = priceNormal;
    this.priceRetdiscount = priceRetdiscount;
  }

  @NonNull
  public static ItemCommonBalanceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // root supplies layout params, and attachToRoot decides whether the view is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemCommonBalanceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemCommonBalanceBinding>inflateInternal(inflater, R.layout.item_common_balance, root, attachToRoot, component);
  }

  @NonNull
  public static ItemCommonBalanceBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemCommonBalanceBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ItemCommonBalanceBinding>inflateInternal(inflater, R.layout.item_common_balance, null, false, component);
  }

  /**
   * view should be the root of an item_common_balance hierarchy, because the lookup uses that
   * layout id.
   */
  public static ItemCommonBalanceBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemCommonBalanceBinding bind(@NonNull View view, @Nullable Object component) {
    // Narrows the generic binding from the lookup to this type.
    return (ItemCommonBalanceBinding)bind(component, view, R.layout.item_common_balance);
  }
}
