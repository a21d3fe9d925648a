/*
 * Declares typed view fields for the security-verify layout: two EditTexts, two Buttons, a
 * LinearLayout, two TextViews and the binding of the included action bar. A concrete subclass
 * passes the mapped views in through the protected constructor. Every static inflate and bind
 * overload ends in the data-binding library with the activity_settings_security_verify layout id.
 */
package com.zenvara.tennis.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zenvara.tennis.R;

public abstract class ActivitySettingsSecurityVerifyBinding extends ViewDataBinding {
  @NonNull
  public final EditText answer;

  /**
   * This is the binding of the included common_actionbar layout, not a View. Its root view and its
   * own fields are reached through it.
   */
  @NonNull
  public final CommonActionbarBinding bar;

  @NonNull
  public final EditText code;

  @NonNull
  public final Button confirm;

  @NonNull
  public final Button getCode;

  @NonNull
  public final LinearLayout llProblem;

  @NonNull
  public final TextView phoneNote;

  @NonNull
  public final TextView question;

  protected ActivitySettingsSecurityVerifyBinding(Object _bindingComponent, View _root,
      int _localFieldCount, EditText answer, CommonActionbarBinding bar, EditText code,
      Button confirm, Button getCode, LinearLayout llProblem, TextView phoneNote,
      TextView question) {
    // _localFieldCount sizes the parent's table of observed fields, and the subclass passes 1 for
    // the included bar.
    super(_bindingComponent, _root, _localFieldCount);
    this.answer = answer;
    this.bar = bar;
    // Registers bar as a child binding so that lifecycle-owner changes and rebinds can reach it.
    // It has to follow the assignment above, because it is given the field.
    setContainedBinding(this.bar);
    this.code = code;
    this.confirm = confirm;
    this.getCode = getCode;
    this.llProblem = llProblem;
    this.phoneNote = phoneNote;
    this.question = question;
  }

  @NonNull
  public static ActivitySettingsSecurityVerifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the app-wide default DataBindingComponent. A non-null root supplies layout parameters,
    // and attachToRoot decides whether the inflated view is also added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySettingsSecurityVerifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    return ViewDataBinding.<ActivitySettingsSecurityVerifyBinding>inflateInternal(inflater, R.layout.activity_settings_security_verify, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySettingsSecurityVerifyBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout parameters are not resolved against any
    // container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySettingsSecurityVerifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivitySettingsSecurityVerifyBinding>inflateInternal(inflater, R.layout.activity_settings_security_verify, null, false, component);
  }

  public static ActivitySettingsSecurityVerifyBinding bind(@NonNull View view) {
    // Binds a view of this layout that is already inflated, instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySettingsSecurityVerifyBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The library looks up the binding class for the layout id and returns the implementation for
    // this layout. The cast narrows the result to this type.
    return (ActivitySettingsSecurityVerifyBinding)bind(component, view, R.layout.activity_settings_security_verify);
  }
}
