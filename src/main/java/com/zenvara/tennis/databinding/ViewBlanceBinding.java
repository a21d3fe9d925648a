/*
 * Holds the view_blance layout's views: a LinearLayout named balanceParent, a recharge Button and
 * the txtBlance TextView. Callers get an instance from an inflate overload, which creates the
 * layout, or from a bind overload, which wraps a view that is already inflated. Each overload
 * forwards R.layout.view_blance to the library, and the ones without a component use
 * DataBindingUtil's default.
 */
package com.zenvara.tennis.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zenvara.tennis.R;

public abstract class ViewBlanceBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout balanceParent;

  @NonNull
  public final Button btnRecharge;

  @NonNull
  public final TextView txtBlance;

  /**
   * The fields are final and are set once here by the subclass that located the views.
   */
  protected ViewBlanceBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout balanceParent, Button btnRecharge, TextView txtBlance) {
    super(_bindingComponent, _root, _localFieldCount);
    this.balanceParent = balanceParent;
    this.btnRecharge = btnRecharge;
    this.txtBlance = txtBlance;
  }

  @NonNull
  public static ViewBlanceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewBlanceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the new view joins root; otherwise root only supplies layout
    // params and may be null.
    return ViewDataBinding.<ViewBlanceBinding>inflateInternal(inflater, R.layout.view_blance, root, attachToRoot, component);
  }

  @NonNull
  public static ViewBlanceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewBlanceBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ViewBlanceBinding>inflateInternal(inflater, R.layout.view_blance, null, false, component);
  }

  public static ViewBlanceBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewBlanceBinding bind(@NonNull View view, @Nullable Object component) {
    // The result is cast to this type, so the view should be the root of view_blance.
    return (ViewBlanceBinding)bind(component, view, R.layout.view_blance);
  }
}
