/*
 * Gives typed access to the teaching duty layout's background image, text and a plain View, and
 * offers the static inflate and bind methods for model_teaching_duty. Each overload reaches
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with that resource, so the library
 * selects the concrete binding. The non-deprecated overloads supply DataBindingUtil's default
 * component. The fields are final and filled once by the protected constructor.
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

public abstract class ModelTeachingDutyBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final TextView text;

  @NonNull
  public final View vShow;

  /**
   * Subclasses pass ivBg, text and vShow in this order. vShow is typed as View, so any view type
   * is accepted there.
   */
  protected ModelTeachingDutyBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivBg, TextView text, View vShow) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBg = ivBg;
    this.text = text;
    this.vShow = vShow;
  }

  @NonNull
  public static ModelTeachingDutyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Fills in the default component before delegating.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ModelTeachingDutyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the view to root. False uses root only for layout parameters.
    return ViewDataBinding.<ModelTeachingDutyBinding>inflateInternal(inflater, R.layout.model_teaching_duty, root, attachToRoot, component);
  }

  @NonNull
  public static ModelTeachingDutyBinding inflate(@NonNull LayoutInflater inflater) {
    // Continues to the parentless overload below.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ModelTeachingDutyBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // The result has no parent and no container layout parameters.
    return ViewDataBinding.<ModelTeachingDutyBinding>inflateInternal(inflater, R.layout.model_teaching_duty, null, false, component);
  }

  public static ModelTeachingDutyBinding bind(@NonNull View view) {
    // The view given must be this layout's root.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ModelTeachingDutyBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on model_teaching_duty's binding being of this type.
    return (ModelTeachingDutyBinding)bind(component, view, R.layout.model_teaching_duty);
  }
}
