/*
 * Exposes the one ImageView of the model_learn_class_course layout and static factories that
 * return its binding. The four inflate overloads reach inflateInternal with that layout id,
 * passing either the caller's component or DataBindingUtil.getDefaultComponent(). The bind
 * overloads do the same for an existing view.
 */
package com.zenvara.tennis.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zenvara.tennis.R;

public abstract class ModelLearnClassCourseBinding extends ViewDataBinding {
  @NonNull
  public final ImageView img;

  /**
   * img comes from the subclass, which finds it by id. The other arguments go to ViewDataBinding
   * unchanged.
   */
  protected ModelLearnClassCourseBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView img) {
    super(_bindingComponent, _root, _localFieldCount);
    this.img = img;
  }

  @NonNull
  public static ModelLearnClassCourseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ModelLearnClassCourseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ModelLearnClassCourseBinding>inflateInternal(inflater, R.layout.model_learn_class_course, root, attachToRoot, component);
  }

  @NonNull
  public static ModelLearnClassCourseBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates to the two-argument form, which inflates without a parent and without attaching.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ModelLearnClassCourseBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ModelLearnClassCourseBinding>inflateInternal(inflater, R.layout.model_learn_class_course, null, false, component);
  }

  public static ModelLearnClassCourseBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ModelLearnClassCourseBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind returns a ViewDataBinding chosen by the model_learn_class_course layout id,
    // hence the cast.
    return (ModelLearnClassCourseBinding)bind(component, view, R.layout.model_learn_class_course);
  }
}
