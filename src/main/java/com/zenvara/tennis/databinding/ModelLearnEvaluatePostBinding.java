/*
 * Exposes the count and title text views and a plain toggle view of the evaluate-post layout. It
 * provides static inflate and bind entry points. Overloads without a component argument forward
 * DataBindingUtil's default component to deprecated overloads. Those overloads inflate or bind
 * R.layout.model_learn_evaluate_post through ViewDataBinding.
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

public abstract class ModelLearnEvaluatePostBinding extends ViewDataBinding {
  @NonNull
  public final TextView count;

  @NonNull
  public final TextView title;

  /**
   * Typed as a plain View, so callers get no widget-specific methods without casting.
   */
  @NonNull
  public final View toggle;

  /**
   * Reached only from a subclass that passes the views in this parameter order.
   */
  protected ModelLearnEvaluatePostBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView count, TextView title, View toggle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.count = count;
    this.title = title;
    this.toggle = toggle;
  }

  @NonNull
  public static ModelLearnEvaluatePostBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // When attachToRoot is true the view is added to root; when false, root only provides layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ModelLearnEvaluatePostBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // The type argument makes inflateInternal return this binding class directly.
    return ViewDataBinding.<ModelLearnEvaluatePostBinding>inflateInternal(inflater, R.layout.model_learn_evaluate_post, root, attachToRoot, component);
  }

  @NonNull
  public static ModelLearnEvaluatePostBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with a null parent and attachToRoot false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ModelLearnEvaluatePostBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflating without a parent leaves the root element's XML layout parameters unapplied.
    return ViewDataBinding.<ModelLearnEvaluatePostBinding>inflateInternal(inflater, R.layout.model_learn_evaluate_post, null, false, component);
  }

  public static ModelLearnEvaluatePostBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ModelLearnEvaluatePostBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from model_learn_evaluate_post for this cast to hold.
    return (ModelLearnEvaluatePostBinding)bind(component, view, R.layout.model_learn_evaluate_post);
  }
}
