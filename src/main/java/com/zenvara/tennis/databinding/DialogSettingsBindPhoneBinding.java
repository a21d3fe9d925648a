/*
 * Base binding for the dialog_settings_bind_phone layout, exposing its next Button and phone
 * EditText as final fields. Every inflate overload ends in ViewDataBinding.inflateInternal with
 * that layout id, and the bind overloads reach the library's bind with the same id. The variants
 * without a component pass DataBindingUtil.getDefaultComponent().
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

public abstract class DialogSettingsBindPhoneBinding extends ViewDataBinding {
  @NonNull
  public final Button next;

  @NonNull
  public final EditText phone;

  /**
   * _localFieldCount tells ViewDataBinding how many observable fields to track, and the shown
   * subclass passes 0. The two views arrive already found in the inflated tree.
   */
  protected DialogSettingsBindPhoneBinding(Object _bindingComponent, View _root, int _localFieldCount, Button next, EditText phone) {
    super(_bindingComponent, _root, _localFieldCount);
    this.next = next;
    this.phone = phone;
  }

  @NonNull
  public static DialogSettingsBindPhoneBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogSettingsBindPhoneBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogSettingsBindPhoneBinding>inflateInternal(inflater, R.layout.dialog_settings_bind_phone, root, attachToRoot, component);
  }

  @NonNull
  public static DialogSettingsBindPhoneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogSettingsBindPhoneBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Passes a null parent with attachToRoot false, so the returned root is not added to any
    // ViewGroup.
    return ViewDataBinding.<DialogSettingsBindPhoneBinding>inflateInternal(inflater, R.layout.dialog_settings_bind_phone, null, false, component);
  }

  public static DialogSettingsBindPhoneBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogSettingsBindPhoneBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view is the root of this layout. A view from another layout yields another
    // binding type, and the cast fails.
    return (DialogSettingsBindPhoneBinding)bind(component, view, R.layout.dialog_settings_bind_phone);
  }
}
