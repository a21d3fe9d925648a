/*
 * Holds typed references to the id-tagged views of activity_venues_center and to the binding of
 * its included action bar, and offers static factories that inflate or bind that layout. The
 * constructor only stores what a subclass such as ActivityVenuesCenterBindingImpl hands it, and
 * links bar as a contained binding. Each inflate and bind overload ends in
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with R.layout.activity_venues_center.
 * When the caller gives no component, DataBindingUtil's default component is used.
 */
package com.zenvara.tennis.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zenvara.tennis.R;
import com.zenvara.tennis.view.common.SquareTextView;

public abstract class ActivityVenuesCenterBinding extends ViewDataBinding {
  /**
   * This is the binding of the included action bar, not a plain view; it is rebound as part of
   * this binding.
   */
  @NonNull
  public final CommonActionbarBinding bar;

  /**
   * ic1 to ic6 are six parallel groups, each a RelativeLayout container with a count, an icon and
   * a title view. In the subclass's slot map, ic1 to ic3 follow row1 and ic4 to ic6 follow row2.
   */
  @NonNull
  public final RelativeLayout ic1;

  @NonNull
  public final SquareTextView ic1Count;

  @NonNull
  public final ImageView ic1Icon;

  @NonNull
  public final TextView ic1Title;

  @NonNull
  public final RelativeLayout ic2;

  @NonNull
  public final SquareTextView ic2Count;

  @NonNull
  public final ImageView ic2Icon;

  @NonNull
  public final TextView ic2Title;

  @NonNull
  public final RelativeLayout ic3;

  @NonNull
  public final SquareTextView ic3Count;

  @NonNull
  public final ImageView ic3Icon;

  @NonNull
  public final TextView ic3Title;

  @NonNull
  public final RelativeLayout ic4;

  @NonNull
  public final SquareTextView ic4Count;

  @NonNull
  public final ImageView ic4Icon;

  @NonNull
  public final TextView ic4Title;

  @NonNull
  public final RelativeLayout ic5;

  @NonNull
  public final SquareTextView ic5Count;

  @NonNull
  public final ImageView ic5Icon;

  @NonNull
  public final TextView ic5Title;

  @NonNull
  public final RelativeLayout ic6;

  @NonNull
  public final SquareTextView ic6Count;

  @NonNull
  public final ImageView ic6Icon;

  @NonNull
  public final TextView ic6Title;

  @NonNull
  public final ImageView image;

  @NonNull
  public final ImageView ivVipMager;

  @NonNull
  public final LinearLayout llCt;

  @NonNull
  public final LinearLayout llTime;

  @NonNull
  public final TextView phone;

  @NonNull
  public final LinearLayout rlVipMager;

  @NonNull
  public final TextView role;

  @NonNull
  public final LinearLayout row1;

  @NonNull
  public final LinearLayout row2;

  @NonNull
  public final LinearLayout row3;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvVipTag;

  @NonNull
  public final TextView tvVipTagOpen;

  @NonNull
  public final TextView venuesName;

  /**
   * Held as a plain View, so only View methods are usable without a cast.
   */
  @NonNull
  public final View viewLine;

  /**
   * Parameters come in field order, which is alphabetical by name rather than layout order. The
   * subclass reorders its slot array to match, so adding a view means inserting it at its sorted
   * position both here and in that call.
   */
  protected ActivityVenuesCenterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CommonActionbarBinding bar, RelativeLayout ic1, SquareTextView ic1Count, ImageView ic1Icon,
      TextView ic1Title, RelativeLayout ic2, SquareTextView ic2Count, ImageView ic2Icon,
      TextView ic2Title, RelativeLayout ic3, SquareTextView ic3Count, ImageView ic3Icon,
      TextView ic3Title, RelativeLayout ic4, SquareTextView ic4Count, ImageView ic4Icon,
      TextView ic4Title, RelativeLayout ic5, SquareTextView ic5Count, ImageView ic5Icon,
      TextView ic5Title, RelativeLayout ic6, SquareTextView ic6Count, ImageView ic6Icon,
      TextView ic6Title, ImageView image, ImageView ivVipMager, LinearLayout llCt,
      LinearLayout llTime, TextView phone, LinearLayout rlVipMager, TextView role,
      LinearLayout row1, LinearLayout row2, LinearLayout row3, TextView tvTime, TextView tvVipTag,
      TextView tvVipTagOpen, TextView venuesName, View viewLine) {
    // _localFieldCount sizes the base class's table of observed fields; the subclass passes 1, for
    // the bar.
    super(_bindingComponent, _root, _localFieldCount);
    this.bar = bar;
    // Marks this binding as the bar's container, so a rebind that the bar requests is routed
    // through this binding.
    setContainedBinding(this.bar);
    this.ic1 = ic1;
    this.ic1Count = ic1Count;
    this.ic1Icon = ic1Icon;
    this.ic1Title = ic1Title;
    this.ic2 = ic2;
    this.ic2Count = ic2Count;
    this.ic2Icon = ic2Icon;
    this.ic2Title = ic2Title;
    this.ic3 = ic3;
    this.ic3Count = ic3Count;
    this.ic3Icon = ic3Icon;
    this.ic3Title = ic3Title;
    this.ic4 = ic4;
    this.ic4Count = ic4Count;
    this.ic4Icon = ic4Icon;
    this.ic4Title = ic4Title;
    this.ic5 = ic5;
    this.ic5Count = ic5Count;
    this.ic5Icon = ic5Icon;
    this.ic5Title = ic5Title;
    this.ic6 = ic6;
    this.ic6Count = ic6Count;
    this.ic6Icon = ic6Icon;
    this.ic6Title = ic6Title;
    this.image = image;
    this.ivVipMager = ivVipMager;
    this.llCt = llCt;
    this.llTime = llTime;
    this.phone = phone;
    this.rlVipMager = rlVipMager;
    this.role = role;
    this.row1 = row1;
    this.row2 = row2;
    this.row3 = row3;
    this.tvTime = tvTime;
    this.tvVipTag = tvVipTag;
    this.tvVipTagOpen = tvVipTagOpen;
    this.venuesName = venuesName;
    this.viewLine = viewLine;
  }

  /**
   * root supplies layout parameters and, when attachToRoot is true, also receives the inflated
   * tree.
   */
  @NonNull
  public static ActivityVenuesCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * component is typed as Object and is passed unchecked to inflateInternal.
   */
  @Deprecated
  @NonNull
  public static ActivityVenuesCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityVenuesCenterBinding>inflateInternal(inflater, R.layout.activity_venues_center, root, attachToRoot, component);
  }

  /**
   * No parent is passed and attachToRoot is false, so the inflated root is detached and gets no
   * parent layout parameters.
   */
  @NonNull
  public static ActivityVenuesCenterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityVenuesCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityVenuesCenterBinding>inflateInternal(inflater, R.layout.activity_venues_center, null, false, component);
  }

  /**
   * Wraps a view already inflated from activity_venues_center, using the default component.
   */
  public static ActivityVenuesCenterBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityVenuesCenterBinding bind(@NonNull View view, @Nullable Object component) {
    // Narrows the base-typed result of ViewDataBinding.bind with a cast.
    return (ActivityVenuesCenterBinding)bind(component, view, R.layout.activity_venues_center);
  }
}
