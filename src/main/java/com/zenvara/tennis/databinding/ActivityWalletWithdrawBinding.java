/*
 * Declares typed fields for the activity_wallet_withdraw layout's views, among them an EditText,
 * an ImageView, a Button and the included common_actionbar binding. Static factories inflate that
 * layout or bind a view already built from it. A subclass supplies the view instances through the
 * protected constructor.
 */
package com.zenvara.tennis.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zenvara.tennis.R;

public abstract class ActivityWalletWithdrawBinding extends ViewDataBinding {
  @NonNull
  public final TextView all;

  @NonNull
  public final EditText amount;

  @NonNull
  public final CommonActionbarBinding bar;

  @NonNull
  public final ImageView clear;

  @NonNull
  public final Button confirm;

  @NonNull
  public final TextView ret;

  /**
   * Views arrive in alphabetical order of field name. all and ret are both TextViews, so swapping
   * them would compile and show up only at runtime.
   */
  protected ActivityWalletWithdrawBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView all, EditText amount, CommonActionbarBinding bar, ImageView clear, Button confirm, TextView ret) {
    super(_bindingComponent, _root, _localFieldCount);
    this.all = all;
    this.amount = amount;
    this.bar = bar;
    // Making the bar a contained binding routes its rebind requests through this binding.
    setContainedBinding(this.bar);
    this.clear = clear;
    this.confirm = confirm;
    this.ret = ret;
  }

  @NonNull
  public static ActivityWalletWithdrawBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityWalletWithdrawBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Inflates activity_wallet_withdraw under the given parent and attaches it only when
    // attachToRoot is true.
    return ViewDataBinding.<ActivityWalletWithdrawBinding>inflateInternal(inflater, R.layout.activity_wallet_withdraw, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityWalletWithdrawBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityWalletWithdrawBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ActivityWalletWithdrawBinding>inflateInternal(inflater, R.layout.activity_wallet_withdraw, null, false, component);
  }

  public static ActivityWalletWithdrawBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityWalletWithdrawBinding bind(@NonNull View view, @Nullable Object component) {
    // Works only for a view inflated from activity_wallet_withdraw, because that layout id picks
    // the binding that is built.
    return (ActivityWalletWithdrawBinding)bind(component, view, R.layout.activity_wallet_withdraw);
  }
}
