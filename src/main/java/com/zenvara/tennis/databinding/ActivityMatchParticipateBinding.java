/*
 * Holds typed references for a layout with two included bindings, an action bar and a balance
 * item, plus a LinearLayout and a RecyclerView. Static inflate and bind overloads create or attach
 * an instance for that layout. The default-component forms forward to the component forms, which
 * call ViewDataBinding with this layout's id.
 */
package com.zenvara.tennis.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.zenvara.tennis.R;

public abstract class ActivityMatchParticipateBinding extends ViewDataBinding {
  @NonNull
  public final ItemMatchBalanceBinding balance;

  @NonNull
  public final CommonActionbarBinding bar;

  @NonNull
  public final LinearLayout lb;

  @NonNull
  public final RecyclerView list;

  protected ActivityMatchParticipateBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ItemMatchBalanceBinding balance, CommonActionbarBinding bar,
      LinearLayout lb, RecyclerView list) {
    super(_bindingComponent, _root, _localFieldCount);
    this.balance = balance;
    // Registers balance and then bar as nested bindings, so rebind requests from either are routed
    // through this binding.
    setContainedBinding(this.balance);
    this.bar = bar;
    setContainedBinding(this.bar);
    this.lb = lb;
    this.list = list;
  }

  @NonNull
  public static ActivityMatchParticipateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMatchParticipateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the layout under root and attaches it only when attachToRoot is true.
    return ViewDataBinding.<ActivityMatchParticipateBinding>inflateInternal(inflater, R.layout.activity_match_participate, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityMatchParticipateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMatchParticipateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent the result is not attached, and the caller must add it to a hierarchy.
    return ViewDataBinding.<ActivityMatchParticipateBinding>inflateInternal(inflater, R.layout.activity_match_participate, null, false, component);
  }

  public static ActivityMatchParticipateBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMatchParticipateBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Expects a view from this layout, because the returned binding is cast to this type.
    return (ActivityMatchParticipateBinding)bind(component, view, R.layout.activity_match_participate);
  }
}
