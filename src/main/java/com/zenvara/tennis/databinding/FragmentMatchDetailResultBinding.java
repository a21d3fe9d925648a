/*
 * Gives typed access to six views of the fragment_match_detail_result layout: an empty
 * placeholder, a share image, a ListView, a data container and two text views. Static factories
 * inflate the layout or bind to an existing root. Each factory delegates to ViewDataBinding, which
 * creates the concrete subclass. The constructor only stores the views that subclass resolves.
 */
package com.zenvara.tennis.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zenvara.tennis.R;

public abstract class FragmentMatchDetailResultBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout empty;

  @NonNull
  public final ImageView ivShare;

  @NonNull
  public final ListView list;

  @NonNull
  public final LinearLayout llData;

  @NonNull
  public final TextView tvMatchCategory;

  @NonNull
  public final TextView tvMatchName;

  /**
   * _localFieldCount counts the observable objects watched by the binding; the concrete subclass
   * passes 0.
   */
  protected FragmentMatchDetailResultBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout empty, ImageView ivShare, ListView list, LinearLayout llData, TextView tvMatchCategory, TextView tvMatchName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.empty = empty;
    this.ivShare = ivShare;
    this.list = list;
    this.llData = llData;
    this.tvMatchCategory = tvMatchCategory;
    this.tvMatchName = tvMatchName;
  }

  @NonNull
  public static FragmentMatchDetailResultBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the default component from DataBindingUtil and otherwise matches the four-argument
    // overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMatchDetailResultBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root is used only to resolve layout params; with true, the inflated
    // view is also added to root.
    return ViewDataBinding.<FragmentMatchDetailResultBinding>inflateInternal(inflater, R.layout.fragment_match_detail_result, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentMatchDetailResultBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with the default component and no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMatchDetailResultBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null root and a false flag leave the view detached, with no container-derived layout
    // params.
    return ViewDataBinding.<FragmentMatchDetailResultBinding>inflateInternal(inflater, R.layout.fragment_match_detail_result, null, false, component);
  }

  public static FragmentMatchDetailResultBinding bind(@NonNull View view) {
    // Delegates to the two-argument bind with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMatchDetailResultBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast narrows the ViewDataBinding returned by bind; the view should be the root of the
    // result layout.
    return (FragmentMatchDetailResultBinding)bind(component, view, R.layout.fragment_match_detail_result);
  }
}
