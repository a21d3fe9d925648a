/*
 * Base binding for the dialog_settings_bind_verify_code layout, holding its code EditText, confirm
 * and getCode Buttons, and title TextView as final fields set once in the constructor. The static
 * inflate overloads all end in ViewDataBinding.inflateInternal with this layout id, and the bind
 * overloads reach the library bind with it. Overloads without a component argument fill in
 * DataBindingUtil.getDefaultComponent().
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

public abstract class DialogSettingsBindVerifyCodeBinding extends ViewDataBinding {
  @NonNull
  public final EditText code;

  @NonNull
  public final Button confirm;

  @NonNull
  public final Button getCode;

  @NonNull
  public final TextView title;

  /**
   * Argument order is code, confirm, getCode, title. A subclass must pass views in exactly this
   * order, because confirm and getCode share a type and a swap between them would still compile
   * and run.
   */
  protected DialogSettingsBindVerifyCodeBinding(Object _bindingComponent, View _root, int _localFieldCount, EditText code, Button confirm, Button getCode, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.code = code;
    this.confirm = confirm;
    this.getCode = getCode;
    this.title = title;
  }

  @NonNull
  public static DialogSettingsBindVerifyCodeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogSettingsBindVerifyCodeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogSettingsBindVerifyCodeBinding>inflateInternal(inflater, R.layout.dialog_settings_bind_verify_code, root, attachToRoot, component);
  }

  @NonNull
  public static DialogSettingsBindVerifyCodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogSettingsBindVerifyCodeBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates without a parent, so layout params from the layout's root element are not resolved
    // against a container.
    return ViewDataBinding.<DialogSettingsBindVerifyCodeBinding>inflateInternal(inflater, R.layout.dialog_settings_bind_verify_code, null, false, component);
  }

  public static DialogSettingsBindVerifyCodeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogSettingsBindVerifyCodeBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view is this layout's root. Given the root of another layout, the library
    // returns a different binding type and the cast throws.
    return (DialogSettingsBindVerifyCodeBinding)bind(component, view, R.layout.dialog_settings_bind_verify_code);
  }
}
