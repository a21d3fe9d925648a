/*
 * Holds typed references to the wallet layout's amount text, its included action bar binding, and
 * three RelativeLayout rows (withdraw, statements, third account), each with an icon. It also
 * offers static factories that inflate or bind R.layout.activity_wallet. The constructor only
 * stores the views a subclass passes and links bar as a contained binding.
 */
package com.zenvara.tennis.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zenvara.tennis.R;

public abstract class ActivityWalletBinding extends ViewDataBinding {
  @NonNull
  public final TextView amount;

  @NonNull
  public final CommonActionbarBinding bar;

  @NonNull
  public final ImageView icStatements;

  @NonNull
  public final ImageView icThirdAccount;

  @NonNull
  public final ImageView icWithdraw;

  @NonNull
  public final RelativeLayout statements;

  @NonNull
  public final RelativeLayout thirdAccount;

  @NonNull
  public final RelativeLayout withdraw;

  /**
   * Parameters are in alphabetical field order. ActivityWalletBindingImpl reorders its slots to
   * fit, passing amount from slot 2 before bar from slot 1.
   */
  protected ActivityWalletBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView amount, CommonActionbarBinding bar, ImageView icStatements,
      ImageView icThirdAccount, ImageView icWithdraw, RelativeLayout statements,
      RelativeLayout thirdAccount, RelativeLayout withdraw) {
    super(_bindingComponent, _root, _localFieldCount);
    this.amount = amount;
    this.bar = bar;
    // Makes this binding the bar's container, so rebinds that the bar requests go through this
    // binding.
    setContainedBinding(this.bar);
    this.icStatements = icStatements;
    this.icThirdAccount = icThirdAccount;
    this.icWithdraw = icWithdraw;
    this.statements = statements;
    this.thirdAccount = thirdAccount;
    this.withdraw = withdraw;
  }

  @NonNull
  public static ActivityWalletBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in DataBindingUtil's default component and defers to the deprecated overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityWalletBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityWalletBinding>inflateInternal(inflater, R.layout.activity_wallet, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityWalletBinding inflate(@NonNull LayoutInflater inflater) {
    // The layout is inflated without a parent and is not attached, so no parent layout parameters
    // are applied.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityWalletBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityWalletBinding>inflateInternal(inflater, R.layout.activity_wallet, null, false, component);
  }

  public static ActivityWalletBinding bind(@NonNull View view) {
    // Expects a view already inflated from activity_wallet.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityWalletBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the base-typed result of ViewDataBinding.bind.
    return (ActivityWalletBinding)bind(component, view, R.layout.activity_wallet);
  }
}
