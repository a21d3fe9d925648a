/*
 * Exposes the views of fragment_coach_host_teaching_info as public final fields, so callers read
 * and fill the screen through typed references instead of lookups by id. The fields are set once
 * in the constructor from views the subclass has already found. The static factory methods either
 * inflate the layout or bind to an inflated root, each routing through the shared ViewDataBinding
 * helpers with this layout's resource id. The non-deprecated overloads supply the default binding
 * component and forward to the deprecated ones that take it explicitly.
 */
package com.zenvara.tennis.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.github.mikephil.charting.charts.PieChart;
import com.zenvara.tennis.R;

public abstract class FragmentCoachHostTeachingInfoBinding extends ViewDataBinding {
  @NonNull
  public final TextView age;

  @NonNull
  public final TextView aptitude;

  @NonNull
  public final TextView backhand;

  /**
   * cm1Count through cm6Desc come in six numbered pairs, a count view and a description view for
   * each number from 1 to 6.
   */
  @NonNull
  public final TextView cm1Count;

  @NonNull
  public final TextView cm1Desc;

  @NonNull
  public final TextView cm2Count;

  @NonNull
  public final TextView cm2Desc;

  @NonNull
  public final TextView cm3Count;

  @NonNull
  public final TextView cm3Desc;

  @NonNull
  public final TextView cm4Count;

  @NonNull
  public final TextView cm4Desc;

  @NonNull
  public final TextView cm5Count;

  @NonNull
  public final TextView cm5Desc;

  @NonNull
  public final TextView cm6Count;

  @NonNull
  public final TextView cm6Desc;

  @NonNull
  public final ImageView img;

  /**
   * The only field whose type is not a framework widget; it is driven through the PieChart API.
   */
  @NonNull
  public final PieChart pie;

  /**
   * A container, not a TextView like most fields around it.
   */
  @NonNull
  public final LinearLayout place;

  @NonNull
  public final TextView racketBrand;

  @NonNull
  public final TextView useHand;

  /**
   * Arguments arrive in the same alphabetical order as the fields and each is assigned unchanged;
   * the subclass maps each slot of its bindings array onto this order.
   */
  protected FragmentCoachHostTeachingInfoBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView age, TextView aptitude, TextView backhand, TextView cm1Count, TextView cm1Desc, TextView cm2Count, TextView cm2Desc, TextView cm3Count, TextView cm3Desc, TextView cm4Count, TextView cm4Desc, TextView cm5Count, TextView cm5Desc, TextView cm6Count, TextView cm6Desc, ImageView img, PieChart pie, LinearLayout place, TextView racketBrand, TextView useHand) {
    super(_bindingComponent, _root, _localFieldCount);
    this.age = age;
    this.aptitude = aptitude;
    this.backhand = backhand;
    this.cm1Count = cm1Count;
    this.cm1Desc = cm1Desc;
    this.cm2Count = cm2Count;
    this.cm2Desc = cm2Desc;
    this.cm3Count = cm3Count;
    this.cm3Desc = cm3Desc;
    this.cm4Count = cm4Count;
    this.cm4Desc = cm4Desc;
    this.cm5Count = cm5Count;
    this.cm5Desc = cm5Desc;
    this.cm6Count = cm6Count;
    this.cm6Desc = cm6Desc;
    this.img = img;
    this.pie = pie;
    this.place = place;
    this.racketBrand = racketBrand;
    this.useHand = useHand;
  }

  @NonNull
  public static FragmentCoachHostTeachingInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Resolves the default component here, so callers of this overload never touch the deprecated
    // parameter.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCoachHostTeachingInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentCoachHostTeachingInfoBinding>inflateInternal(inflater, R.layout.fragment_coach_host_teaching_info, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentCoachHostTeachingInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCoachHostTeachingInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent and attachToRoot false: the inflated root is returned unattached, for the caller
    // to add to a container later.
    return ViewDataBinding.<FragmentCoachHostTeachingInfoBinding>inflateInternal(inflater, R.layout.fragment_coach_host_teaching_info, null, false, component);
  }

  public static FragmentCoachHostTeachingInfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentCoachHostTeachingInfoBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the shared helper which binding to build, so the view passed in has to
    // be the root of this layout.
    return (FragmentCoachHostTeachingInfoBinding)bind(component, view, R.layout.fragment_coach_host_teaching_info);
  }
}
