/*
 * Gives typed access to five views of the fragment_match_detail_roster layout: a count text, a
 * NetImageView, a RecyclerView, a button container and a button. Static factories inflate the
 * layout or attach to an existing root. Each factory passes through ViewDataBinding, which builds
 * the concrete subclass with the views already found. The constructor only copies those views into
 * final fields.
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
import androidx.recyclerview.widget.RecyclerView;

import com.syvolio.man.widget.NetImageView;
import com.zenvara.tennis.R;

public abstract class FragmentMatchDetailRosterBinding extends ViewDataBinding {
  @NonNull
  public final TextView count;

  @NonNull
  public final NetImageView ivQm;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final LinearLayout llBtn;

  @NonNull
  public final Button managerRoster;

  /**
   * The views arrive resolved; this constructor only stores them after the superclass records the
   * root and the local field count.
   */
  protected FragmentMatchDetailRosterBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView count, NetImageView ivQm, RecyclerView list, LinearLayout llBtn, Button managerRoster) {
    super(_bindingComponent, _root, _localFieldCount);
    this.count = count;
    this.ivQm = ivQm;
    this.list = list;
    this.llBtn = llBtn;
    this.managerRoster = managerRoster;
  }

  @NonNull
  public static FragmentMatchDetailRosterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Supplies the default component from DataBindingUtil and defers to the four-argument
    // overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMatchDetailRosterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root only supplies layout params; when it is true, the inflated
    // view is also added to root.
    return ViewDataBinding.<FragmentMatchDetailRosterBinding>inflateInternal(inflater, R.layout.fragment_match_detail_roster, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentMatchDetailRosterBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates a detached view using the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMatchDetailRosterBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null root and a false flag give a view with no parent and no container-derived layout
    // params.
    return ViewDataBinding.<FragmentMatchDetailRosterBinding>inflateInternal(inflater, R.layout.fragment_match_detail_roster, null, false, component);
  }

  public static FragmentMatchDetailRosterBinding bind(@NonNull View view) {
    // Delegates to the two-argument bind with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMatchDetailRosterBinding bind(@NonNull View view, @Nullable Object component) {
    // Narrows the ViewDataBinding that bind returns; the view should be the root of the roster
    // layout.
    return (FragmentMatchDetailRosterBinding)bind(component, view, R.layout.fragment_match_detail_roster);
  }
}
