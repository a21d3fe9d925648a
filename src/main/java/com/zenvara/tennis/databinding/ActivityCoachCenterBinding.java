/*
 * Holds the views of the coach center layout, which are the included action bar and five text
 * views. It also offers static factories that inflate that layout or bind an existing view to it.
 * It declares no data variables, and a subclass passes the resolved views to the constructor.
 */
package com.zenvara.tennis.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zenvara.tennis.R;

public abstract class ActivityCoachCenterBinding extends ViewDataBinding {
  @NonNull
  public final CommonActionbarBinding bar;

  @NonNull
  public final TextView host;

  @NonNull
  public final TextView task;

  @NonNull
  public final TextView taskDot;

  @NonNull
  public final TextView venues;

  @NonNull
  public final TextView venuesDot;

  protected ActivityCoachCenterBinding(Object _bindingComponent, View _root, int _localFieldCount, CommonActionbarBinding bar, TextView host, TextView task, TextView taskDot, TextView venues, TextView venuesDot) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bar = bar;
    // Marks the action bar binding as contained in this one.
    setContainedBinding(this.bar);
    this.host = host;
    this.task = task;
    this.taskDot = taskDot;
    this.venues = venues;
    this.venuesDot = venuesDot;
  }

  @NonNull
  public static ActivityCoachCenterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Falls back to the default component and the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCoachCenterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.activity_coach_center and attaches it to root only when attachToRoot is
    // true.
    return ViewDataBinding.<ActivityCoachCenterBinding>inflateInternal(inflater, R.layout.activity_coach_center, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityCoachCenterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCoachCenterBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With no parent, the layout gets no layout params from a container and is not attached.
    return ViewDataBinding.<ActivityCoachCenterBinding>inflateInternal(inflater, R.layout.activity_coach_center, null, false, component);
  }

  public static ActivityCoachCenterBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCoachCenterBinding bind(@NonNull View view, @Nullable Object component) {
    // Expects a view inflated from R.layout.activity_coach_center, because the result of bind is
    // cast to this type.
    return (ActivityCoachCenterBinding)bind(component, view, R.layout.activity_coach_center);
  }
}
