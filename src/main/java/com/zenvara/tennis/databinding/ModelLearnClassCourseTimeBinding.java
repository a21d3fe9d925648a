/*
 * Gives typed access to the lone TextView of model_learn_class_course_time and static helpers to
 * create the binding. Inflating with a parent, inflating without one and binding an existing view
 * all go through ViewDataBinding with that layout id. Overloads without a component supply
 * DataBindingUtil.getDefaultComponent().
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

public abstract class ModelLearnClassCourseTimeBinding extends ViewDataBinding {
  @NonNull
  public final TextView text;

  /**
   * Stores the TextView handed over by the subclass after the base constructor records the root
   * and the field count.
   */
  protected ModelLearnClassCourseTimeBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView text) {
    super(_bindingComponent, _root, _localFieldCount);
    this.text = text;
  }

  @NonNull
  public static ModelLearnClassCourseTimeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ModelLearnClassCourseTimeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ModelLearnClassCourseTimeBinding>inflateInternal(inflater, R.layout.model_learn_class_course_time, root, attachToRoot, component);
  }

  @NonNull
  public static ModelLearnClassCourseTimeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ModelLearnClassCourseTimeBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Passes null and false, so the returned root is detached and the caller must add it to a
    // parent.
    return ViewDataBinding.<ModelLearnClassCourseTimeBinding>inflateInternal(inflater, R.layout.model_learn_class_course_time, null, false, component);
  }

  public static ModelLearnClassCourseTimeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ModelLearnClassCourseTimeBinding bind(@NonNull View view, @Nullable Object component) {
    // bind(component, view, layoutId) in the base class returns a ViewDataBinding, hence the cast
    // to this type.
    return (ModelLearnClassCourseTimeBinding)bind(component, view, R.layout.model_learn_class_course_time);
  }
}
