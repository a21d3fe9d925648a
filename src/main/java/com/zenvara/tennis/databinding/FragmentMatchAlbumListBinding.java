/*
 * Gives typed fields for fragment_match_album_list: two ImageViews, a RecyclerView, a
 * SmartRefreshLayout and a TextView. The subclass finds these views and hands them to the
 * constructor, which stores them unchanged. The static inflate and bind methods build or attach a
 * binding via the shared ViewDataBinding helpers, using this layout's id and, in the
 * non-deprecated overloads, the default component.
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
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zenvara.tennis.R;

public abstract class FragmentMatchAlbumListBinding extends ViewDataBinding {
  @NonNull
  public final ImageView iv;

  @NonNull
  public final ImageView ivAddImg;

  /**
   * A plain RecyclerView; items appear only once an adapter and a layout manager are set.
   */
  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Kept as a separate field from recyclerView, so refresh state and list contents are handled
   * through two different references.
   */
  @NonNull
  public final SmartRefreshLayout smartRefreshLayout;

  @NonNull
  public final TextView tvAddImg;

  /**
   * Each view is stored as passed, in the fields' alphabetical order.
   */
  protected FragmentMatchAlbumListBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView iv, ImageView ivAddImg, RecyclerView recyclerView, SmartRefreshLayout smartRefreshLayout, TextView tvAddImg) {
    super(_bindingComponent, _root, _localFieldCount);
    this.iv = iv;
    this.ivAddImg = ivAddImg;
    this.recyclerView = recyclerView;
    this.smartRefreshLayout = smartRefreshLayout;
    this.tvAddImg = tvAddImg;
  }

  @NonNull
  public static FragmentMatchAlbumListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Resolves the default component here, so callers avoid the deprecated overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMatchAlbumListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentMatchAlbumListBinding>inflateInternal(inflater, R.layout.fragment_match_album_list, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentMatchAlbumListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMatchAlbumListBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<FragmentMatchAlbumListBinding>inflateInternal(inflater, R.layout.fragment_match_album_list, null, false, component);
  }

  public static FragmentMatchAlbumListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMatchAlbumListBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentMatchAlbumListBinding)bind(component, view, R.layout.fragment_match_album_list);
  }
}
