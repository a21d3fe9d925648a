/*
 * Gives typed access to the activity_learn_order layout: a balance include, the action bar
 * include, and one ListView. The inflate overloads create the tree from the layout id, and the
 * bind overloads wrap a tree that already exists. The subclass passes the views to the protected
 * constructor. The overloads without a component forward DataBindingUtil's default component.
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

public abstract class ActivityLearnOrderBinding extends ViewDataBinding {
  /**
   * Holds the balance item's binding, not a view. The constructor links it to this binding.
   */
  @NonNull
  public final ItemCommonBalanceBinding balance;

  @NonNull
  public final CommonActionbarBinding bar;

  @NonNull
  public final ListView listview;

  /**
   * The super call has to come first. After it, each final field is assigned once.
   */
  protected ActivityLearnOrderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ItemCommonBalanceBinding balance, CommonActionbarBinding bar, ListView listview) {
    super(_bindingComponent, _root, _localFieldCount);
    this.balance = balance;
    // Both included bindings get this binding as their parent, each right after its field is set.
    setContainedBinding(this.balance);
    this.bar = bar;
    setContainedBinding(this.bar);
    this.listview = listview;
  }

  @NonNull
  public static ActivityLearnOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityLearnOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.activity_learn_order. attachToRoot chooses between adding the tree to root
    // and only taking layout parameters from root.
    return ViewDataBinding.<ActivityLearnOrderBinding>inflateInternal(inflater, R.layout.activity_learn_order, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityLearnOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityLearnOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Uses a null parent and no attach, so the result is a detached tree.
    return ViewDataBinding.<ActivityLearnOrderBinding>inflateInternal(inflater, R.layout.activity_learn_order, null, false, component);
  }

  public static ActivityLearnOrderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityLearnOrderBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the base result to this type. The layout id tells bind which layout the view must be
    // the root of.
    return (ActivityLearnOrderBinding)bind(component, view, R.layout.activity_learn_order);
  }
}
