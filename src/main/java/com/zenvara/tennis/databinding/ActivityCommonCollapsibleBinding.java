/*
 * Holds the views of the collapsible activity layout, which are the included action bar's binding
 * and two frame containers. It also offers static ways to inflate that layout or bind an existing
 * view to it. Each inflate or bind call without a component passes DataBindingUtil's default
 * component to its deprecated twin. That twin then goes through ViewDataBinding with
 * R.layout.activity_common_collapsible.
 */
package com.zenvara.tennis.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zenvara.tennis.R;

public abstract class ActivityCommonCollapsibleBinding extends ViewDataBinding {
  @NonNull
  public final CommonActionbarBinding bar;

  @NonNull
  public final FrameLayout barContent;

  @NonNull
  public final FrameLayout content;

  protected ActivityCommonCollapsibleBinding(Object _bindingComponent, View _root, int _localFieldCount, CommonActionbarBinding bar, FrameLayout barContent, FrameLayout content) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bar = bar;
    // Registers bar as a child binding, so this binding's rebinds and lifecycle reach the action
    // bar's views too.
    setContainedBinding(this.bar);
    this.barContent = barContent;
    this.content = content;
  }

  @NonNull
  public static ActivityCommonCollapsibleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // When attachToRoot is true, the inflated layout is added to root. Either way, root's layout
    // parameters apply to the new view.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCommonCollapsibleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityCommonCollapsibleBinding>inflateInternal(inflater, R.layout.activity_common_collapsible, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityCommonCollapsibleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCommonCollapsibleBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With no parent and attachToRoot false, the new view is not attached anywhere and gets no
    // layout parameters from a parent.
    return ViewDataBinding.<ActivityCommonCollapsibleBinding>inflateInternal(inflater, R.layout.activity_common_collapsible, null, false, component);
  }

  /**
   * The view must come from the activity_common_collapsible layout, because the lookup is keyed by
   * that layout id.
   */
  public static ActivityCommonCollapsibleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCommonCollapsibleBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityCommonCollapsibleBinding)bind(component, view, R.layout.activity_common_collapsible);
  }
}
