/*
 * Exposes the list, refresh container, empty-state layout and tvNotPblic text of the
 * common_xrefresh_list layout as typed fields. The static factories either inflate that layout or
 * attach to an existing view from it. Every inflate path goes through inflateInternal with this
 * layout id, and every bind path goes through the inherited bind. Each returns a concrete subclass
 * instance, because this class is abstract.
 */
package com.zenvara.tennis.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.andview.refreshview.XRefreshView;
import com.zenvara.tennis.R;

public abstract class CommonXrefreshListBinding extends ViewDataBinding {
  @NonNull
  public final ListView list;

  @NonNull
  public final LinearLayout llEmptyView;

  @NonNull
  public final XRefreshView refresh;

  @NonNull
  public final TextView tvNotPblic;

  /**
   * Takes the already-located views in the order list, llEmptyView, refresh, tvNotPblic and stores
   * each one once.
   */
  protected CommonXrefreshListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ListView list, LinearLayout llEmptyView, XRefreshView refresh, TextView tvNotPblic) {
    super(_bindingComponent, _root, _localFieldCount);
    this.list = list;
    this.llEmptyView = llEmptyView;
    this.refresh = refresh;
    this.tvNotPblic = tvNotPblic;
  }

  /**
   * Uses DataBindingUtil's default component; attachToRoot decides whether root receives the
   * inflated hierarchy.
   */
  @NonNull
  public static CommonXrefreshListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates the layout and builds the binding together, with component passed through unchanged.
   */
  @NonNull
  @Deprecated
  public static CommonXrefreshListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CommonXrefreshListBinding>inflateInternal(inflater, R.layout.common_xrefresh_list, root, attachToRoot, component);
  }

  /**
   * Inflates detached with no parent; the caller adds getRoot() to a hierarchy.
   */
  @NonNull
  public static CommonXrefreshListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CommonXrefreshListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<CommonXrefreshListBinding>inflateInternal(inflater, R.layout.common_xrefresh_list, null, false, component);
  }

  public static CommonXrefreshListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CommonXrefreshListBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the inherited bind result; the layout id identifies the layout that view came from.
    return (CommonXrefreshListBinding)bind(component, view, R.layout.common_xrefresh_list);
  }
}
