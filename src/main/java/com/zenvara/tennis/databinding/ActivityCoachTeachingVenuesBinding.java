/*
 * Holds the views of the coach teaching venues layout, which are two text views, a ListView and
 * the included action bar. It provides static factories that inflate
 * R.layout.activity_coach_teaching_venues or bind an existing view to it. A subclass resolves the
 * views and passes them to the constructor, and no data variables are declared.
 */
package com.zenvara.tennis.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zenvara.tennis.R;

public abstract class ActivityCoachTeachingVenuesBinding extends ViewDataBinding {
  @NonNull
  public final TextView addVenues;

  @NonNull
  public final CommonActionbarBinding bar;

  @NonNull
  public final ListView list;

  @NonNull
  public final TextView pattern;

  protected ActivityCoachTeachingVenuesBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView addVenues, CommonActionbarBinding bar, ListView list, TextView pattern) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addVenues = addVenues;
    this.bar = bar;
    // Registers the action bar binding as contained in this one.
    setContainedBinding(this.bar);
    this.list = list;
    this.pattern = pattern;
  }

  @NonNull
  public static ActivityCoachTeachingVenuesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Delegates with the default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCoachTeachingVenuesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Adds the inflated view to root only when attachToRoot is true.
    return ViewDataBinding.<ActivityCoachTeachingVenuesBinding>inflateInternal(inflater, R.layout.activity_coach_teaching_venues, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityCoachTeachingVenuesBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default component and no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCoachTeachingVenuesBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With no parent, the inflated view is returned detached.
    return ViewDataBinding.<ActivityCoachTeachingVenuesBinding>inflateInternal(inflater, R.layout.activity_coach_teaching_venues, null, false, component);
  }

  public static ActivityCoachTeachingVenuesBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCoachTeachingVenuesBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from this layout.
    return (ActivityCoachTeachingVenuesBinding)bind(component, view, R.layout.activity_coach_teaching_venues);
  }
}
