/*
 * Holds the image, the name text and the sign button of the model_teaching_venues layout as final
 * fields. Static factories either inflate R.layout.model_teaching_venues into a fresh tree or bind
 * to a view already inflated from it. Each factory without a component parameter looks up
 * DataBindingUtil.getDefaultComponent() and forwards to the deprecated overload that accepts one.
 */
package com.zenvara.tennis.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zenvara.tennis.R;

public abstract class ModelTeachingVenuesBinding extends ViewDataBinding {
  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView name;

  @NonNull
  public final Button sign;

  /**
   * The fields are final, so these views cannot be replaced after construction.
   */
  protected ModelTeachingVenuesBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView image, TextView name, Button sign) {
    super(_bindingComponent, _root, _localFieldCount);
    this.image = image;
    this.name = name;
    this.sign = sign;
  }

  @NonNull
  public static ModelTeachingVenuesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Reaches inflateInternal through the deprecated overload, with the default component filled
    // in.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ModelTeachingVenuesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ModelTeachingVenuesBinding>inflateInternal(inflater, R.layout.model_teaching_venues, root, attachToRoot, component);
  }

  @NonNull
  public static ModelTeachingVenuesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ModelTeachingVenuesBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With a null parent and attachToRoot false, the caller is responsible for attaching the
    // returned view.
    return ViewDataBinding.<ModelTeachingVenuesBinding>inflateInternal(inflater, R.layout.model_teaching_venues, null, false, component);
  }

  public static ModelTeachingVenuesBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ModelTeachingVenuesBinding bind(@NonNull View view, @Nullable Object component) {
    // Hands the view and this layout's id to the base bind and casts the result to this type.
    return (ModelTeachingVenuesBinding)bind(component, view, R.layout.model_teaching_venues);
  }
}
