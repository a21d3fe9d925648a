/*
 * Exposes the three views of the model_find_tab layout as public fields and offers static ways to
 * get the binding. Every inflate overload ends in inflateInternal for that layout, and bind wraps
 * a view already inflated from it. Overloads without a component argument fill in
 * DataBindingUtil.getDefaultComponent().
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

public abstract class ModelFindTabBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ic;

  @NonNull
  public final View indicator;

  @NonNull
  public final TextView label;

  /**
   * Views arrive already located in the layout. _localFieldCount is the number of observable
   * fields the base class tracks, and ModelFindTabBindingImpl passes 0.
   */
  protected ModelFindTabBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ic, View indicator, TextView label) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ic = ic;
    this.indicator = indicator;
    this.label = label;
  }

  @NonNull
  public static ModelFindTabBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ModelFindTabBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ModelFindTabBinding>inflateInternal(inflater, R.layout.model_find_tab, root, attachToRoot, component);
  }

  @NonNull
  public static ModelFindTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ModelFindTabBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With a null parent and attachToRoot false, the view comes back detached and gets no layout
    // params from a container.
    return ViewDataBinding.<ModelFindTabBinding>inflateInternal(inflater, R.layout.model_find_tab, null, false, component);
  }

  public static ModelFindTabBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ModelFindTabBinding bind(@NonNull View view, @Nullable Object component) {
    // The base class picks the binding by the model_find_tab layout id, and its ViewDataBinding
    // result is cast to this type.
    return (ModelFindTabBinding)bind(component, view, R.layout.model_find_tab);
  }
}
