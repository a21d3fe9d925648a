/*
 * Typed holder for the course schedule preview dialog layout. It gives direct access to an
 * included action bar binding, three RecyclerViews and a week row container. It declares no
 * variables, so it only hands views to the caller, and list contents and adapters are set through
 * these fields. Every static inflate and bind factory resolves to the
 * dialog_course_schedule_preview layout, and the subclass passes the mapped views to the
 * constructor.
 */
package com.zenvara.tennis.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.zenvara.tennis.R;

public abstract class DialogCourseSchedulePreviewBinding extends ViewDataBinding {
  /**
   * This is the binding of the included action bar layout, not a plain view; the bar's own views
   * are reached through it.
   */
  @NonNull
  public final CommonActionbarBinding bar;

  @NonNull
  public final RecyclerView listcourse;

  @NonNull
  public final RecyclerView listheader;

  @NonNull
  public final RecyclerView listtime;

  @NonNull
  public final LinearLayout llWeek;

  protected DialogCourseSchedulePreviewBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CommonActionbarBinding bar, RecyclerView listcourse,
      RecyclerView listheader, RecyclerView listtime, LinearLayout llWeek) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bar = bar;
    // Registers the included binding as a child of this one, so its rebind requests go through
    // this binding.
    setContainedBinding(this.bar);
    this.listcourse = listcourse;
    this.listheader = listheader;
    this.listtime = listtime;
    this.llWeek = llWeek;
  }

  /**
   * Default component; attachToRoot true adds the inflated tree to root, false uses root only for
   * layout params.
   */
  @NonNull
  public static DialogCourseSchedulePreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogCourseSchedulePreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogCourseSchedulePreviewBinding>inflateInternal(inflater, R.layout.dialog_course_schedule_preview, root, attachToRoot, component);
  }

  /**
   * No parent is given, so the root view is returned unattached.
   */
  @NonNull
  public static DialogCourseSchedulePreviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogCourseSchedulePreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogCourseSchedulePreviewBinding>inflateInternal(inflater, R.layout.dialog_course_schedule_preview, null, false, component);
  }

  /**
   * The view must be the root of a dialog_course_schedule_preview layout for the cast in the
   * overload below to hold.
   */
  public static DialogCourseSchedulePreviewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogCourseSchedulePreviewBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (DialogCourseSchedulePreviewBinding)bind(component, view, R.layout.dialog_course_schedule_preview);
  }
}
