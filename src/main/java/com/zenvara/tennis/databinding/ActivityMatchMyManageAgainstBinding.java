/*
 * Holds typed references for a layout with an included action bar binding, an empty-state
 * container and an expandable list. Static inflate and bind overloads build or attach an instance.
 * The default-component forms forward to the component forms, which call into ViewDataBinding with
 * this layout's id.
 */
package com.zenvara.tennis.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zenvara.tennis.R;

public abstract class ActivityMatchMyManageAgainstBinding extends ViewDataBinding {
  @NonNull
  public final CommonActionbarBinding bar;

  @NonNull
  public final LinearLayout empty;

  @NonNull
  public final ExpandableListView list;

  protected ActivityMatchMyManageAgainstBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CommonActionbarBinding bar, LinearLayout empty,
      ExpandableListView list) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bar = bar;
    // Makes bar a nested binding of this one, so its rebind requests go through this binding.
    setContainedBinding(this.bar);
    this.empty = empty;
    this.list = list;
  }

  @NonNull
  public static ActivityMatchMyManageAgainstBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMatchMyManageAgainstBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the layout under root and attaches it only when attachToRoot is true.
    return ViewDataBinding.<ActivityMatchMyManageAgainstBinding>inflateInternal(inflater, R.layout.activity_match_my_manage_against, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityMatchMyManageAgainstBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMatchMyManageAgainstBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the caller must place the returned root view into a hierarchy.
    return ViewDataBinding.<ActivityMatchMyManageAgainstBinding>inflateInternal(inflater, R.layout.activity_match_my_manage_against, null, false, component);
  }

  public static ActivityMatchMyManageAgainstBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMatchMyManageAgainstBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Works only on a view inflated from this layout, because the result is cast to this type.
    return (ActivityMatchMyManageAgainstBinding)bind(component, view, R.layout.activity_match_my_manage_against);
  }
}
