/*
 * Offers typed access to the text view of the model_teaching_venues_booking_board_time layout. A
 * caller either inflates R.layout.model_teaching_venues_booking_board_time through one of the
 * inflate overloads or wraps an existing view with bind. The forms without a component argument
 * add DataBindingUtil.getDefaultComponent() and forward to the deprecated forms, which call
 * ViewDataBinding's inflateInternal or bind.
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

public abstract class ModelTeachingVenuesBookingBoardTimeBinding extends ViewDataBinding {
  @NonNull
  public final TextView text;

  /**
   * The text view is assigned once and cannot change afterwards.
   */
  protected ModelTeachingVenuesBookingBoardTimeBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView text) {
    super(_bindingComponent, _root, _localFieldCount);
    this.text = text;
  }

  @NonNull
  public static ModelTeachingVenuesBookingBoardTimeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Supplies the default component and defers to the four-argument inflate.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ModelTeachingVenuesBookingBoardTimeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ModelTeachingVenuesBookingBoardTimeBinding>inflateInternal(inflater, R.layout.model_teaching_venues_booking_board_time, root, attachToRoot, component);
  }

  @NonNull
  public static ModelTeachingVenuesBookingBoardTimeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ModelTeachingVenuesBookingBoardTimeBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Without a parent, the root view is returned unattached and without parent layout parameters.
    return ViewDataBinding.<ModelTeachingVenuesBookingBoardTimeBinding>inflateInternal(inflater, R.layout.model_teaching_venues_booking_board_time, null, false, component);
  }

  public static ModelTeachingVenuesBookingBoardTimeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ModelTeachingVenuesBookingBoardTimeBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind receives this layout's id, and its result is cast to this type.
    return (ModelTeachingVenuesBookingBoardTimeBinding)bind(component, view, R.layout.model_teaching_venues_booking_board_time);
  }
}
