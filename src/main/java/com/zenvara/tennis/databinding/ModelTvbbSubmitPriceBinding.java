/*
 * Exposes the amount EditText of the model_tvbb_submit_price layout as a public field. It provides
 * static factories to inflate that layout or bind a view already inflated from it. The
 * component-free overloads look up DataBindingUtil's default component and pass it to the
 * deprecated overloads, which call inflateInternal or bind with R.layout.model_tvbb_submit_price.
 */
package com.zenvara.tennis.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zenvara.tennis.R;

public abstract class ModelTvbbSubmitPriceBinding extends ViewDataBinding {
  @NonNull
  public final EditText amount;

  protected ModelTvbbSubmitPriceBinding(Object _bindingComponent, View _root, int _localFieldCount, EditText amount) {
    super(_bindingComponent, _root, _localFieldCount);
    this.amount = amount;
  }

  @NonNull
  public static ModelTvbbSubmitPriceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // root gives the inflated view its layout parameters; attachToRoot decides whether it is also
    // added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ModelTvbbSubmitPriceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ModelTvbbSubmitPriceBinding>inflateInternal(inflater, R.layout.model_tvbb_submit_price, root, attachToRoot, component);
  }

  @NonNull
  public static ModelTvbbSubmitPriceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ModelTvbbSubmitPriceBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Null parent and no attach, so the caller places the detached root itself.
    return ViewDataBinding.<ModelTvbbSubmitPriceBinding>inflateInternal(inflater, R.layout.model_tvbb_submit_price, null, false, component);
  }

  public static ModelTvbbSubmitPriceBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ModelTvbbSubmitPriceBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the binding found for a view from model_tvbb_submit_price.
    return (ModelTvbbSubmitPriceBinding)bind(component, view, R.layout.model_tvbb_submit_price);
  }
}
