/*
 * Declares view fields for the learn banner item layout and the static entry points that create or
 * attach them. Every inflate overload ends in ViewDataBinding.inflateInternal with
 * R.layout.item_learn_banner, and both bind overloads look up the binding for a view that is
 * already inflated. The overloads without a component fill in
 * DataBindingUtil.getDefaultComponent(). The protected constructor only stores the nine views it
 * is handed, so their order in the argument list must match the subclass that supplies them.
 */
package com.zenvara.tennis.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zenvara.tennis.R;

public abstract class ItemLearnBannerBinding extends ViewDataBinding {
  @NonNull
  public final TextView done;

  @NonNull
  public final ImageView ivCenterValue;

  @NonNull
  public final ImageView ivTitle;

  @NonNull
  public final RelativeLayout rlTopLeft;

  @NonNull
  public final TextView tvAddressTypeLeft;

  @NonNull
  public final TextView tvMsgLeft;

  @NonNull
  public final TextView tvNameLeft;

  @NonNull
  public final TextView tvPriceLeft;

  @NonNull
  public final TextView tvTimeLeft;

  /**
   * The argument order is done, ivCenterValue, ivTitle, rlTopLeft, then the five TextViews by
   * name; swapping two views of the same type still compiles but wires the wrong widget.
   */
  protected ItemLearnBannerBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView done, ImageView ivCenterValue, ImageView ivTitle, RelativeLayout rlTopLeft, TextView tvAddressTypeLeft, TextView tvMsgLeft, TextView tvNameLeft, TextView tvPriceLeft, TextView tvTimeLeft) {
    super(_bindingComponent, _root, _localFieldCount);
    this.done = done;
    this.ivCenterValue = ivCenterValue;
    this.ivTitle = ivTitle;
    this.rlTopLeft = rlTopLeft;
    this.tvAddressTypeLeft = tvAddressTypeLeft;
    this.tvMsgLeft = tvMsgLeft;
    this.tvNameLeft = tvNameLeft;
    this.tvPriceLeft = tvPriceLeft;
    this.tvTimeLeft = tvTimeLeft;
  }

  @NonNull
  public static ItemLearnBannerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout parameters and the new view is not added
    // to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemLearnBannerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemLearnBannerBinding>inflateInternal(inflater, R.layout.item_learn_banner, root, attachToRoot, component);
  }

  @NonNull
  public static ItemLearnBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemLearnBannerBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent and no attach mean the view gets no layout parameters from a parent until it
    // is added somewhere.
    return ViewDataBinding.<ItemLearnBannerBinding>inflateInternal(inflater, R.layout.item_learn_banner, null, false, component);
  }

  public static ItemLearnBannerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemLearnBannerBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from item_learn_banner; the layout id passed here
    // selects which binding class ViewDataBinding.bind builds.
    return (ItemLearnBannerBinding)bind(component, view, R.layout.item_learn_banner);
  }
}
