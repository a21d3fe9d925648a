/*
 * Gives typed access to the activity_learn_order_pay layout: the action bar include, a button, a
 * ListView named methodlist, and four TextViews. Instances come from inflate, which builds the
 * tree from the layout id, or from bind, which wraps an inflated tree. A subclass provides the
 * views through the protected constructor. The overloads without a component forward
 * DataBindingUtil's default component.
 */
package com.zenvara.tennis.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zenvara.tennis.R;

public abstract class ActivityLearnOrderPayBinding extends ViewDataBinding {
  /**
   * Holds the action bar's binding, not a view. The constructor links it to this binding as a
   * contained binding.
   */
  @NonNull
  public final CommonActionbarBinding bar;

  @NonNull
  public final Button button;

  @NonNull
  public final ListView methodlist;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView no;

  @NonNull
  public final TextView price;

  @NonNull
  public final TextView time;

  /**
   * Java requires the super call first. After it, each final field gets its single assignment.
   */
  protected ActivityLearnOrderPayBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CommonActionbarBinding bar, Button button, ListView methodlist, TextView name, TextView no,
      TextView price, TextView time) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bar = bar;
    // Links the included action bar binding right after storing it.
    setContainedBinding(this.bar);
    this.button = button;
    this.methodlist = methodlist;
    this.name = name;
    this.no = no;
    this.price = price;
    this.time = time;
  }

  @NonNull
  public static ActivityLearnOrderPayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityLearnOrderPayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.activity_learn_order_pay. The tree is added to root only when attachToRoot
    // is true.
    return ViewDataBinding.<ActivityLearnOrderPayBinding>inflateInternal(inflater, R.layout.activity_learn_order_pay, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityLearnOrderPayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityLearnOrderPayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and no attach give back a detached tree without a parent's layout parameters.
    return ViewDataBinding.<ActivityLearnOrderPayBinding>inflateInternal(inflater, R.layout.activity_learn_order_pay, null, false, component);
  }

  public static ActivityLearnOrderPayBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityLearnOrderPayBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the base bind result. The layout id tells it which layout the view must be the root
    // of.
    return (ActivityLearnOrderPayBinding)bind(component, view, R.layout.activity_learn_order_pay);
  }
}
