/*
 * Gives typed access to the icon image and to the name and count text views of the
 * model_teaching_task_detail_user layout. The static inflate overloads create a new view tree from
 * R.layout.model_teaching_task_detail_user, and bind wraps an existing one. The overloads that
 * lack a component argument supply DataBindingUtil.getDefaultComponent() and defer to the
 * deprecated versions, which call the ViewDataBinding helpers that return the binding.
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

public abstract class ModelTeachingTaskDetailUserBinding extends ViewDataBinding {
  @NonNull
  public final TextView count;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView name;

  /**
   * count and name are both TextViews, so a subclass must keep this order; swapping them still
   * compiles but puts each text in the other view.
   */
  protected ModelTeachingTaskDetailUserBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView count, ImageView icon, TextView name) {
    super(_bindingComponent, _root, _localFieldCount);
    this.count = count;
    this.icon = icon;
    this.name = name;
  }

  @NonNull
  public static ModelTeachingTaskDetailUserBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ModelTeachingTaskDetailUserBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the new view to root at once, while false uses root only for layout
    // parameters.
    return ViewDataBinding.<ModelTeachingTaskDetailUserBinding>inflateInternal(inflater, R.layout.model_teaching_task_detail_user, root, attachToRoot, component);
  }

  @NonNull
  public static ModelTeachingTaskDetailUserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ModelTeachingTaskDetailUserBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent is given, so the view is returned detached.
    return ViewDataBinding.<ModelTeachingTaskDetailUserBinding>inflateInternal(inflater, R.layout.model_teaching_task_detail_user, null, false, component);
  }

  public static ModelTeachingTaskDetailUserBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ModelTeachingTaskDetailUserBinding bind(@NonNull View view, @Nullable Object component) {
    return (ModelTeachingTaskDetailUserBinding)bind(component, view, R.layout.model_teaching_task_detail_user);
  }
}
