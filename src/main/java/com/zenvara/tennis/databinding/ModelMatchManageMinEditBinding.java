/*
 * Exposes the two EditText views, aScore and bScore, of the model_match_manage_min_edit layout as
 * public final fields. The static inflate overloads build a fresh tree through
 * ViewDataBinding.inflateInternal, and the bind overloads wrap one that was already inflated.
 * DataBindingUtil.getDefaultComponent() is used whenever no component is passed, and the overloads
 * that take one are deprecated.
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

public abstract class ModelMatchManageMinEditBinding extends ViewDataBinding {
  @NonNull
  public final EditText aScore;

  @NonNull
  public final EditText bScore;

  /**
   * aScore and bScore come from positional parameters, so a subclass must pass aScore first.
   */
  protected ModelMatchManageMinEditBinding(Object _bindingComponent, View _root, int _localFieldCount, EditText aScore, EditText bScore) {
    super(_bindingComponent, _root, _localFieldCount);
    this.aScore = aScore;
    this.bScore = bScore;
  }

  @NonNull
  public static ModelMatchManageMinEditBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Falls back to the component set via DataBindingUtil.setDefaultComponent, or null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ModelMatchManageMinEditBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true inserts the new view into root; false uses root only for layout
    // parameters.
    return ViewDataBinding.<ModelMatchManageMinEditBinding>inflateInternal(inflater, R.layout.model_match_manage_min_edit, root, attachToRoot, component);
  }

  @NonNull
  public static ModelMatchManageMinEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ModelMatchManageMinEditBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // The view is returned detached, and without a parent its XML root layout parameters are not
    // applied.
    return ViewDataBinding.<ModelMatchManageMinEditBinding>inflateInternal(inflater, R.layout.model_match_manage_min_edit, null, false, component);
  }

  public static ModelMatchManageMinEditBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ModelMatchManageMinEditBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from model_match_manage_min_edit.
    return (ModelMatchManageMinEditBinding)bind(component, view, R.layout.model_match_manage_min_edit);
  }
}
