/*
 * Exposes the view_amount layout's decrease and increase Buttons and its amount EditText as public
 * fields. The inflate overloads build a fresh layout, and the bind overloads attach to a view that
 * is already inflated. All of them reach the library with R.layout.view_amount, and the ones that
 * take no component supply DataBindingUtil's default.
 */
package com.zenvara.tennis.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zenvara.tennis.R;

public abstract class ViewAmountBinding extends ViewDataBinding {
  @NonNull
  public final Button btnDecrease;

  @NonNull
  public final Button btnIncrease;

  @NonNull
  public final EditText etAmount;

  /**
   * Only a subclass that has already found the three views can build this. The local field count
   * goes straight to ViewDataBinding.
   */
  protected ViewAmountBinding(Object _bindingComponent, View _root, int _localFieldCount, Button btnDecrease, Button btnIncrease, EditText etAmount) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnDecrease = btnDecrease;
    this.btnIncrease = btnIncrease;
    this.etAmount = etAmount;
  }

  @NonNull
  public static ViewAmountBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // When attachToRoot is true the new view is added to root; when it is false, root is used only
    // for layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewAmountBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewAmountBinding>inflateInternal(inflater, R.layout.view_amount, root, attachToRoot, component);
  }

  @NonNull
  public static ViewAmountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewAmountBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ViewAmountBinding>inflateInternal(inflater, R.layout.view_amount, null, false, component);
  }

  public static ViewAmountBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewAmountBinding bind(@NonNull View view, @Nullable Object component) {
    return (ViewAmountBinding)bind(component, view, R.layout.view_amount);
  }
}
