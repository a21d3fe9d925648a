/*
 * Declares the typed view fields of the activity_wallet_third_account layout, including its
 * common_actionbar binding, and the static factories that inflate that layout or bind an existing
 * view of it. Construction is left to a subclass, which supplies each view in the parameter order
 * of the protected constructor.
 */
package com.zenvara.tennis.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zenvara.tennis.R;

public abstract class ActivityWalletThirdAccountBinding extends ViewDataBinding {
  @NonNull
  public final TextView account;

  @NonNull
  public final TextView add;

  @NonNull
  public final CommonActionbarBinding bar;

  @NonNull
  public final LinearLayout hasAccount;

  @NonNull
  public final LinearLayout nonThirdAccount;

  @NonNull
  public final TextView release;

  @NonNull
  public final TextView status;

  /**
   * Parameters run in alphabetical order of field name. Callers must keep exactly this order,
   * because account, add, release and status are all TextViews and the compiler cannot catch a
   * swap.
   */
  protected ActivityWalletThirdAccountBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView account, TextView add, CommonActionbarBinding bar, LinearLayout hasAccount, LinearLayout nonThirdAccount, TextView release, TextView status) {
    super(_bindingComponent, _root, _localFieldCount);
    this.account = account;
    this.add = add;
    this.bar = bar;
    // Registering the bar as a contained binding makes its rebind requests go through this
    // binding.
    setContainedBinding(this.bar);
    this.hasAccount = hasAccount;
    this.nonThirdAccount = nonThirdAccount;
    this.release = release;
    this.status = status;
  }

  @NonNull
  public static ActivityWalletThirdAccountBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityWalletThirdAccountBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Every inflate overload ends here or at the null-parent version below, and both name
    // activity_wallet_third_account.
    return ViewDataBinding.<ActivityWalletThirdAccountBinding>inflateInternal(inflater, R.layout.activity_wallet_third_account, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityWalletThirdAccountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityWalletThirdAccountBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ActivityWalletThirdAccountBinding>inflateInternal(inflater, R.layout.activity_wallet_third_account, null, false, component);
  }

  public static ActivityWalletThirdAccountBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityWalletThirdAccountBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id decides which binding is built for the view, so the view must be one inflated
    // from this layout.
    return (ActivityWalletThirdAccountBinding)bind(component, view, R.layout.activity_wallet_third_account);
  }
}
