/*
 * Gives typed access to five views of the model_learn_order_product_info layout: four text views
 * and a ProductIconView. The static inflate and bind factories route through the data binding
 * library with this layout's id, and the short overloads supply DataBindingUtil's default
 * component. The fields are final and are set once by the constructor, which the concrete subclass
 * calls after it has found each view.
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
import com.zenvara.tennis.view.learn.ProductIconView;

public abstract class ModelLearnOrderProductInfoBinding extends ViewDataBinding {
  @NonNull
  public final TextView cardType;

  @NonNull
  public final TextView num;

  @NonNull
  public final ProductIconView product;

  @NonNull
  public final TextView venues;

  @NonNull
  public final TextView venuesType;

  /**
   * Parameters are ordered by field name, not by position in the layout. The subclass picks each
   * one from its own slot, so a reordering here must be matched there.
   */
  protected ModelLearnOrderProductInfoBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView cardType, TextView num, ProductIconView product, TextView venues, TextView venuesType) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardType = cardType;
    this.num = num;
    this.product = product;
    this.venues = venues;
    this.venuesType = venuesType;
  }

  @NonNull
  public static ModelLearnOrderProductInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ModelLearnOrderProductInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the inflated tree under root; false uses root only for layout
    // parameters.
    return ViewDataBinding.<ModelLearnOrderProductInfoBinding>inflateInternal(inflater, R.layout.model_learn_order_product_info, root, attachToRoot, component);
  }

  @NonNull
  public static ModelLearnOrderProductInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ModelLearnOrderProductInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ModelLearnOrderProductInfoBinding>inflateInternal(inflater, R.layout.model_learn_order_product_info, null, false, component);
  }

  public static ModelLearnOrderProductInfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ModelLearnOrderProductInfoBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view roots a tree inflated from this layout.
    return (ModelLearnOrderProductInfoBinding)bind(component, view, R.layout.model_learn_order_product_info);
  }
}
