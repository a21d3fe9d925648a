/*
 * Gives typed access to the views of the activity_learn_appointment layout: the included action
 * bar, a bottom row with a button, and three RecyclerViews. A caller gets an instance in one of
 * two ways. The inflate overloads build a new view tree from the layout id. The bind overloads
 * attach to a tree that is already inflated. The concrete subclass fills the final fields.
 * Overloads without a component argument pass DataBindingUtil's default component to the overloads
 * that take one.
 */
package com.zenvara.tennis.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.zenvara.tennis.R;

public abstract class ActivityLearnAppointmentBinding extends ViewDataBinding {
  /**
   * Holds the binding of the included action bar, not a plain view. The constructor registers it
   * as contained in this binding.
   */
  @NonNull
  public final CommonActionbarBinding bar;

  @NonNull
  public final LinearLayout bottom;

  @NonNull
  public final Button button;

  @NonNull
  public final RecyclerView coachList;

  @NonNull
  public final RecyclerView dateList;

  @NonNull
  public final RecyclerView periodList;

  /**
   * Java requires the super call first. Each field is final, so this constructor is the only place
   * it can be set.
   */
  protected ActivityLearnAppointmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CommonActionbarBinding bar, LinearLayout bottom, Button button,
      RecyclerView coachList, RecyclerView dateList, RecyclerView periodList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bar = bar;
    // This links the action bar binding to this one as its parent. It runs right after the
    // assignment, so it sees the stored field.
    setContainedBinding(this.bar);
    this.bottom = bottom;
    this.button = button;
    this.coachList = coachList;
    this.dateList = dateList;
    this.periodList = periodList;
  }

  @NonNull
  public static ActivityLearnAppointmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityLearnAppointmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.activity_learn_appointment with root as the parent. attachToRoot decides
    // whether the new tree is added to root or only takes layout parameters from it.
    return ViewDataBinding.<ActivityLearnAppointmentBinding>inflateInternal(inflater, R.layout.activity_learn_appointment, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityLearnAppointmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityLearnAppointmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes no parent and no attach, so the returned tree is detached and gets no layout
    // parameters from a parent.
    return ViewDataBinding.<ActivityLearnAppointmentBinding>inflateInternal(inflater, R.layout.activity_learn_appointment, null, false, component);
  }

  public static ActivityLearnAppointmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityLearnAppointmentBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast is needed because the base bind returns a plain ViewDataBinding. The layout id
    // tells it which layout the view is expected to be the root of.
    return (ActivityLearnAppointmentBinding)bind(component, view, R.layout.activity_learn_appointment);
  }
}
