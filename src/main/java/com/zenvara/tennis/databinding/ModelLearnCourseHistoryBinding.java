/*
 * Exposes seven views of the model_learn_course_history layout as public fields and adds static
 * factories for the binding. The views are five TextViews, a Button and a SimpleRecyclerView.
 * Every inflate overload resolves to inflateInternal with that layout id, and bind wraps a view
 * already inflated from it. Overloads without a component pass
 * DataBindingUtil.getDefaultComponent().
 */
package com.zenvara.tennis.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zenvara.tennis.R;
import com.zenvara.tennis.view.common.listhelper.recycler.SimpleRecyclerView;

public abstract class ModelLearnCourseHistoryBinding extends ViewDataBinding {
  @NonNull
  public final TextView count;

  @NonNull
  public final Button done;

  @NonNull
  public final TextView duration;

  @NonNull
  public final SimpleRecyclerView gallery;

  @NonNull
  public final TextView productName;

  @NonNull
  public final TextView status;

  @NonNull
  public final TextView venues;

  /**
   * Views arrive in this parameter order, count through venues. Two TextView arguments swapped
   * would still compile but fill the wrong fields.
   */
  protected ModelLearnCourseHistoryBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView count, Button done, TextView duration, SimpleRecyclerView gallery, TextView productName, TextView status, TextView venues) {
    super(_bindingComponent, _root, _localFieldCount);
    this.count = count;
    this.done = done;
    this.duration = duration;
    this.gallery = gallery;
    this.productName = productName;
    this.status = status;
    this.venues = venues;
  }

  @NonNull
  public static ModelLearnCourseHistoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ModelLearnCourseHistoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the new view to root. False uses root only to build layout params for
    // the returned view.
    return ViewDataBinding.<ModelLearnCourseHistoryBinding>inflateInternal(inflater, R.layout.model_learn_course_history, root, attachToRoot, component);
  }

  @NonNull
  public static ModelLearnCourseHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ModelLearnCourseHistoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent and attachToRoot false return a detached view with no container layout params.
    return ViewDataBinding.<ModelLearnCourseHistoryBinding>inflateInternal(inflater, R.layout.model_learn_course_history, null, false, component);
  }

  public static ModelLearnCourseHistoryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ModelLearnCourseHistoryBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind returns a ViewDataBinding chosen by the model_learn_course_history layout id,
    // so the result is cast to this type.
    return (ModelLearnCourseHistoryBinding)bind(component, view, R.layout.model_learn_course_history);
  }
}
