/*
 * Holds typed references to the activity_tv_message layout's included common_actionbar binding and
 * its ListView. Static methods build one either by inflating that layout, with or without a
 * parent, or by binding a view already inflated from it.
 */
package com.zenvara.tennis.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zenvara.tennis.R;

public abstract class ActivityTvMessageBinding extends ViewDataBinding {
  @NonNull
  public final CommonActionbarBinding bar;

  @NonNull
  public final ListView list;

  protected ActivityTvMessageBinding(Object _bindingComponent, View _root, int _localFieldCount, CommonActionbarBinding bar, ListView list) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bar = bar;
    // Links the included binding to this one, so rebind requests from the bar are routed through
    // this binding instead of being scheduled separately.
    setContainedBinding(this.bar);
    this.list = list;
  }

  @NonNull
  public static ActivityTvMessageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // The non-deprecated overloads all fall back to DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityTvMessageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityTvMessageBinding>inflateInternal(inflater, R.layout.activity_tv_message, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityTvMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityTvMessageBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent is given, so the returned root stays detached and its layout params are not
    // resolved against a container.
    return ViewDataBinding.<ActivityTvMessageBinding>inflateInternal(inflater, R.layout.activity_tv_message, null, false, component);
  }

  public static ActivityTvMessageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityTvMessageBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id passed on selects which binding is built for the view, so the view must have
    // been inflated from activity_tv_message.
    return (ActivityTvMessageBinding)bind(component, view, R.layout.activity_tv_message);
  }
}
