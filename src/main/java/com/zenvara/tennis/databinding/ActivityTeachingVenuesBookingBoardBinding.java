package com.zenvara.tennis.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.zenvara.tennis.R;

/**
 * Holds the views of the venues booking board layout: the included action bar binding, a
 * RecyclerView of dates, three Buttons, a TextView and six LinearLayouts. Static methods inflate
 * that layout or bind an existing view to it. Each overload without a component passes
 * DataBindingUtil's default component to its deprecated twin, and the twin calls ViewDataBinding
 * with R.layout.activity_teaching_venues_booking_board.
 */
public abstract class ActivityTeachingVenuesBookingBoardBinding extends ViewDataBinding {
  @NonNull
  public final CommonActionbarBinding bar;

  @NonNull
  public final LinearLayout bbBottom;

  @NonNull
  public final RecyclerView dateList;

  @NonNull
  public final Button done;

  @NonNull
  public final LinearLayout llShowMsg;

  @NonNull
  public final LinearLayout manage;

  @NonNull
  public final TextView manageInfo;

  @NonNull
  public final Button navigate;

  @NonNull
  public final Button positive;

  @NonNull
  public final LinearLayout skuContent;

  @NonNull
  public final LinearLayout timeContent;

  /**
   * There are eleven views, passed in alphabetical order of field name, and all fields are final
   * once set here. A subclass that passes two LinearLayouts in the wrong order compiles without
   * error but mixes up the fields.
   */
  protected ActivityTeachingVenuesBookingBoardBinding(Object _bindingComponent, View _root, int _localFieldCount, CommonActionbarBinding bar, LinearLayout bbBottom, RecyclerView dateList, Button done, LinearLayout llShowMsg, LinearLayout manage, TextView manageInfo, Button navigate, Button positive, LinearLayout skuContent, LinearLayout timeContent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bar = bar;
    // Making bar a contained binding lets this binding pass rebinds and lifecycle on to the action
    // bar.
    setContainedBinding(this.bar);
    this.bbBottom = bbBottom;
    this.dateList = dateList;
    this.done = done;
    this.llShowMsg = llShowMsg;
    this.manage = manage;
    this.manageInfo = manageInfo;
    this.navigate = navigate;
    this.positive = positive;
    this.skuContent = skuContent;
    this.timeContent = timeContent;
  }

  @NonNull
  public static ActivityTeachingVenuesBookingBoardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // When attachToRoot is true, the inflated view is added to root. Otherwise root only supplies
    // layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityTeachingVenuesBookingBoardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityTeachingVenuesBookingBoardBinding>inflateInternal(inflater, R.layout.activity_teaching_venues_booking_board, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityTeachingVenuesBookingBoardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityTeachingVenuesBookingBoardBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and attachToRoot false, so the returned root is not in any view
    // hierarchy yet.
    return ViewDataBinding.<ActivityTeachingVenuesBookingBoardBinding>inflateInternal(inflater, R.layout.activity_teaching_venues_booking_board, null, false, component);
  }

  /**
   * The view must come from activity_teaching_venues_booking_board, because the lookup is keyed by
   * that layout id.
   */
  public static ActivityTeachingVenuesBookingBoardBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityTeachingVenuesBookingBoardBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityTeachingVenuesBookingBoardBinding)bind(component, view, R.layout.activity_teaching_venues_booking_board);
  }
}
