/*
 * Exposes the included action bar binding and the ListView of the order_learn_detail screen, with
 * static factories that inflate R.layout.activity_order_learn_detail or wrap a view already
 * inflated from it. Overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent() to the deprecated forms. Those forms give the layout id to
 * ViewDataBinding's inflateInternal or bind. The protected constructor takes the resolved views
 * and links the bar binding to this one.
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

import com.zenvara.tennis.R;

/**
 * Binding for R.layout.activity_order_learn_detail: an included action bar and a ListView, with
 * no bound variables.
 */
public abstract class ActivityOrderLearnDetailBinding extends ViewDataBinding {
  @NonNull
  public final CommonActionbarBinding bar;

  @NonNull
  public final ListView list;

  protected ActivityOrderLearnDetailBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CommonActionbarBinding bar, ListView list) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bar = bar;
    // Makes this binding the container of the bar binding, so the bar's rebind requests are routed
    // through it.
    setContainedBinding(this.bar);
    this.list = list;
  }

  @NonNull
  public static ActivityOrderLearnDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot true adds the tree to root; false uses root only for layout parameters and
    // leaves attaching to the caller.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityOrderLearnDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityOrderLearnDetailBinding>inflateInternal(inflater, R.layout.activity_order_learn_detail, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityOrderLearnDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with a null parent and attachToRoot false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityOrderLearnDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityOrderLearnDetailBinding>inflateInternal(inflater, R.layout.activity_order_learn_detail, null, false, component);
  }

  /**
   * Wraps an existing view instead of inflating a new tree.
   */
  public static ActivityOrderLearnDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityOrderLearnDetailBinding bind(@NonNull View view,
      @Nullable Object component) {
    // view must be the root of a tree inflated from R.layout.activity_order_learn_detail for this
    // cast to hold.
    return (ActivityOrderLearnDetailBinding)bind(component, view, R.layout.activity_order_learn_detail);
  }
}
