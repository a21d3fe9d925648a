/*
 * Holds typed references to the views of activity_wallet_third_account_add: two text inputs
 * (account and name), two text views, a submit button and the included action bar binding. It also
 * offers static factories that inflate or bind that layout, using the default component when none
 * is given. The constructor only stores the views and links bar as a contained binding.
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

public abstract class ActivityWalletThirdAccountAddBinding extends ViewDataBinding {
  @NonNull
  public final EditText account;

  @NonNull
  public final TextView accountType;

  @NonNull
  public final CommonActionbarBinding bar;

  @NonNull
  public final EditText name;

  @NonNull
  public final Button submit;

  @NonNull
  public final TextView tv1;

  /**
   * Parameters follow alphabetical field order, so a subclass must pass its slots in that
   * sequence, not in layout order.
   */
  protected ActivityWalletThirdAccountAddBinding(Object _bindingComponent, View _root,
      int _localFieldCount, EditText account, TextView accountType, CommonActionbarBinding bar,
      EditText name, Button submit, TextView tv1) {
    super(_bindingComponent, _root, _localFieldCount);
    this.account = account;
    this.accountType = accountType;
    this.bar = bar;
    // Makes this binding the bar's container, so rebinds that the bar requests route through here.
    setContainedBinding(this.bar);
    this.name = name;
    this.submit = submit;
    this.tv1 = tv1;
  }

  @NonNull
  public static ActivityWalletThirdAccountAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root gives layout parameters and receives the tree when attachToRoot is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityWalletThirdAccountAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityWalletThirdAccountAddBinding>inflateInternal(inflater, R.layout.activity_wallet_third_account_add, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityWalletThirdAccountAddBinding inflate(@NonNull LayoutInflater inflater) {
    // The layout is inflated detached, with no parent layout parameters.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityWalletThirdAccountAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityWalletThirdAccountAddBinding>inflateInternal(inflater, R.layout.activity_wallet_third_account_add, null, false, component);
  }

  public static ActivityWalletThirdAccountAddBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityWalletThirdAccountAddBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Casts the base-typed result for a view inflated from this layout.
    return (ActivityWalletThirdAccountAddBinding)bind(component, view, R.layout.activity_wallet_third_account_add);
  }
}
