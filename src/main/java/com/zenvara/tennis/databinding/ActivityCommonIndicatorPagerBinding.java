/*
 * Holds the views of the indicator pager layout: the included action bar binding, a
 * MagicIndicator, a share container and a ViewPager. Static methods inflate that layout or bind an
 * existing view to it. Each overload without a component passes DataBindingUtil's default
 * component to its deprecated twin, and the twin calls ViewDataBinding with
 * R.layout.activity_common_indicator_pager.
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
import androidx.viewpager.widget.ViewPager;

import com.zenvara.tennis.R;
import net.lucode.hackware.magicindicator.MagicIndicator;

public abstract class ActivityCommonIndicatorPagerBinding extends ViewDataBinding {
  @NonNull
  public final CommonActionbarBinding bar;

  @NonNull
  public final MagicIndicator indicator;

  @NonNull
  public final LinearLayout llShare;

  @NonNull
  public final ViewPager pager;

  /**
   * All fields are final and set once here. Subclasses pass in views they have already found in
   * the inflated tree.
   */
  protected ActivityCommonIndicatorPagerBinding(Object _bindingComponent, View _root, int _localFieldCount, CommonActionbarBinding bar, MagicIndicator indicator, LinearLayout llShare, ViewPager pager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bar = bar;
    // Registering bar as a contained binding lets this binding forward rebinds and lifecycle to
    // the action bar.
    setContainedBinding(this.bar);
    this.indicator = indicator;
    this.llShare = llShare;
    this.pager = pager;
  }

  @NonNull
  public static ActivityCommonIndicatorPagerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCommonIndicatorPagerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the new view is added to root. A null root leaves it detached.
    return ViewDataBinding.<ActivityCommonIndicatorPagerBinding>inflateInternal(inflater, R.layout.activity_common_indicator_pager, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityCommonIndicatorPagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCommonIndicatorPagerBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // This inflates with no parent and attachToRoot false, so the caller must add the returned
    // root view somewhere.
    return ViewDataBinding.<ActivityCommonIndicatorPagerBinding>inflateInternal(inflater, R.layout.activity_common_indicator_pager, null, false, component);
  }

  /**
   * Binds a view that was already inflated from activity_common_indicator_pager.
   */
  public static ActivityCommonIndicatorPagerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCommonIndicatorPagerBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityCommonIndicatorPagerBinding)bind(component, view, R.layout.activity_common_indicator_pager);
  }
}
