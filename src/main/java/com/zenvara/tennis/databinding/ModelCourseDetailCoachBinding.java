/*
 * Holds five views with ids from model_course_detail_coach: three image views (dial, icon, male)
 * and two text views (name, phone). A subclass locates them in the inflated tree and passes them
 * through the constructor, and after that they stay fixed. inflate builds a new tree with its
 * binding, while bind wraps an existing one. The overloads without a component use
 * DataBindingUtil's default component before reaching the same ViewDataBinding helpers with this
 * layout id.
 */
package com.zenvara.tennis.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zenvara.tennis.R;

public abstract class ModelCourseDetailCoachBinding extends ViewDataBinding {
  @NonNull
  public final ImageView dial;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final ImageView male;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView phone;

  /**
   * Parameters are in name order, not the slot order the subclass uses: dial comes first but sits
   * in slot 5, and icon sits in slot 1.
   */
  protected ModelCourseDetailCoachBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView dial, ImageView icon, ImageView male, TextView name, TextView phone) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dial = dial;
    this.icon = icon;
    this.male = male;
    this.name = name;
    this.phone = phone;
  }

  @NonNull
  public static ModelCourseDetailCoachBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ModelCourseDetailCoachBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only lends layout parameters and may be null.
    return ViewDataBinding.<ModelCourseDetailCoachBinding>inflateInternal(inflater, R.layout.model_course_detail_coach, root, attachToRoot, component);
  }

  @NonNull
  public static ModelCourseDetailCoachBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ModelCourseDetailCoachBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates without a parent, so the caller must attach the returned root.
    return ViewDataBinding.<ModelCourseDetailCoachBinding>inflateInternal(inflater, R.layout.model_course_detail_coach, null, false, component);
  }

  public static ModelCourseDetailCoachBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ModelCourseDetailCoachBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of an inflated model_course_detail_coach tree. The result is cast to
    // this type.
    return (ModelCourseDetailCoachBinding)bind(component, view, R.layout.model_course_detail_coach);
  }
}
