/*
 * Declares the match balance item's two views, a Button and a price TextView, with static
 * factories over R.layout.item_match_balance. The inflate overloads go to
 * ViewDataBinding.inflateInternal and the bind overloads to ViewDataBinding.bind. The shorter
 * forms pass DataBindingUtil.getDefaultComponent() as the component.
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

public abstract class ItemMatchBalanceBinding extends ViewDataBinding {
  @NonNull
  public final Button done;

  @NonNull
  public final TextView payPrice;

  /**
   * done must be the Button and payPrice the TextView; the constructor stores them exactly as
   * given.
   */
  protected ItemMatchBalanceBinding(Object _bindingComponent, View _root, int _localFieldCount, Button done, TextView payPrice) {
    super(_bindingComponent, _root, _localFieldCount);
    this.done = done;
    this.payPrice = payPrice;
  }

  @NonNull
  public static ItemMatchBalanceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemMatchBalanceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemMatchBalanceBinding>inflateInternal(inflater, R.layout.item_match_balance, root, attachToRoot, component);
  }

  @NonNull
  public static ItemMatchBalanceBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, so the caller must add the returned root view
    // itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemMatchBalanceBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ItemMatchBalanceBinding>inflateInternal(inflater, R.layout.item_match_balance, null, false, component);
  }

  public static ItemMatchBalanceBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemMatchBalanceBinding bind(@NonNull View view, @Nullable Object component) {
    // Returns the cast result for a view built from item_match_balance; the layout id chooses
    // which binding class is made.
    return (ItemMatchBalanceBinding)bind(component, view, R.layout.item_match_balance);
  }
}
