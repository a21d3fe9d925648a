/*
 * Declares typed view fields for the set-password layout: the included action bar binding, a
 * confirm Button, a limit TextView, a pwd EditText and a toggle ImageView. A subclass passes the
 * mapped views in through the protected constructor. The inflate and bind overloads all reach the
 * library with the activity_settings_set_pwd layout id.
 */
package com.zenvara.tennis.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zenvara.tennis.R;

public abstract class ActivitySettingsSetPwdBinding extends ViewDataBinding {
  /**
   * This is the included action bar's binding, not a View.
   */
  @NonNull
  public final CommonActionbarBinding bar;

  @NonNull
  public final Button confirm;

  @NonNull
  public final TextView limit;

  @NonNull
  public final EditText pwd;

  @NonNull
  public final ImageView toggle;

  protected ActivitySettingsSetPwdBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CommonActionbarBinding bar, Button confirm, TextView limit,
      EditText pwd, ImageView toggle) {
    // The subclass passes 1 here, for the included bar, as the count of observed local fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.bar = bar;
    // Registers bar as a child binding so it receives lifecycle-owner changes and rebinds. The
    // field must already be assigned.
    setContainedBinding(this.bar);
    this.confirm = confirm;
    this.limit = limit;
    this.pwd = pwd;
    this.toggle = toggle;
  }

  @NonNull
  public static ActivitySettingsSetPwdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default DataBindingComponent. root supplies layout parameters, and attachToRoot
    // controls whether the view is added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySettingsSetPwdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivitySettingsSetPwdBinding>inflateInternal(inflater, R.layout.activity_settings_set_pwd, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySettingsSetPwdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySettingsSetPwdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with false for attach returns a detached root view.
    return ViewDataBinding.<ActivitySettingsSetPwdBinding>inflateInternal(inflater, R.layout.activity_settings_set_pwd, null, false, component);
  }

  public static ActivitySettingsSetPwdBinding bind(@NonNull View view) {
    // Binds an already inflated view of this layout using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySettingsSetPwdBinding bind(@NonNull View view, @Nullable Object component) {
    // The library resolves the implementation from the layout id, and the cast narrows it to this
    // type.
    return (ActivitySettingsSetPwdBinding)bind(component, view, R.layout.activity_settings_set_pwd);
  }
}
