/*
 * Holds typed references to the participant row's text and two image views, and provides the
 * inflate and bind methods that build them from model_participant. Every overload routes to
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with that resource. The non-deprecated
 * overloads first insert DataBindingUtil's default component. The three final fields are set once
 * by the protected constructor, which a concrete subclass calls after casting the views it found.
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

public abstract class ModelParticipantBinding extends ViewDataBinding {
  @NonNull
  public final TextView desc;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final ImageView ownner;

  /**
   * Subclasses must supply desc, icon and ownner in this order. icon and ownner are both
   * ImageViews, so a swap would not be caught by the types.
   */
  protected ModelParticipantBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView desc, ImageView icon, ImageView ownner) {
    super(_bindingComponent, _root, _localFieldCount);
    this.desc = desc;
    this.icon = icon;
    this.ownner = ownner;
  }

  @NonNull
  public static ModelParticipantBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Fills in the default component, then delegates.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ModelParticipantBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the view is also added to root or only gets its layout
    // parameters.
    return ViewDataBinding.<ModelParticipantBinding>inflateInternal(inflater, R.layout.model_participant, root, attachToRoot, component);
  }

  @NonNull
  public static ModelParticipantBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ModelParticipantBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent, so the result is detached.
    return ViewDataBinding.<ModelParticipantBinding>inflateInternal(inflater, R.layout.model_participant, null, false, component);
  }

  public static ModelParticipantBinding bind(@NonNull View view) {
    // The view must be this layout's root.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ModelParticipantBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast depends on the binding created for model_participant being of this type.
    return (ModelParticipantBinding)bind(component, view, R.layout.model_participant);
  }
}
