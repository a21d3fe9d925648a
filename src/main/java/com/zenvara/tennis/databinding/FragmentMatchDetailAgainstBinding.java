/*
 * Gives typed access to four views of the fragment_match_detail_against layout: empty, list, rlBtn
 * and rlList. Static factories either inflate that layout or wrap a view that is already inflated.
 * Every factory ends in a ViewDataBinding call, which builds the concrete subclass and passes it
 * the resolved views. The constructor only stores the views it is given, so the fields are usable
 * as soon as a factory returns.
 */
package com.zenvara.tennis.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zenvara.tennis.R;

public abstract class FragmentMatchDetailAgainstBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout empty;

  @NonNull
  public final ExpandableListView list;

  @NonNull
  public final RelativeLayout rlBtn;

  @NonNull
  public final RelativeLayout rlList;

  /**
   * _localFieldCount is the number of observable objects the binding watches; the concrete
   * subclass passes 0 here.
   */
  protected FragmentMatchDetailAgainstBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout empty, ExpandableListView list, RelativeLayout rlBtn, RelativeLayout rlList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.empty = empty;
    this.list = list;
    this.rlBtn = rlBtn;
    this.rlList = rlList;
  }

  @NonNull
  public static FragmentMatchDetailAgainstBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Supplies the default component from DataBindingUtil and otherwise behaves like the
    // four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMatchDetailAgainstBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root is used only to resolve the inflated view's layout params;
    // when it is true, the view is also added to root.
    return ViewDataBinding.<FragmentMatchDetailAgainstBinding>inflateInternal(inflater, R.layout.fragment_match_detail_against, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentMatchDetailAgainstBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the new root view gets no layout params from a
    // container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMatchDetailAgainstBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // The null root and false flag here match the one-argument overload's promise of a detached
    // view.
    return ViewDataBinding.<FragmentMatchDetailAgainstBinding>inflateInternal(inflater, R.layout.fragment_match_detail_against, null, false, component);
  }

  public static FragmentMatchDetailAgainstBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMatchDetailAgainstBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast narrows the ViewDataBinding that bind returns; the view passed in should be the
    // root of this layout.
    return (FragmentMatchDetailAgainstBinding)bind(component, view, R.layout.fragment_match_detail_against);
  }
}
