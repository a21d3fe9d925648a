/*
 * Typed holder for the phone input dialog layout, exposing a next Button and a phone EditText as
 * final fields. It declares no variables, so the caller reads the entered number and handles the
 * button through these fields. Every inflate and bind factory resolves to the
 * dialog_settings_bind_input_phone layout, with the default binding component used where none is
 * given.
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

public abstract class DialogSettingsBindInputPhoneBinding extends ViewDataBinding {
  @NonNull
  public final Button next;

  @NonNull
  public final EditText phone;

  /**
   * Receives the two views already found in the layout; argument order decides which becomes next
   * and which becomes phone.
   */
  protected DialogSettingsBindInputPhoneBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button next, EditText phone) {
    super(_bindingComponent, _root, _localFieldCount);
    this.next = next;
    this.phone = phone;
  }

  /**
   * attachToRoot true adds the tree to root; false uses root only for layout params.
   */
  @NonNull
  public static DialogSettingsBindInputPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogSettingsBindInputPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogSettingsBindInputPhoneBinding>inflateInternal(inflater, R.layout.dialog_settings_bind_input_phone, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent, so the root view is returned unattached.
   */
  @NonNull
  public static DialogSettingsBindInputPhoneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogSettingsBindInputPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogSettingsBindInputPhoneBinding>inflateInternal(inflater, R.layout.dialog_settings_bind_input_phone, null, false, component);
  }

  /**
   * The view must be the root of a dialog_settings_bind_input_phone layout for the cast in the
   * overload below to hold.
   */
  public static DialogSettingsBindInputPhoneBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogSettingsBindInputPhoneBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (DialogSettingsBindInputPhoneBinding)bind(component, view, R.layout.dialog_settings_bind_input_phone);
  }
}
