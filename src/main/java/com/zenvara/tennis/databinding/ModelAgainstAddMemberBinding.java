/*
 * Declares a binding for R.layout.model_against_add_member that exposes no view fields, only the
 * static factories. The inflate overloads reach ViewDataBinding.inflateInternal and the bind
 * overloads reach ViewDataBinding.bind, with DataBindingUtil.getDefaultComponent() used when no
 * component is given. getRoot() is the only way to reach the views.
 */
package com.zenvara.tennis.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zenvara.tennis.R;

public abstract class ModelAgainstAddMemberBinding extends ViewDataBinding {
  /**
   * Takes no views, only the base arguments, which are passed straight to ViewDataBinding.
   */
  protected ModelAgainstAddMemberBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ModelAgainstAddMemberBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ModelAgainstAddMemberBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the new view to root; false only borrows root's layout parameters.
    return ViewDataBinding.<ModelAgainstAddMemberBinding>inflateInternal(inflater, R.layout.model_against_add_member, root, attachToRoot, component);
  }

  @NonNull
  public static ModelAgainstAddMemberBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ModelAgainstAddMemberBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ModelAgainstAddMemberBinding>inflateInternal(inflater, R.layout.model_against_add_member, null, false, component);
  }

  public static ModelAgainstAddMemberBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ModelAgainstAddMemberBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view coming from model_against_add_member, whose id picks the binding
    // class.
    return (ModelAgainstAddMemberBinding)bind(component, view, R.layout.model_against_add_member);
  }
}
