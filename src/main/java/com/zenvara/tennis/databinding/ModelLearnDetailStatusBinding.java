/*
 * Exposes the single status text view of the detail-status layout. It provides the usual inflate
 * and bind entry points: each one without a component argument passes DataBindingUtil's default
 * component to a deprecated overload. That overload inflates or binds
 * R.layout.model_learn_detail_status through the base class.
 */
package com.zenvara.tennis.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zenvara.tennis.R;

public abstract class ModelLearnDetailStatusBinding extends ViewDataBinding {
  @NonNull
  public final TextView status;

  /**
   * Only a subclass can call this, and it supplies the view already found in the inflated tree.
   */
  protected ModelLearnDetailStatusBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView status) {
    super(_bindingComponent, _root, _localFieldCount);
    this.status = status;
  }

  @NonNull
  public static ModelLearnDetailStatusBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // When attachToRoot is true, the view is added to root; otherwise root only lends its layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ModelLearnDetailStatusBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // inflateInternal performs the inflation and returns the binding typed as this class.
    return ViewDataBinding.<ModelLearnDetailStatusBinding>inflateInternal(inflater, R.layout.model_learn_detail_status, root, attachToRoot, component);
  }

  @NonNull
  public static ModelLearnDetailStatusBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with a null parent and attachToRoot false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ModelLearnDetailStatusBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With no parent, XML layout parameters of the root element are ignored until the view is
    // placed in a container.
    return ViewDataBinding.<ModelLearnDetailStatusBinding>inflateInternal(inflater, R.layout.model_learn_detail_status, null, false, component);
  }

  public static ModelLearnDetailStatusBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ModelLearnDetailStatusBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast only succeeds for a view inflated from model_learn_detail_status.
    return (ModelLearnDetailStatusBinding)bind(component, view, R.layout.model_learn_detail_status);
  }
}
