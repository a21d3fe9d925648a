/*
 * Exposes the icon, name and state views of the model_tv_today_coach layout as public fields and
 * provides static ways to create or find a binding for it. Overloads without a component fetch
 * DataBindingUtil's default component and delegate to the deprecated overloads that take one
 * explicitly. Those overloads call inflateInternal or bind with R.layout.model_tv_today_coach. The
 * constructor only stores the views handed over by a subclass.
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

public abstract class ModelTvTodayCoachBinding extends ViewDataBinding {
  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView state;

  protected ModelTvTodayCoachBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView icon, TextView name, TextView state) {
    super(_bindingComponent, _root, _localFieldCount);
    this.icon = icon;
    this.name = name;
    this.state = state;
  }

  @NonNull
  public static ModelTvTodayCoachBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // root supplies layout parameters for the inflated view; attachToRoot decides whether the view
    // is also added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ModelTvTodayCoachBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ModelTvTodayCoachBinding>inflateInternal(inflater, R.layout.model_tv_today_coach, root, attachToRoot, component);
  }

  @NonNull
  public static ModelTvTodayCoachBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ModelTvTodayCoachBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ModelTvTodayCoachBinding>inflateInternal(inflater, R.layout.model_tv_today_coach, null, false, component);
  }

  public static ModelTvTodayCoachBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ModelTvTodayCoachBinding bind(@NonNull View view, @Nullable Object component) {
    // Finds the binding for a view already inflated from model_tv_today_coach and casts it to this
    // type.
    return (ModelTvTodayCoachBinding)bind(component, view, R.layout.model_tv_today_coach);
  }
}
