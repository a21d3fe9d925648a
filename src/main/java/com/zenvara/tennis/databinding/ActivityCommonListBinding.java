/*
 * Exposes the views of the activity_common_list layout as typed fields (an included action bar
 * binding, a list and a refresh container) and offers static factories that either inflate that
 * layout or attach to an already inflated view. Each factory without a component argument forwards
 * to its deprecated twin with the default binding component, and that twin does the work through
 * the base class.
 */
package com.zenvara.tennis.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.andview.refreshview.XRefreshView;
import com.zenvara.tennis.R;

public abstract class ActivityCommonListBinding extends ViewDataBinding {
  @NonNull
  public final CommonActionbarBinding bar;

  @NonNull
  public final ListView list;

  @NonNull
  public final XRefreshView refresh;

  protected ActivityCommonListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CommonActionbarBinding bar, ListView list, XRefreshView refresh) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bar = bar;
    // Registering the included action bar as a contained binding ties its rebinds to this
    // binding's own rebind pass.
    setContainedBinding(this.bar);
    this.list = list;
    this.refresh = refresh;
  }

  @NonNull
  public static ActivityCommonListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default binding component is filled in here; attachToRoot decides whether the new tree
    // is added to root or only sized against it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCommonListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ActivityCommonListBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_common_list, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityCommonListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCommonListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and never attaches, so the caller must place the returned root view
    // itself.
    return (ActivityCommonListBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_common_list, null, false, component);
  }

  public static ActivityCommonListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCommonListBinding bind(@NonNull View view, @Nullable Object component) {
    // Reuses an existing view tree instead of inflating, looking it up by the activity_common_list
    // layout id.
    return (ActivityCommonListBinding)bind(component, view, R.layout.activity_common_list);
  }
}
