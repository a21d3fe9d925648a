/*
 * Holds the views of activity_match_detail: a MagicIndicator, a ViewPager, four LinearLayouts, a
 * cost label and two included layouts, the ViewBlanceBinding balance and the common action bar.
 * The protected constructor stores the views a subclass supplies and registers both included
 * bindings as contained, so their rebinds and lifecycle follow this one. The static inflate and
 * bind overloads resolve this layout id through ViewDataBinding helpers and substitute
 * DataBindingUtil's default component when none is passed.
 */
package com.zenvara.tennis.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.zenvara.tennis.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public abstract class ActivityMatchDetailBinding extends androidx.databinding.ViewDataBinding {
    public final ViewBlanceBinding balance;
    public final com.zenvara.tennis.databinding.CommonActionbarBinding bar;
    public final MagicIndicator indicator;
    public final LinearLayout llConsultation;
    public final LinearLayout llPersonal;
    public final LinearLayout llRegisterNav;
    public final LinearLayout llShare;
    public final ViewPager pager;
    public final TextView tvCost;
  protected ActivityMatchDetailBinding(Object _bindingComponent, View _root, int _localFieldCount
      , ViewBlanceBinding balance, CommonActionbarBinding bar, MagicIndicator indicator
      , LinearLayout llConsultation, LinearLayout llPersonal, LinearLayout llRegisterNav
      , LinearLayout llShare, ViewPager pager, TextView tvCost) {
    super(_bindingComponent, _root, _localFieldCount);
    this.balance = balance;
    // Each included binding is registered right after its field is set; both must be registered
    // for their pending bindings and lifecycle owner to be tied to this binding.
    setContainedBinding(this.balance);
    this.bar = bar;
    setContainedBinding(this.bar);
    this.indicator = indicator;
    this.llConsultation = llConsultation;
    this.llPersonal = llPersonal;
    this.llRegisterNav = llRegisterNav;
    this.llShare = llShare;
    this.pager = pager;
    this.tvCost = tvCost;
  }
  public static ActivityMatchDetailBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  public static ActivityMatchDetailBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return ViewDataBinding.<ActivityMatchDetailBinding>inflateInternal(inflater, R.layout.activity_match_detail, root, attachToRoot, component);
  }
  public static ActivityMatchDetailBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  public static ActivityMatchDetailBinding inflate(LayoutInflater inflater,
      Object component) {
    return ViewDataBinding.<ActivityMatchDetailBinding>inflateInternal(inflater, R.layout.activity_match_detail, null, false, component);
  }
  public static ActivityMatchDetailBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  public static ActivityMatchDetailBinding bind(View view, Object component) {
    // The cast relies on DataBindingUtil returning the binding for the activity_match_detail
    // layout id.
    return (ActivityMatchDetailBinding)bind(component, view, R.layout.activity_match_detail);
  }
}
