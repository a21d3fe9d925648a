/*
 * Typed holder for the scale image dialog layout that exposes one ScaleImageView as a final field.
 * It declares no variables, so the caller loads and sets the image through that field. All inflate
 * and bind factories resolve to dialog_scale_image, and the forms without a component pass the
 * default one.
 */
package com.zenvara.tennis.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zenvara.tennis.R;
import com.zenvara.tennis.view.common.ScaleImageView;

public abstract class DialogScaleImageBinding extends ViewDataBinding {
  @NonNull
  public final ScaleImageView image;

  /**
   * The only view field; the subclass passes in the mapped image.
   */
  protected DialogScaleImageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ScaleImageView image) {
    super(_bindingComponent, _root, _localFieldCount);
    this.image = image;
  }

  /**
   * With attachToRoot false, root only supplies layout params and the tree is not added to it.
   */
  @NonNull
  public static DialogScaleImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogScaleImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogScaleImageBinding>inflateInternal(inflater, R.layout.dialog_scale_image, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent.
   */
  @NonNull
  public static DialogScaleImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogScaleImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogScaleImageBinding>inflateInternal(inflater, R.layout.dialog_scale_image, null, false, component);
  }

  /**
   * The view must be the root of a dialog_scale_image layout for the cast in the overload below to
   * hold.
   */
  public static DialogScaleImageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogScaleImageBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogScaleImageBinding)bind(component, view, R.layout.dialog_scale_image);
  }
}
