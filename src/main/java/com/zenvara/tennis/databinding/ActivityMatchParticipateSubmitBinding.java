/*
 * Holds typed references to the views of the activity_match_participate_submit layout, including
 * two nested bindings for included layouts, and offers static ways to obtain one. The inflate
 * overloads pass the layout id to ViewDataBinding.inflateInternal, and bind wraps a view that is
 * already inflated. Overloads without a component fill in DataBindingUtil.getDefaultComponent(). A
 * concrete subclass finds the views and passes them to the constructor in parameter order.
 */
package com.zenvara.tennis.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zenvara.tennis.R;

public abstract class ActivityMatchParticipateSubmitBinding extends ViewDataBinding {
  /**
   * balance and bar are bindings of included layouts, not plain views; the constructor registers
   * each with setContainedBinding so this binding can drive their rebinds.
   */
  public final ItemCommonBalanceBinding balance;

  public final CommonActionbarBinding bar;

  public final TextView desc;

  public final ImageView img;

  public final LinearLayout llMatchJoinCommitBg;

  public final EditText name;

  public final EditText phone;

  public final RelativeLayout rlTicket;

  public final TextView title;

  public final TextView tvPrice;

  public final TextView tvTicket;

  public final TextView tvValue;

  /**
   * _localFieldCount tells the base class how many observed local fields to track; the subclass
   * passes 2, one for each contained binding.
   */
  protected ActivityMatchParticipateSubmitBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ItemCommonBalanceBinding balance, CommonActionbarBinding bar,
      TextView desc, ImageView img, LinearLayout llMatchJoinCommitBg, EditText name, EditText phone,
      RelativeLayout rlTicket, TextView title, TextView tvPrice, TextView tvTicket,
      TextView tvValue) {
    super(_bindingComponent, _root, _localFieldCount);
    this.balance = balance;
    // Registering each contained binding right after assignment links it to this parent, so this
    // binding's pass can run the included layout's bindings.
    setContainedBinding(this.balance);
    this.bar = bar;
    setContainedBinding(this.bar);
    this.desc = desc;
    this.img = img;
    this.llMatchJoinCommitBg = llMatchJoinCommitBg;
    this.name = name;
    this.phone = phone;
    this.rlTicket = rlTicket;
    this.title = title;
    this.tvPrice = tvPrice;
    this.tvTicket = tvTicket;
    this.tvValue = tvValue;
  }

  public static ActivityMatchParticipateSubmitBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMatchParticipateSubmitBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return ViewDataBinding.<ActivityMatchParticipateSubmitBinding>inflateInternal(inflater, R.layout.activity_match_participate_submit, root, attachToRoot, component);
  }

  public static ActivityMatchParticipateSubmitBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMatchParticipateSubmitBinding inflate(LayoutInflater inflater,
      Object component) {
    // A null root with attach set to false inflates a detached tree, so the caller must add the
    // returned root view itself.
    return ViewDataBinding.<ActivityMatchParticipateSubmitBinding>inflateInternal(inflater, R.layout.activity_match_participate_submit, null, false, component);
  }

  public static ActivityMatchParticipateSubmitBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMatchParticipateSubmitBinding bind(View view,
      Object component) {
    // The base class's static bind is given this layout id, and the result is cast straight to
    // this type, so the view must come from this layout.
    return (ActivityMatchParticipateSubmitBinding)bind(component, view, R.layout.activity_match_participate_submit);
  }
}
