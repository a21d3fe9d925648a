/*
 * Holds the views of the teaching task detail layout: the included action bar binding, a
 * ProductIconView, a ListView and four TextViews. Static methods inflate that layout or bind an
 * existing view to it. Each overload without a component passes DataBindingUtil's default
 * component to its deprecated twin, and the twin calls ViewDataBinding with
 * R.layout.activity_teaching_task_detail.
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
import com.zenvara.tennis.view.learn.ProductIconView;

public abstract class ActivityTeachingTaskDetailBinding extends ViewDataBinding {
  @NonNull
  public final CommonActionbarBinding bar;

  @NonNull
  public final TextView desc;

  @NonNull
  public final ProductIconView icon;

  @NonNull
  public final ListView list;

  @NonNull
  public final TextView sn;

  @NonNull
  public final TextView time;

  @NonNull
  public final TextView venues;

  /**
   * The parameters come in alphabetical order of field name, and subclasses must pass the views in
   * that same order.
   */
  protected ActivityTeachingTaskDetailBinding(Object _bindingComponent, View _root, int _localFieldCount, CommonActionbarBinding bar, TextView desc, ProductIconView icon, ListView list, TextView sn, TextView time, TextView venues) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bar = bar;
    // Registers the action bar's binding as a child, so rebinds and lifecycle changes of this
    // binding reach it.
    setContainedBinding(this.bar);
    this.desc = desc;
    this.icon = icon;
    this.list = list;
    this.sn = sn;
    this.time = time;
    this.venues = venues;
  }

  @NonNull
  public static ActivityTeachingTaskDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityTeachingTaskDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the new view to root. A null root leaves it detached.
    return ViewDataBinding.<ActivityTeachingTaskDetailBinding>inflateInternal(inflater, R.layout.activity_teaching_task_detail, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityTeachingTaskDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityTeachingTaskDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With no parent and attachToRoot false, the caller must place the returned root view itself.
    return ViewDataBinding.<ActivityTeachingTaskDetailBinding>inflateInternal(inflater, R.layout.activity_teaching_task_detail, null, false, component);
  }

  /**
   * The view must come from activity_teaching_task_detail, because the lookup is keyed by that
   * layout id.
   */
  public static ActivityTeachingTaskDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityTeachingTaskDetailBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityTeachingTaskDetailBinding)bind(component, view, R.layout.activity_teaching_task_detail);
  }
}
