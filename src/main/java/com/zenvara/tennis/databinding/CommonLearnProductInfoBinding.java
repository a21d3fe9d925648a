/*
 * Holds typed references to the five views of the common_learn_product_info layout and offers
 * static factories that either inflate that layout or attach to a view already inflated from it.
 * Every inflate overload ends in inflateInternal with this layout id, and every bind overload ends
 * in the inherited bind. The class is abstract, so each factory returns an instance of a concrete
 * subclass.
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

import com.zenvara.tennis.R;
import com.zenvara.tennis.view.learn.ProductIconView;

/**
 * Binding for the common_learn_product_info layout in R.layout. Each public field holds one view
 * of that layout and is set once in the constructor.
 */
public abstract class CommonLearnProductInfoBinding extends ViewDataBinding {
  @NonNull
  public final TextView desc;

  @NonNull
  public final TextView desc2;

  @NonNull
  public final ProductIconView img;

  @NonNull
  public final ImageView img2;

  @NonNull
  public final TextView title;

  /**
   * Receives views that have already been located, in the order desc, desc2, img, img2, title, and
   * hands _localFieldCount to the superclass.
   */
  protected CommonLearnProductInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView desc, TextView desc2, ProductIconView img, ImageView img2, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.desc = desc;
    this.desc2 = desc2;
    this.img = img;
    this.img2 = img2;
    this.title = title;
  }

  /**
   * Fills in the default component from DataBindingUtil; when attachToRoot is true the inflated
   * hierarchy is added to root.
   */
  @NonNull
  public static CommonLearnProductInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates the layout and builds the binding in one call, passing component through unchanged.
   */
  @NonNull
  @Deprecated
  public static CommonLearnProductInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CommonLearnProductInfoBinding>inflateInternal(inflater, R.layout.common_learn_product_info, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, so the caller must add getRoot() to a hierarchy
   * itself.
   */
  @NonNull
  public static CommonLearnProductInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CommonLearnProductInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<CommonLearnProductInfoBinding>inflateInternal(inflater, R.layout.common_learn_product_info, null, false, component);
  }

  public static CommonLearnProductInfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CommonLearnProductInfoBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the inherited bind which layout view belongs to; its result is cast to
    // this type.
    return (CommonLearnProductInfoBinding)bind(component, view, R.layout.common_learn_product_info);
  }
}
