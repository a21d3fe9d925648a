/*
 * Declares the typed view references for one layout: an included action bar binding, an image, a
 * list, a refresh container and a state text. Static inflate and bind overloads create or attach
 * an instance for that layout. The default-component overloads forward to the overloads that take
 * a component, and those hand off to ViewDataBinding.
 */
package com.zenvara.tennis.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.andview.refreshview.XRefreshView;
import com.zenvara.tennis.R;

public abstract class ActivityMatchManageSelectVenuesBinding extends ViewDataBinding {
  @NonNull
  public final CommonActionbarBinding bar;

  @NonNull
  public final com.zenvara.tennis.view.common.SelectableRoundedImageView img;

  @NonNull
  public final ListView list;

  @NonNull
  public final XRefreshView refresh;

  @NonNull
  public final TextView state;

  protected ActivityMatchManageSelectVenuesBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CommonActionbarBinding bar,
      com.zenvara.tennis.view.common.SelectableRoundedImageView img, ListView list,
      XRefreshView refresh, TextView state) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bar = bar;
    // Registers bar as a binding nested in this one, so rebind requests from bar are routed
    // through this binding.
    setContainedBinding(this.bar);
    this.img = img;
    this.list = list;
    this.refresh = refresh;
    this.state = state;
  }

  @NonNull
  public static ActivityMatchManageSelectVenuesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMatchManageSelectVenuesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout under root and returns the binding. It attaches the
    // result to root only when attachToRoot is true.
    return ViewDataBinding.<ActivityMatchManageSelectVenuesBinding>inflateInternal(inflater, R.layout.activity_match_manage_select_venues, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityMatchManageSelectVenuesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMatchManageSelectVenuesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent the view is neither attached nor given layout params from a parent, and
    // the caller must add it to a hierarchy.
    return ViewDataBinding.<ActivityMatchManageSelectVenuesBinding>inflateInternal(inflater, R.layout.activity_match_manage_select_venues, null, false, component);
  }

  public static ActivityMatchManageSelectVenuesBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMatchManageSelectVenuesBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Looks up or creates the binding for a view already inflated from this layout. The cast
    // assumes the view really comes from this layout.
    return (ActivityMatchManageSelectVenuesBinding)bind(component, view, R.layout.activity_match_manage_select_venues);
  }
}
