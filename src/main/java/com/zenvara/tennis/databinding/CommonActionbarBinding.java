/*
 * Declares typed fields for the views of the common_actionbar layout, which several other layouts
 * here include. Static factories inflate that layout or bind a view built from it. The subclass
 * supplies all five views through the protected constructor. Unlike the bindings that include this
 * layout, it holds no nested binding of its own.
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

public abstract class CommonActionbarBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final LinearLayout llBack;

  @NonNull
  public final LinearLayout llBarTop;

  @NonNull
  public final TextView tvSubTitle;

  @NonNull
  public final TextView tvTitle;

  /**
   * Arguments follow alphabetical field order. The two LinearLayouts or the two TextViews could be
   * swapped without a compile error.
   */
  protected CommonActionbarBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivBack, LinearLayout llBack, LinearLayout llBarTop, TextView tvSubTitle, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBack = ivBack;
    this.llBack = llBack;
    this.llBarTop = llBarTop;
    this.tvSubTitle = tvSubTitle;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static CommonActionbarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Falls back to DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CommonActionbarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Every inflate overload reaches this method or the null-parent one below.
    return ViewDataBinding.<CommonActionbarBinding>inflateInternal(inflater, R.layout.common_actionbar, root, attachToRoot, component);
  }

  @NonNull
  public static CommonActionbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CommonActionbarBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With no parent, the inflated root stays detached.
    return ViewDataBinding.<CommonActionbarBinding>inflateInternal(inflater, R.layout.common_actionbar, null, false, component);
  }

  public static CommonActionbarBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CommonActionbarBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from common_actionbar, since that layout id picks the binding that is
    // built.
    return (CommonActionbarBinding)bind(component, view, R.layout.common_actionbar);
  }
}
