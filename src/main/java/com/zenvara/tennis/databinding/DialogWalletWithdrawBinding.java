/*
 * Base binding for the dialog_wallet_withdraw layout, holding its confirm Button, forget TextView
 * and pwd EditText as final fields. Each inflate overload ends at ViewDataBinding.inflateInternal
 * with this layout id, and each bind overload at the library bind with it. The simpler variants
 * forward DataBindingUtil.getDefaultComponent() to the deprecated ones that accept a component.
 */
package com.zenvara.tennis.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zenvara.tennis.R;

public abstract class DialogWalletWithdrawBinding extends ViewDataBinding {
  @NonNull
  public final Button confirm;

  @NonNull
  public final TextView forget;

  @NonNull
  public final EditText pwd;

  /**
   * The subclass must match the parameter order confirm, forget, pwd. All three are TextView
   * subtypes, so passing a Button or an EditText as forget would still compile.
   */
  protected DialogWalletWithdrawBinding(Object _bindingComponent, View _root, int _localFieldCount, Button confirm, TextView forget, EditText pwd) {
    super(_bindingComponent, _root, _localFieldCount);
    this.confirm = confirm;
    this.forget = forget;
    this.pwd = pwd;
  }

  @NonNull
  public static DialogWalletWithdrawBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogWalletWithdrawBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the tree joins root at once. With false, root only guides layout
    // params, and root may be null.
    return ViewDataBinding.<DialogWalletWithdrawBinding>inflateInternal(inflater, R.layout.dialog_wallet_withdraw, root, attachToRoot, component);
  }

  @NonNull
  public static DialogWalletWithdrawBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogWalletWithdrawBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<DialogWalletWithdrawBinding>inflateInternal(inflater, R.layout.dialog_wallet_withdraw, null, false, component);
  }

  public static DialogWalletWithdrawBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogWalletWithdrawBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogWalletWithdrawBinding)bind(component, view, R.layout.dialog_wallet_withdraw);
  }
}
