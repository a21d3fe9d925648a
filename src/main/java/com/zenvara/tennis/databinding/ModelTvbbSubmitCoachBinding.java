/*
 * Exposes the coachList RecyclerView of the model_tvbb_submit_coach layout as a public field. It
 * also provides static factories that inflate the layout or find the binding of an existing view.
 * Overloads without a component look up DataBindingUtil's default component and forward it to the
 * deprecated overloads, which call inflateInternal or bind with R.layout.model_tvbb_submit_coach.
 * The constructor just stores the view a subclass hands over.
 */
package com.zenvara.tennis.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.zenvara.tennis.R;

public abstract class ModelTvbbSubmitCoachBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView coachList;

  protected ModelTvbbSubmitCoachBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView coachList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.coachList = coachList;
  }

  @NonNull
  public static ModelTvbbSubmitCoachBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ModelTvbbSubmitCoachBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ModelTvbbSubmitCoachBinding>inflateInternal(inflater, R.layout.model_tvbb_submit_coach, root, attachToRoot, component);
  }

  @NonNull
  public static ModelTvbbSubmitCoachBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ModelTvbbSubmitCoachBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller adds the returned root to a
    // container itself.
    return ViewDataBinding.<ModelTvbbSubmitCoachBinding>inflateInternal(inflater, R.layout.model_tvbb_submit_coach, null, false, component);
  }

  public static ModelTvbbSubmitCoachBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ModelTvbbSubmitCoachBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the binding found for a view inflated from model_tvbb_submit_coach.
    return (ModelTvbbSubmitCoachBinding)bind(component, view, R.layout.model_tvbb_submit_coach);
  }
}
