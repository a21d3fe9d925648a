/*
 * Base binding for the dialog_settings_security_verify layout, holding the answer EditText,
 * confirm Button and question TextView it contains. Inflation goes through
 * ViewDataBinding.inflateInternal with this layout id, and binding goes through the library bind
 * with the same id. The overloads lacking a component argument forward
 * DataBindingUtil.getDefaultComponent() to the deprecated ones that take it.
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

public abstract class DialogSettingsSecurityVerifyBinding extends ViewDataBinding {
  @NonNull
  public final EditText answer;

  @NonNull
  public final Button confirm;

  @NonNull
  public final TextView question;

  /**
   * Parameters follow the alphabetical order answer, confirm, question, not the views' order in
   * the layout, and callers must pass views to match.
   */
  protected DialogSettingsSecurityVerifyBinding(Object _bindingComponent, View _root, int _localFieldCount, EditText answer, Button confirm, TextView question) {
    super(_bindingComponent, _root, _localFieldCount);
    this.answer = answer;
    this.confirm = confirm;
    this.question = question;
  }

  @NonNull
  public static DialogSettingsSecurityVerifyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Delegates to the four-argument overload, so both non-deprecated entry points share one
    // inflation path.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogSettingsSecurityVerifyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogSettingsSecurityVerifyBinding>inflateInternal(inflater, R.layout.dialog_settings_security_verify, root, attachToRoot, component);
  }

  @NonNull
  public static DialogSettingsSecurityVerifyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogSettingsSecurityVerifyBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<DialogSettingsSecurityVerifyBinding>inflateInternal(inflater, R.layout.dialog_settings_security_verify, null, false, component);
  }

  public static DialogSettingsSecurityVerifyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogSettingsSecurityVerifyBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view is this layout's root. For another layout's root, the library returns
    // a different binding type and the cast throws.
    return (DialogSettingsSecurityVerifyBinding)bind(component, view, R.layout.dialog_settings_security_verify);
  }
}
