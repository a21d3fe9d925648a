/*
 * Holds typed references to the roster info screen's views: the included action bar binding, an
 * ImageView, a ListView and a TextView. The static inflate and bind methods produce an instance
 * for layout activity_match_detail_roster_info. ActivityMatchDetailRosterInfoBindingImpl locates
 * the views and passes them to the constructor, which assigns each one once.
 */
package com.zenvara.tennis.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zenvara.tennis.R;

public abstract class ActivityMatchDetailRosterInfoBinding extends ViewDataBinding {
  @NonNull
  public final CommonActionbarBinding bar;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final ListView list;

  @NonNull
  public final TextView tvName;

  protected ActivityMatchDetailRosterInfoBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CommonActionbarBinding bar, ImageView ivIcon, ListView list,
      TextView tvName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bar = bar;
    // Links bar to this binding, so rebinds that the action bar requests run through this
    // binding's pass.
    setContainedBinding(this.bar);
    this.ivIcon = ivIcon;
    this.list = list;
    this.tvName = tvName;
  }

  @NonNull
  public static ActivityMatchDetailRosterInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Fills in the default component, then inflates activity_match_detail_roster_info under
    // parent. The root is attached only when attachToParent is true.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMatchDetailRosterInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<ActivityMatchDetailRosterInfoBinding>inflateInternal(inflater, R.layout.activity_match_detail_roster_info, parent, attachToParent, component);
  }

  @NonNull
  public static ActivityMatchDetailRosterInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMatchDetailRosterInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Parent is null and attach is false, so the returned root stands alone until the caller adds
    // it.
    return ViewDataBinding.<ActivityMatchDetailRosterInfoBinding>inflateInternal(inflater, R.layout.activity_match_detail_roster_info, null, false, component);
  }

  public static ActivityMatchDetailRosterInfoBinding bind(@NonNull View view) {
    // Wraps a view already inflated from this layout instead of inflating a new tree.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMatchDetailRosterInfoBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ActivityMatchDetailRosterInfoBinding)bind(component, view, R.layout.activity_match_detail_roster_info);
  }
}
