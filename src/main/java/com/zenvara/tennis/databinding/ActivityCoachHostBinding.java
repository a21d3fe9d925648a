/*
 * Exposes the views of the coach host layout as non-null fields: the included action bar, a
 * CircleImageView, two ImageViews, two TextViews, a MagicIndicator and a ViewPager. Static
 * factories inflate R.layout.activity_coach_host or bind an existing view to it. The type declares
 * no data variables, and a subclass passes the resolved views to the constructor.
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
import androidx.viewpager.widget.ViewPager;

import com.zenvara.tennis.R;
import com.zenvara.tennis.view.widget.CircleImageView;
import net.lucode.hackware.magicindicator.MagicIndicator;

public abstract class ActivityCoachHostBinding extends ViewDataBinding {
  @NonNull
  public final CommonActionbarBinding bar;

  @NonNull
  public final TextView hours;

  @NonNull
  public final CircleImageView icon;

  @NonNull
  public final MagicIndicator indicator;

  @NonNull
  public final ImageView ivTag;

  @NonNull
  public final ViewPager pager;

  @NonNull
  public final ImageView sex;

  @NonNull
  public final TextView userName;

  protected ActivityCoachHostBinding(Object _bindingComponent, View _root, int _localFieldCount, CommonActionbarBinding bar, TextView hours, CircleImageView icon, MagicIndicator indicator, ImageView ivTag, ViewPager pager, ImageView sex, TextView userName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bar = bar;
    // Links the action bar binding to this one as its container.
    setContainedBinding(this.bar);
    this.hours = hours;
    this.icon = icon;
    this.indicator = indicator;
    this.ivTag = ivTag;
    this.pager = pager;
    this.sex = sex;
    this.userName = userName;
  }

  @NonNull
  public static ActivityCoachHostBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Default-component variant of the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCoachHostBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Inflates into root when one is given. attachToRoot decides whether the new view is added to
    // it.
    return ViewDataBinding.<ActivityCoachHostBinding>inflateInternal(inflater, R.layout.activity_coach_host, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityCoachHostBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCoachHostBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflated with no parent and not attached, so the caller must add the root view itself.
    return ViewDataBinding.<ActivityCoachHostBinding>inflateInternal(inflater, R.layout.activity_coach_host, null, false, component);
  }

  public static ActivityCoachHostBinding bind(@NonNull View view) {
    // Uses the default binding component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCoachHostBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from R.layout.activity_coach_host for the cast to hold.
    return (ActivityCoachHostBinding)bind(component, view, R.layout.activity_coach_host);
  }
}
