/*
 * Exposes the views of layout activity_match_instance as public final fields, one per view, plus
 * the included action bar as a nested binding. The constructor receives every view already found
 * and stores it once. Nothing here reads or writes view content, so any logic using these views
 * lives in the code that holds the binding. Instances come from the static inflate methods, which
 * inflate the layout, or from bind, which wraps an inflated view.
 */
package com.zenvara.tennis.databinding;

import am.widget.wraplayout.WrapLayout;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zenvara.tennis.R;

public abstract class ActivityMatchInstanceBinding extends ViewDataBinding {
  @NonNull
  public final TextView area;

  @NonNull
  public final ImageView areaArrow;

  @NonNull
  public final EditText author;

  /**
   * Unlike the plain view fields, bar is itself a binding, with its own views and rebind cycle.
   */
  @NonNull
  public final CommonActionbarBinding bar;

  @NonNull
  public final TextView categoryDouble;

  @NonNull
  public final TextView categorySingle;

  @NonNull
  public final TextView categoryTeam;

  @NonNull
  public final RadioButton checkN;

  @NonNull
  public final RadioButton checkP;

  @NonNull
  public final TextView dateMonth1;

  @NonNull
  public final TextView dateMonth3;

  @NonNull
  public final EditText limit;

  @NonNull
  public final EditText matchName;

  @NonNull
  public final EditText name;

  @NonNull
  public final EditText online;

  @NonNull
  public final EditText phone;

  @NonNull
  public final RelativeLayout rowArea;

  @NonNull
  public final RelativeLayout rowAuthor;

  @NonNull
  public final LinearLayout rowDate;

  @NonNull
  public final RelativeLayout rowLimit;

  @NonNull
  public final RelativeLayout rowName;

  @NonNull
  public final LinearLayout rowVenus;

  @NonNull
  public final RadioGroup rule;

  @NonNull
  public final TextView ruleLink;

  @NonNull
  public final Button submit;

  @NonNull
  public final TextView tvLiu;

  @NonNull
  public final TextView tvMore;

  @NonNull
  public final TextView tvTen;

  @NonNull
  public final TextView tvThree;

  /**
   * WrapLayout comes from the am.widget.wraplayout library, not the platform.
   */
  @NonNull
  public final WrapLayout wrap;

  /**
   * Parameters come in alphabetical field order, not layout order, so a caller must match each
   * view to its exact position. Swapping two arguments of the same type, such as two EditTexts,
   * would still compile.
   */
  protected ActivityMatchInstanceBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView area, ImageView areaArrow, EditText author,
      CommonActionbarBinding bar, TextView categoryDouble, TextView categorySingle,
      TextView categoryTeam, RadioButton checkN, RadioButton checkP, TextView dateMonth1,
      TextView dateMonth3, EditText limit, EditText matchName, EditText name, EditText online,
      EditText phone, RelativeLayout rowArea, RelativeLayout rowAuthor, LinearLayout rowDate,
      RelativeLayout rowLimit, RelativeLayout rowName, LinearLayout rowVenus, RadioGroup rule,
      TextView ruleLink, Button submit, TextView tvLiu, TextView tvMore, TextView tvTen,
      TextView tvThree, WrapLayout wrap) {
    // _localFieldCount tells the base class how many observed fields to track, and the caller
    // supplies the value.
    super(_bindingComponent, _root, _localFieldCount);
    this.area = area;
    this.areaArrow = areaArrow;
    this.author = author;
    this.bar = bar;
    // Marks bar as contained here, so a rebind it requests is handled by this binding.
    setContainedBinding(this.bar);
    this.categoryDouble = categoryDouble;
    this.categorySingle = categorySingle;
    this.categoryTeam = categoryTeam;
    this.checkN = checkN;
    this.checkP = checkP;
    this.dateMonth1 = dateMonth1;
    this.dateMonth3 = dateMonth3;
    this.limit = limit;
    this.matchName = matchName;
    this.name = name;
    this.online = online;
    this.phone = phone;
    this.rowArea = rowArea;
    this.rowAuthor = rowAuthor;
    this.rowDate = rowDate;
    this.rowLimit = rowLimit;
    this.rowName = rowName;
    this.rowVenus = rowVenus;
    this.rule = rule;
    this.ruleLink = ruleLink;
    this.submit = submit;
    this.tvLiu = tvLiu;
    this.tvMore = tvMore;
    this.tvTen = tvTen;
    this.tvThree = tvThree;
    this.wrap = wrap;
  }

  @NonNull
  public static ActivityMatchInstanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Delegates to the four-argument form with the default component.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMatchInstanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // Inflates activity_match_instance under parent, adding it as a child only when attachToParent
    // is true. The component is typed Object and passed on unchanged.
    return ViewDataBinding.<ActivityMatchInstanceBinding>inflateInternal(inflater, R.layout.activity_match_instance, parent, attachToParent, component);
  }

  @NonNull
  public static ActivityMatchInstanceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMatchInstanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Parentless form: the root is returned unattached.
    return ViewDataBinding.<ActivityMatchInstanceBinding>inflateInternal(inflater, R.layout.activity_match_instance, null, false, component);
  }

  public static ActivityMatchInstanceBinding bind(@NonNull View view) {
    // Binds a view already inflated from this layout, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMatchInstanceBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the base bind result to this type, so the view is expected to come from
    // activity_match_instance.
    return (ActivityMatchInstanceBinding)bind(component, view, R.layout.activity_match_instance);
  }
}
