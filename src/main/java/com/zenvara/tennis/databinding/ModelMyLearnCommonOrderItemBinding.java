/*
 * Declares typed handles for the order item layout, eight views including a Button and a
 * ProductIconView, plus the static ways to obtain them. Every inflate overload ends in
 * ViewDataBinding.inflateInternal, and every bind overload ends in ViewDataBinding.bind, with the
 * same layout resource. The library picks the concrete binding from that resource. The
 * non-deprecated overloads only add DataBindingUtil's default component before delegating. The
 * fields are final and set once in the constructor, so a binding keeps the views it was built with
 * for its whole life.
 */
package com.zenvara.tennis.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import com.zenvara.tennis.view.learn.ProductIconView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zenvara.tennis.R;

public abstract class ModelMyLearnCommonOrderItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView balance;

  @NonNull
  public final TextView desc;

  @NonNull
  public final TextView desc1;

  @NonNull
  public final Button done;

  @NonNull
  public final ProductIconView img;

  @NonNull
  public final TextView price;

  @NonNull
  public final TextView state;

  @NonNull
  public final TextView title;

  /**
   * Subclasses must pass the views in exactly this order. The parameter types ensure a mismatched
   * view type fails at the cast in the subclass rather than later. _localFieldCount is how many
   * observable fields the subclass tracks.
   */
  protected ModelMyLearnCommonOrderItemBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView balance, TextView desc, TextView desc1, Button done, ProductIconView img, TextView price, TextView state, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.balance = balance;
    this.desc = desc;
    this.desc1 = desc1;
    this.done = done;
    this.img = img;
    this.price = price;
    this.state = state;
    this.title = title;
  }

  @NonNull
  public static ModelMyLearnCommonOrderItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Behaves like the four-argument form, using the process-wide default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ModelMyLearnCommonOrderItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters for the inflated view. With
    // true, the view is also added to root.
    return ViewDataBinding.<ModelMyLearnCommonOrderItemBinding>inflateInternal(inflater, R.layout.model_my_learn_common_order_item, root, attachToRoot, component);
  }

  @NonNull
  public static ModelMyLearnCommonOrderItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with the default component, which ends in the parentless inflate below.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ModelMyLearnCommonOrderItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent means the inflated root gets no layout parameters from a container and is not
    // attached anywhere.
    return ViewDataBinding.<ModelMyLearnCommonOrderItemBinding>inflateInternal(inflater, R.layout.model_my_learn_common_order_item, null, false, component);
  }

  public static ModelMyLearnCommonOrderItemBinding bind(@NonNull View view) {
    // The view passed in must be the root of this layout, not one of its children.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ModelMyLearnCommonOrderItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the library returning the binding type registered for this layout
    // resource.
    return (ModelMyLearnCommonOrderItemBinding)bind(component, view, R.layout.model_my_learn_common_order_item);
  }
}
