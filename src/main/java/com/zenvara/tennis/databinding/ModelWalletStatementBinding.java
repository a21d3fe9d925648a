/*
 * Gives typed access to the views of the model_wallet_statement layout: amount, description and
 * title TextViews plus an ImageView named ic. Static inflate overloads create the layout, and bind
 * overloads wrap an existing view. Every path ends in the library's inflateInternal or bind with
 * R.layout.model_wallet_statement, where the concrete subclass fills these fields through the
 * protected constructor. The overloads without a component argument fall back to DataBindingUtil's
 * default component.
 */
package com.zenvara.tennis.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zenvara.tennis.R;

public abstract class ModelWalletStatementBinding extends ViewDataBinding {
  @NonNull
  public final TextView amount;

  @NonNull
  public final TextView desc;

  @NonNull
  public final ImageView ic;

  @NonNull
  public final TextView title;

  protected ModelWalletStatementBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView amount, TextView desc, ImageView ic, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.amount = amount;
    this.desc = desc;
    this.ic = ic;
    this.title = title;
  }

  @NonNull
  public static ModelWalletStatementBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ModelWalletStatementBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ModelWalletStatementBinding>inflateInternal(inflater, R.layout.model_wallet_statement, root, attachToRoot, component);
  }

  @NonNull
  public static ModelWalletStatementBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ModelWalletStatementBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With no parent the view is inflated detached, so no parent layout params apply and the
    // caller must add it to a hierarchy.
    return ViewDataBinding.<ModelWalletStatementBinding>inflateInternal(inflater, R.layout.model_wallet_statement, null, false, component);
  }

  public static ModelWalletStatementBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ModelWalletStatementBinding bind(@NonNull View view, @Nullable Object component) {
    // The view passed in must be the root of model_wallet_statement for the cast to this type to
    // hold.
    return (ModelWalletStatementBinding)bind(component, view, R.layout.model_wallet_statement);
  }
}
