/*
 * Exposes the button, the image and five text views of the model_teaching_task layout as final
 * fields, which a subclass constructor sets once. Instances come from the static inflate
 * overloads, which build a new view tree from R.layout.model_teaching_task, or from bind, which
 * wraps a view already inflated from it. Each overload without a component argument fetches
 * DataBindingUtil.getDefaultComponent() and forwards to the deprecated form that takes one.
 */
package com.zenvara.tennis.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zenvara.tennis.R;

public abstract class ModelTeachingTaskBinding extends ViewDataBinding {
  @NonNull
  public final Button done;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final TextView sn;

  @NonNull
  public final TextView state;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvType;

  /**
   * The views arrive in alphabetical field order, and five of them share the TextView type, so a
   * subclass that swaps two of those still compiles.
   */
  protected ModelTeachingTaskBinding(Object _bindingComponent, View _root, int _localFieldCount, Button done, ImageView ivIcon, TextView sn, TextView state, TextView tvName, TextView tvTime, TextView tvType) {
    super(_bindingComponent, _root, _localFieldCount);
    this.done = done;
    this.ivIcon = ivIcon;
    this.sn = sn;
    this.state = state;
    this.tvName = tvName;
    this.tvTime = tvTime;
    this.tvType = tvType;
  }

  @NonNull
  public static ModelTeachingTaskBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // When attachToRoot is false, root only supplies layout parameters and the caller must add the
    // view itself.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ModelTeachingTaskBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ModelTeachingTaskBinding>inflateInternal(inflater, R.layout.model_teaching_task, root, attachToRoot, component);
  }

  @NonNull
  public static ModelTeachingTaskBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ModelTeachingTaskBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent means the returned view gets no layout parameters from a parent.
    return ViewDataBinding.<ModelTeachingTaskBinding>inflateInternal(inflater, R.layout.model_teaching_task, null, false, component);
  }

  public static ModelTeachingTaskBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ModelTeachingTaskBinding bind(@NonNull View view, @Nullable Object component) {
    // Passes this layout's id so the base call builds the binding for it, then casts the result to
    // this type.
    return (ModelTeachingTaskBinding)bind(component, view, R.layout.model_teaching_task);
  }
}
