/*
 * Exposes the check box and title of the security-question choice row, and the static inflate and
 * bind methods tied to model_settings_set_security_question_choice. The inflate overloads end in
 * ViewDataBinding.inflateInternal, and the bind overloads end in ViewDataBinding.bind, each with
 * that layout resource. The non-deprecated variants only add DataBindingUtil's default component.
 * The two fields are final, so they keep the views given at construction.
 */
package com.zenvara.tennis.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zenvara.tennis.R;

public abstract class ModelSettingsSetSecurityQuestionChoiceBinding extends ViewDataBinding {
  @NonNull
  public final CheckBox check;

  @NonNull
  public final TextView title;

  /**
   * Subclasses pass check before title. The differing types make a swap fail at the cast.
   */
  protected ModelSettingsSetSecurityQuestionChoiceBinding(Object _bindingComponent, View _root, int _localFieldCount, CheckBox check, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.check = check;
    this.title = title;
  }

  @NonNull
  public static ModelSettingsSetSecurityQuestionChoiceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Adds the default component and delegates.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ModelSettingsSetSecurityQuestionChoiceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // root supplies layout parameters, and it also becomes the parent when attachToRoot is true.
    return ViewDataBinding.<ModelSettingsSetSecurityQuestionChoiceBinding>inflateInternal(inflater, R.layout.model_settings_set_security_question_choice, root, attachToRoot, component);
  }

  @NonNull
  public static ModelSettingsSetSecurityQuestionChoiceBinding inflate(@NonNull LayoutInflater inflater) {
    // Goes on to the parentless overload below.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ModelSettingsSetSecurityQuestionChoiceBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // The inflated row is detached and has no container layout parameters.
    return ViewDataBinding.<ModelSettingsSetSecurityQuestionChoiceBinding>inflateInternal(inflater, R.layout.model_settings_set_security_question_choice, null, false, component);
  }

  public static ModelSettingsSetSecurityQuestionChoiceBinding bind(@NonNull View view) {
    // Must be given the root view of this layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ModelSettingsSetSecurityQuestionChoiceBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the library's binding for this resource is of this type.
    return (ModelSettingsSetSecurityQuestionChoiceBinding)bind(component, view, R.layout.model_settings_set_security_question_choice);
  }
}
