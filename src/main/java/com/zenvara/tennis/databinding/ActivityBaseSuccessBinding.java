/*
 * Abstract data binding for the activity_base_success layout. It exposes the included action bar,
 * an image, title and message texts, and two buttons as non-null final fields. The overloads
 * without a component route through the deprecated ones with DataBindingUtil's default component,
 * and those reach inflateInternal or bind with this layout id.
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

public abstract class ActivityBaseSuccessBinding extends ViewDataBinding {
  @NonNull
  public final CommonActionbarBinding bar;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView message;

  @NonNull
  public final Button navigate;

  @NonNull
  public final Button positive;

  @NonNull
  public final TextView title;

  /**
   * The subclass passes a local field count of 1 for the included bar, and passes the views in
   * this parameter order, which is not the order of their slots.
   */
  protected ActivityBaseSuccessBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CommonActionbarBinding bar, ImageView image, TextView message, Button navigate,
      Button positive, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bar = bar;
    // The bar is attached as a contained binding so that invalidating and rebinding this binding
    // carries through to it.
    setContainedBinding(this.bar);
    this.image = image;
    this.message = message;
    this.navigate = navigate;
    this.positive = positive;
    this.title = title;
  }

  @NonNull
  public static ActivityBaseSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityBaseSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The parent and attachToRoot are passed through unchanged, so attaching the view is decided
    // by the caller.
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_base_success, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityBaseSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityBaseSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and does not attach, so the caller places the returned root view.
    return ViewDataBinding.<ActivityBaseSuccessBinding>inflateInternal(inflater, R.layout.activity_base_success, null, false, component);
  }

  public static ActivityBaseSuccessBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityBaseSuccessBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for views inflated from activity_base_success, whose id bind uses to
    // find the binding class.
    return (ActivityBaseSuccessBinding)bind(component, view, R.layout.activity_base_success);
  }
}
