/*
 * Presents fragment_find's seven views as public final fields: a search EditText, two
 * RecyclerViews, a LinearLayout named llEmpty, an XRefreshView, a TextView and an ImageView. The
 * constructor only stores views the subclass has already found. The static methods inflate a new
 * tree or bind an existing one through the shared ViewDataBinding helpers, using this layout's
 * resource id.
 */
package com.zenvara.tennis.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.andview.refreshview.XRefreshView;
import com.zenvara.tennis.R;

public abstract class FragmentFindBinding extends ViewDataBinding {
  @NonNull
  public final EditText etSearch;

  /**
   * list and tab are both RecyclerViews, so each needs its own adapter and layout manager before
   * it shows items.
   */
  @NonNull
  public final RecyclerView list;

  @NonNull
  public final LinearLayout llEmpty;

  /**
   * An XRefreshView from a refresh library, not a framework widget.
   */
  @NonNull
  public final XRefreshView refresh;

  @NonNull
  public final TextView switchCity;

  @NonNull
  public final RecyclerView tab;

  @NonNull
  public final ImageView userIcon;

  /**
   * Parameters match the field order, which is alphabetical rather than the slot order used by the
   * subclass.
   */
  protected FragmentFindBinding(Object _bindingComponent, View _root, int _localFieldCount, EditText etSearch, RecyclerView list, LinearLayout llEmpty, XRefreshView refresh, TextView switchCity, RecyclerView tab, ImageView userIcon) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etSearch = etSearch;
    this.list = list;
    this.llEmpty = llEmpty;
    this.refresh = refresh;
    this.switchCity = switchCity;
    this.tab = tab;
    this.userIcon = userIcon;
  }

  @NonNull
  public static FragmentFindBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentFindBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentFindBinding>inflateInternal(inflater, R.layout.fragment_find, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentFindBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentFindBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Used when no container is known yet; the root comes back unattached.
    return ViewDataBinding.<FragmentFindBinding>inflateInternal(inflater, R.layout.fragment_find, null, false, component);
  }

  public static FragmentFindBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentFindBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentFindBinding)bind(component, view, R.layout.fragment_find);
  }
}
