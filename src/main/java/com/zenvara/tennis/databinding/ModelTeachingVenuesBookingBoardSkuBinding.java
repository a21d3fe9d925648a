/*
 * Exposes the state LinearLayout and the text view of the model_teaching_venues_booking_board_sku
 * layout. New trees come from the inflate overloads using
 * R.layout.model_teaching_venues_booking_board_sku, and bind wraps existing ones. Overloads
 * without a component argument pass DataBindingUtil.getDefaultComponent() on to the deprecated
 * overloads, which do the work through ViewDataBinding.
 */
package com.zenvara.tennis.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zenvara.tennis.R;

public abstract class ModelTeachingVenuesBookingBoardSkuBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout state;

  @NonNull
  public final TextView text;

  /**
   * The subclass supplies state and text in this order after resolving them from the layout.
   */
  protected ModelTeachingVenuesBookingBoardSkuBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout state, TextView text) {
    super(_bindingComponent, _root, _localFieldCount);
    this.state = state;
    this.text = text;
  }

  @NonNull
  public static ModelTeachingVenuesBookingBoardSkuBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // attachToRoot decides whether root receives the new view or only lends it layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ModelTeachingVenuesBookingBoardSkuBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ModelTeachingVenuesBookingBoardSkuBinding>inflateInternal(inflater, R.layout.model_teaching_venues_booking_board_sku, root, attachToRoot, component);
  }

  @NonNull
  public static ModelTeachingVenuesBookingBoardSkuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ModelTeachingVenuesBookingBoardSkuBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // The view is inflated without a parent, so no parent layout parameters apply.
    return ViewDataBinding.<ModelTeachingVenuesBookingBoardSkuBinding>inflateInternal(inflater, R.layout.model_teaching_venues_booking_board_sku, null, false, component);
  }

  public static ModelTeachingVenuesBookingBoardSkuBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ModelTeachingVenuesBookingBoardSkuBinding bind(@NonNull View view, @Nullable Object component) {
    // Forwards the view with this layout's id to the base bind and narrows the result to this
    // type.
    return (ModelTeachingVenuesBookingBoardSkuBinding)bind(component, view, R.layout.model_teaching_venues_booking_board_sku);
  }
}
