/*
 * Declares a binding with one TextView, hour, for R.layout.learn_evaluate_bar_content, plus static
 * factories. The inflate overloads go through ViewDataBinding.inflateInternal and the bind
 * overloads through ViewDataBinding.bind. The variants without a component pass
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

public abstract class LearnEvaluateBarContentBinding extends ViewDataBinding {
  @NonNull
  public final TextView hour;

  /**
   * _localFieldCount is handed to ViewDataBinding and sets how many observable fields the binding
   * can track.
   */
  protected LearnEvaluateBarContentBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView hour) {
    super(_bindingComponent, _root, _localFieldCount);
    this.hour = hour;
  }

  @NonNull
  public static LearnEvaluateBarContentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LearnEvaluateBarContentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the given layout id and returns the binding created for it, cast to
    // this type.
    return ViewDataBinding.<LearnEvaluateBarContentBinding>inflateInternal(inflater, R.layout.learn_evaluate_bar_content, root, attachToRoot, component);
  }

  @NonNull
  public static LearnEvaluateBarContentBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and attachToRoot false, so the returned root is not placed in any view
    // group.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LearnEvaluateBarContentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<LearnEvaluateBarContentBinding>inflateInternal(inflater, R.layout.learn_evaluate_bar_content, null, false, component);
  }

  public static LearnEvaluateBarContentBinding bind(@NonNull View view) {
    // Expects a view inflated from learn_evaluate_bar_content; the result is cast to this class.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LearnEvaluateBarContentBinding bind(@NonNull View view, @Nullable Object component) {
    return (LearnEvaluateBarContentBinding)bind(component, view, R.layout.learn_evaluate_bar_content);
  }
}
