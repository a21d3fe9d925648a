/*
 * Provides typed handles for the ranking row's six views, including the root LinearLayout exposed
 * as llBg and a plain View named viewpoint. It also provides the static inflate and bind methods
 * for model_ranking. Every overload ends in ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind with that resource, and the non-deprecated ones add DataBindingUtil's
 * default component first. All fields are final and assigned in the protected constructor.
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

public abstract class ModelRankingBinding extends ViewDataBinding {
  @NonNull
  public final ImageView icon;

  @NonNull
  public final LinearLayout llBg;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView num;

  @NonNull
  public final TextView tvScore;

  @NonNull
  public final View viewpoint;

  /**
   * The parameter order is icon, llBg, name, num, tvScore, viewpoint, and subclasses must keep it.
   * name, num and tvScore are all TextViews, so their order is not checked by type.
   */
  protected ModelRankingBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView icon, LinearLayout llBg, TextView name, TextView num, TextView tvScore, View viewpoint) {
    super(_bindingComponent, _root, _localFieldCount);
    this.icon = icon;
    this.llBg = llBg;
    this.name = name;
    this.num = num;
    this.tvScore = tvScore;
    this.viewpoint = viewpoint;
  }

  @NonNull
  public static ModelRankingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Supplies the default component for callers.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ModelRankingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root is used only for layout parameters.
    return ViewDataBinding.<ModelRankingBinding>inflateInternal(inflater, R.layout.model_ranking, root, attachToRoot, component);
  }

  @NonNull
  public static ModelRankingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ModelRankingBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent, no attachment, and no container layout parameters.
    return ViewDataBinding.<ModelRankingBinding>inflateInternal(inflater, R.layout.model_ranking, null, false, component);
  }

  public static ModelRankingBinding bind(@NonNull View view) {
    // The view must be the root of model_ranking.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ModelRankingBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast trusts that this resource's binding has this type.
    return (ModelRankingBinding)bind(component, view, R.layout.model_ranking);
  }
}
