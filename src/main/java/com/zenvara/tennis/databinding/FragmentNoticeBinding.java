/*
 * Holds typed references to the views of the fragment_notice layout and offers the static
 * factories that produce a binding for it. The views fall into six parallel groups named booking,
 * children, date, learn, match and system. Each group has an ic and an item RelativeLayout plus
 * latest, count and time TextViews, and there is one LinearLayout, llBg. Every field is final and
 * assigned once by the protected constructor. The inflate and bind overloads resolve the same
 * layout id and rely on a concrete subclass to supply the views.
 */
package com.zenvara.tennis.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zenvara.tennis.R;

public abstract class FragmentNoticeBinding extends ViewDataBinding {
  /**
   * Fields are sorted by name, so the latest TextViews are split around the ic and item layouts.
   */
  @NonNull
  public final TextView bookingLatest;

  @NonNull
  public final TextView childrenLatest;

  @NonNull
  public final TextView dateLatest;

  /**
   * Six ic RelativeLayouts, one per group, in the same booking, children, date, learn, match,
   * system order as the item layouts below.
   */
  @NonNull
  public final RelativeLayout icBooking;

  @NonNull
  public final RelativeLayout icChildren;

  @NonNull
  public final RelativeLayout icDate;

  @NonNull
  public final RelativeLayout icLearn;

  @NonNull
  public final RelativeLayout icMatch;

  @NonNull
  public final RelativeLayout icSystem;

  /**
   * Six item RelativeLayouts, one per group.
   */
  @NonNull
  public final RelativeLayout itemBooking;

  @NonNull
  public final RelativeLayout itemChildren;

  @NonNull
  public final RelativeLayout itemDate;

  @NonNull
  public final RelativeLayout itemLearn;

  @NonNull
  public final RelativeLayout itemMatch;

  @NonNull
  public final RelativeLayout itemSystem;

  /**
   * learnLatest sits apart from matchLatest and systemLatest only because llBg sorts between them
   * alphabetically.
   */
  @NonNull
  public final TextView learnLatest;

  /**
   * The only LinearLayout among the fields.
   */
  @NonNull
  public final LinearLayout llBg;

  @NonNull
  public final TextView matchLatest;

  @NonNull
  public final TextView systemLatest;

  /**
   * Twelve TextViews follow in count/time pairs, ending with tvStstemCount and tvSystemTime. The
   * names are used as spelled, so renaming one means changing every caller.
   */
  @NonNull
  public final TextView tvBookingCount;

  @NonNull
  public final TextView tvBookingTime;

  @NonNull
  public final TextView tvChildrenCount;

  @NonNull
  public final TextView tvChildrenTime;

  @NonNull
  public final TextView tvDateCount;

  @NonNull
  public final TextView tvDateTime;

  @NonNull
  public final TextView tvLeanCount;

  @NonNull
  public final TextView tvLeanTime;

  @NonNull
  public final TextView tvMatchCount;

  @NonNull
  public final TextView tvMatchTime;

  @NonNull
  public final TextView tvStstemCount;

  @NonNull
  public final TextView tvSystemTime;

  /**
   * Takes the 31 views in the same alphabetical order as the fields. A subclass that swaps two
   * arguments of the same type, such as tvDateCount and tvDateTime, would compile but wire the
   * wrong views.
   */
  protected FragmentNoticeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView bookingLatest, TextView childrenLatest, TextView dateLatest,
      RelativeLayout icBooking, RelativeLayout icChildren, RelativeLayout icDate,
      RelativeLayout icLearn, RelativeLayout icMatch, RelativeLayout icSystem,
      RelativeLayout itemBooking, RelativeLayout itemChildren, RelativeLayout itemDate,
      RelativeLayout itemLearn, RelativeLayout itemMatch, RelativeLayout itemSystem,
      TextView learnLatest, LinearLayout llBg, TextView matchLatest, TextView systemLatest,
      TextView tvBookingCount, TextView tvBookingTime, TextView tvChildrenCount,
      TextView tvChildrenTime, TextView tvDateCount, TextView tvDateTime, TextView tvLeanCount,
      TextView tvLeanTime, TextView tvMatchCount, TextView tvMatchTime, TextView tvStstemCount,
      TextView tvSystemTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bookingLatest = bookingLatest;
    this.childrenLatest = childrenLatest;
    this.dateLatest = dateLatest;
    this.icBooking = icBooking;
    this.icChildren = icChildren;
    this.icDate = icDate;
    this.icLearn = icLearn;
    this.icMatch = icMatch;
    this.icSystem = icSystem;
    this.itemBooking = itemBooking;
    this.itemChildren = itemChildren;
    this.itemDate = itemDate;
    this.itemLearn = itemLearn;
    this.itemMatch = itemMatch;
    this.itemSystem = itemSystem;
    this.learnLatest = learnLatest;
    this.llBg = llBg;
    this.matchLatest = matchLatest;
    this.systemLatest = systemLatest;
    this.tvBookingCount = tvBookingCount;
    this.tvBookingTime = tvBookingTime;
    this.tvChildrenCount = tvChildrenCount;
    this.tvChildrenTime = tvChildrenTime;
    this.tvDateCount = tvDateCount;
    this.tvDateTime = tvDateTime;
    this.tvLeanCount = tvLeanCount;
    this.tvLeanTime = tvLeanTime;
    this.tvMatchCount = tvMatchCount;
    this.tvMatchTime = tvMatchTime;
    this.tvStstemCount = tvStstemCount;
    this.tvSystemTime = tvSystemTime;
  }

  /**
   * Default-component overload; with attachToRoot true the inflated view is added to root at once.
   */
  @NonNull
  public static FragmentNoticeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentNoticeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentNoticeBinding>inflateInternal(inflater, R.layout.fragment_notice, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so no parent layout params are applied to the returned root.
   */
  @NonNull
  public static FragmentNoticeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentNoticeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentNoticeBinding>inflateInternal(inflater, R.layout.fragment_notice, null, false, component);
  }

  /**
   * Binds to an existing view tree with the default component. The deprecated overload below
   * performs the cast.
   */
  public static FragmentNoticeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentNoticeBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentNoticeBinding)bind(component, view, R.layout.fragment_notice);
  }
}
