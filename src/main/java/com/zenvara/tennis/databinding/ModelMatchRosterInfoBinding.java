/*
 * Holds the five views of the model_match_roster_info layout, two image views and three text
 * views, as final fields. Static factories inflate that layout or attach to an already inflated
 * view of it. The overloads without a component take DataBindingUtil's default component and
 * delegate to the deprecated overloads, which pass R.layout.model_match_roster_info on to
 * inflateInternal or bind. Only the subclass constructor assigns the fields.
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

public abstract class ModelMatchRosterInfoBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final ImageView ivSex;

  @NonNull
  public final TextView tvCity;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvUserName;

  /**
   * Keeps the views already resolved by the subclass; the field count is passed to ViewDataBinding
   * to size how many observable fields it watches.
   */
  protected ModelMatchRosterInfoBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivIcon, ImageView ivSex, TextView tvCity, TextView tvName, TextView tvUserName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivIcon = ivIcon;
    this.ivSex = ivSex;
    this.tvCity = tvCity;
    this.tvName = tvName;
    this.tvUserName = tvUserName;
  }

  @NonNull
  public static ModelMatchRosterInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // root supplies layout parameters and, when attachToRoot is true, also becomes the new view's
    // parent, matching LayoutInflater.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ModelMatchRosterInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ModelMatchRosterInfoBinding>inflateInternal(inflater, R.layout.model_match_roster_info, root, attachToRoot, component);
  }

  @NonNull
  public static ModelMatchRosterInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given and attachToRoot is false, so the caller attaches the returned view.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ModelMatchRosterInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ModelMatchRosterInfoBinding>inflateInternal(inflater, R.layout.model_match_roster_info, null, false, component);
  }

  public static ModelMatchRosterInfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ModelMatchRosterInfoBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id decides which binding class the lookup builds, or returns, for the view.
    return (ModelMatchRosterInfoBinding)bind(component, view, R.layout.model_match_roster_info);
  }
}
