/*
 * Typed binding for the item_common_submit_order_product_info layout that exposes three TextViews
 * as fields. The protected constructor takes them in alphabetical field order (desc, time, venues)
 * and keeps them as final fields. Each inflate overload ends in inflateInternal with that layout
 * id, and bind wraps a view already inflated from it. Overloads without a component argument pass
 * DataBindingUtil's default component and otherwise match the component versions.
 */
package com.zenvara.tennis.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zenvara.tennis.R;

public abstract class ItemCommonSubmitOrderProductInfoBinding extends ViewDataBinding {
  @NonNull
  public final TextView desc;

  @NonNull
  public final TextView time;

  @NonNull
  public final TextView venues;

  /**
   * Takes the three views by position (desc, time, venues) and stores them without checks.
   */
  protected ItemCommonSubmitOrderProductInfoBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView desc, TextView time, TextView venues) {
    super(_bindingComponent, _root, _localFieldCount);
    this.desc = desc;
    this.time = time;
    this.venues = venues;
  }

  @NonNull
  public static ItemCommonSubmitOrderProductInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // root supplies layout params, and attachToRoot decides whether the view is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemCommonSubmitOrderProductInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemCommonSubmitOrderProductInfoBinding>inflateInternal(inflater, R.layout.item_common_submit_order_product_info, root, attachToRoot, component);
  }

  @NonNull
  public static ItemCommonSubmitOrderProductInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the view is detached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemCommonSubmitOrderProductInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Behaves like the four-argument form with root null and attachToRoot false.
    return ViewDataBinding.<ItemCommonSubmitOrderProductInfoBinding>inflateInternal(inflater, R.layout.item_common_submit_order_product_info, null, false, component);
  }

  /**
   * view should be the root of this layout's hierarchy, because the lookup uses its layout id.
   */
  public static ItemCommonSubmitOrderProductInfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemCommonSubmitOrderProductInfoBinding bind(@NonNull View view, @Nullable Object component) {
    // Narrows the generic binding from the lookup to this type.
    return (ItemCommonSubmitOrderProductInfoBinding)bind(component, view, R.layout.item_common_submit_order_product_info);
  }
}
