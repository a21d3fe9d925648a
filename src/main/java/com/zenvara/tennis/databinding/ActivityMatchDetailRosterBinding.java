/*
 * Holds typed references to the roster screen's views: the included action bar binding, a TextView
 * and a RecyclerView, each assigned once in the constructor. The static inflate and bind methods
 * create or attach an instance for layout activity_match_detail_roster.
 * ActivityMatchDetailRosterBindingImpl finds the views and passes them in.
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
import androidx.recyclerview.widget.RecyclerView;

import com.zenvara.tennis.R;

public abstract class ActivityMatchDetailRosterBinding extends ViewDataBinding {
  @NonNull
  public final CommonActionbarBinding bar;

  @NonNull
  public final TextView count;

  @NonNull
  public final RecyclerView list;

  protected ActivityMatchDetailRosterBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CommonActionbarBinding bar, TextView count, RecyclerView list) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bar = bar;
    // Registers bar as contained in this binding, so its rebind requests are routed through this
    // one.
    setContainedBinding(this.bar);
    this.count = count;
    this.list = list;
  }

  @NonNull
  public static ActivityMatchDetailRosterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Fills in the default binding component. attachToParent false leaves adding the root to
    // parent up to the caller.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMatchDetailRosterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<ActivityMatchDetailRosterBinding>inflateInternal(inflater, R.layout.activity_match_detail_roster, parent, attachToParent, component);
  }

  @NonNull
  public static ActivityMatchDetailRosterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMatchDetailRosterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and attach false, the inflated root is returned on its own.
    return ViewDataBinding.<ActivityMatchDetailRosterBinding>inflateInternal(inflater, R.layout.activity_match_detail_roster, null, false, component);
  }

  public static ActivityMatchDetailRosterBinding bind(@NonNull View view) {
    // Wraps a view already inflated from activity_match_detail_roster instead of inflating a new
    // one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMatchDetailRosterBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ActivityMatchDetailRosterBinding)bind(component, view, R.layout.activity_match_detail_roster);
  }
}
