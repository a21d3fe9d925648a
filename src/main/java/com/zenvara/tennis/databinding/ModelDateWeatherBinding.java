/*
 * Holds five views with ids from model_date_weather: two text views (date, week), an image view
 * (weather), a LinearLayout (lweek) and a plain View (indicator). The subclass finds them in the
 * inflated tree and passes them to the constructor, which only stores them. inflate creates the
 * tree and binding together, and bind wraps a tree that is already inflated. The overloads without
 * a component forward with DataBindingUtil's default component, and all of them use this layout
 * id.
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

public abstract class ModelDateWeatherBinding extends ViewDataBinding {
  @NonNull
  public final TextView date;

  /**
   * Typed as a plain View, so only View methods such as visibility or background are available
   * without a cast.
   */
  @NonNull
  public final View indicator;

  /**
   * Exposed as a LinearLayout, so it can be used as a container as well as a view.
   */
  @NonNull
  public final LinearLayout lweek;

  @NonNull
  public final ImageView weather;

  @NonNull
  public final TextView week;

  /**
   * Parameters come in name order. The subclass maps them from slots 3, 5, 1, 4 and 2 in turn.
   */
  protected ModelDateWeatherBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView date, View indicator, LinearLayout lweek, ImageView weather, TextView week) {
    super(_bindingComponent, _root, _localFieldCount);
    this.date = date;
    this.indicator = indicator;
    this.lweek = lweek;
    this.weather = weather;
    this.week = week;
  }

  @NonNull
  public static ModelDateWeatherBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ModelDateWeatherBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the tree is added to root. With false, root only provides layout
    // parameters.
    return ViewDataBinding.<ModelDateWeatherBinding>inflateInternal(inflater, R.layout.model_date_weather, root, attachToRoot, component);
  }

  @NonNull
  public static ModelDateWeatherBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ModelDateWeatherBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With no parent, the returned root is detached and must be added to a container by the
    // caller.
    return ViewDataBinding.<ModelDateWeatherBinding>inflateInternal(inflater, R.layout.model_date_weather, null, false, component);
  }

  public static ModelDateWeatherBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ModelDateWeatherBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of an inflated model_date_weather tree. The result is cast to this
    // type.
    return (ModelDateWeatherBinding)bind(component, view, R.layout.model_date_weather);
  }
}
