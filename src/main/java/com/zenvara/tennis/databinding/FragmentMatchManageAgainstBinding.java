/*
 * Declares typed handles to the views of the fragment_match_manage_against layout and the static
 * entry points that build them. Each factory path ends in ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind with the same layout id, and the concrete binding fills the final view
 * fields through the protected constructor. Callers read the public fields directly once the
 * binding is returned.
 */
package com.zenvara.tennis.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zenvara.tennis.R;

public abstract class FragmentMatchManageAgainstBinding extends ViewDataBinding {
  @NonNull
  public final Button add;

  @NonNull
  public final LinearLayout bottom;

  @NonNull
  public final LinearLayout bottom1;

  @NonNull
  public final LinearLayout empty;

  @NonNull
  public final Button finish;

  @NonNull
  public final ExpandableListView list;

  @NonNull
  public final Button manage;

  /**
   * Stores each view as it is handed in. The subclass decides which view goes to which parameter,
   * so its argument order must match this parameter order, which is alphabetical by field name
   * (add first, manage last).
   */
  protected FragmentMatchManageAgainstBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button add, LinearLayout bottom, LinearLayout bottom1,
      LinearLayout empty, Button finish, ExpandableListView list, Button manage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.add = add;
    this.bottom = bottom;
    this.bottom1 = bottom1;
    this.empty = empty;
    this.finish = finish;
    this.list = list;
    this.manage = manage;
  }

  /**
   * Fills in the default binding component from DataBindingUtil. If root is given with
   * attachToRoot false, the view gets the parent's layout params but is not added to the parent.
   */
  @NonNull
  public static FragmentMatchManageAgainstBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMatchManageAgainstBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentMatchManageAgainstBinding>inflateInternal(inflater, R.layout.fragment_match_manage_against, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentMatchManageAgainstBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The overloads that take an explicit component are marked deprecated, and the component-free
   * overloads forward to them.
   */
  @NonNull
  @Deprecated
  public static FragmentMatchManageAgainstBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentMatchManageAgainstBinding>inflateInternal(inflater, R.layout.fragment_match_manage_against, null, false, component);
  }

  /**
   * Wraps a view tree already inflated from this layout instead of inflating a new one.
   */
  public static FragmentMatchManageAgainstBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMatchManageAgainstBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (FragmentMatchManageAgainstBinding)bind(component, view, R.layout.fragment_match_manage_against);
  }
}
