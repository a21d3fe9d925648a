/*
 * Exposes the eight views of the model_match_equal_score layout as public final fields, including
 * llParent, which is the layout's own root. The static inflate overloads create the tree through
 * ViewDataBinding.inflateInternal, and the bind overloads wrap a tree that already exists. Both
 * fall back to DataBindingUtil.getDefaultComponent() when no component is given, and the overloads
 * that take one are deprecated.
 */
package com.zenvara.tennis.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zenvara.tennis.R;

public abstract class ModelMatchEqualScoreBinding extends ViewDataBinding {
  @NonNull
  public final TextView category;

  @NonNull
  public final ImageView img;

  @NonNull
  public final TextView joinState;

  @NonNull
  public final LinearLayout llParent;

  @NonNull
  public final TextView pattern;

  @NonNull
  public final TextView state;

  @NonNull
  public final TextView time;

  @NonNull
  public final TextView title;

  /**
   * Fields are filled from positional parameters, so a subclass must keep this order and these
   * types exactly.
   */
  protected ModelMatchEqualScoreBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView category, ImageView img, TextView joinState, LinearLayout llParent, TextView pattern, TextView state, TextView time, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.category = category;
    this.img = img;
    this.joinState = joinState;
    this.llParent = llParent;
    this.pattern = pattern;
    this.state = state;
    this.time = time;
    this.title = title;
  }

  @NonNull
  public static ModelMatchEqualScoreBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the component registered with DataBindingUtil.setDefaultComponent, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ModelMatchEqualScoreBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the new view to root; false only borrows root's layout parameters.
    return ViewDataBinding.<ModelMatchEqualScoreBinding>inflateInternal(inflater, R.layout.model_match_equal_score, root, attachToRoot, component);
  }

  @NonNull
  public static ModelMatchEqualScoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ModelMatchEqualScoreBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent is given, so the view comes back detached and without its XML root layout
    // parameters.
    return ViewDataBinding.<ModelMatchEqualScoreBinding>inflateInternal(inflater, R.layout.model_match_equal_score, null, false, component);
  }

  public static ModelMatchEqualScoreBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ModelMatchEqualScoreBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is valid only for a view inflated from model_match_equal_score.
    return (ModelMatchEqualScoreBinding)bind(component, view, R.layout.model_match_equal_score);
  }
}
