/*
 * Typed entry point for the fragment_user_host_post layout: every inflate overload ends in
 * inflateInternal with that layout id, and bind wraps a view already inflated from it. No child
 * views are exposed as fields, so callers reach the hierarchy only through the root. The overloads
 * without a component argument pass DataBindingUtil's default component and otherwise do the same
 * as the component versions.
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

public abstract class FragmentUserHostPostBinding extends ViewDataBinding {
  /**
   * Protected so instances come only from a concrete subclass; the arguments go straight to the
   * base class.
   */
  protected FragmentUserHostPostBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static FragmentUserHostPostBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // root supplies layout params, and attachToRoot decides whether the new view is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentUserHostPostBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentUserHostPostBinding>inflateInternal(inflater, R.layout.fragment_user_host_post, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentUserHostPostBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the view is inflated detached and without parent layout params.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentUserHostPostBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<FragmentUserHostPostBinding>inflateInternal(inflater, R.layout.fragment_user_host_post, null, false, component);
  }

  /**
   * view should be the root of a fragment_user_host_post hierarchy, because the lookup uses that
   * layout id.
   */
  public static FragmentUserHostPostBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentUserHostPostBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the generic binding returned by the lookup to this layout's type.
    return (FragmentUserHostPostBinding)bind(component, view, R.layout.fragment_user_host_post);
  }
}
