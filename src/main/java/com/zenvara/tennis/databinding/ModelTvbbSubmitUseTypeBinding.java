/*
 * Exposes the wrap WrapLayout of the model_tvbb_submit_use_type layout as a public field. It
 * supplies static factories that inflate the layout or find the binding of an existing view.
 * Overloads without a component look up DataBindingUtil's default component and forward to the
 * deprecated overloads, which call inflateInternal or bind with
 * R.layout.model_tvbb_submit_use_type. The constructor only keeps the view passed in by a
 * subclass.
 */
package com.zenvara.tennis.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import am.widget.wraplayout.WrapLayout;
import com.zenvara.tennis.R;

public abstract class ModelTvbbSubmitUseTypeBinding extends ViewDataBinding {
  @NonNull
  public final WrapLayout wrap;

  protected ModelTvbbSubmitUseTypeBinding(Object _bindingComponent, View _root, int _localFieldCount, WrapLayout wrap) {
    super(_bindingComponent, _root, _localFieldCount);
    this.wrap = wrap;
  }

  @NonNull
  public static ModelTvbbSubmitUseTypeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // attachToRoot true also adds the inflated view to root; false uses root only for layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ModelTvbbSubmitUseTypeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ModelTvbbSubmitUseTypeBinding>inflateInternal(inflater, R.layout.model_tvbb_submit_use_type, root, attachToRoot, component);
  }

  @NonNull
  public static ModelTvbbSubmitUseTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ModelTvbbSubmitUseTypeBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ModelTvbbSubmitUseTypeBinding>inflateInternal(inflater, R.layout.model_tvbb_submit_use_type, null, false, component);
  }

  public static ModelTvbbSubmitUseTypeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ModelTvbbSubmitUseTypeBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the binding found for a view inflated from model_tvbb_submit_use_type.
    return (ModelTvbbSubmitUseTypeBinding)bind(component, view, R.layout.model_tvbb_submit_use_type);
  }
}
