/*
 * Typed view holder for activity_my_match_info, plus one bindable variable, mMatchValue, of type
 * GameValueFirstResult. Callers set it through the abstract setMatchValue, which the subclass
 * implements to store the value and schedule a rebind, and read it back with getMatchValue. The
 * inflate overloads pass the layout id to ViewDataBinding.inflateInternal, and bind wraps an
 * existing view. Overloads without a component use DataBindingUtil.getDefaultComponent().
 */
package com.zenvara.tennis.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zenvara.tennis.R;
import com.zenvara.tennis.http.entity.GameValueFirstResult;

public abstract class ActivityMyMatchInfoBinding extends ViewDataBinding {
  public final CommonActionbarBinding bar;

  public final TextView birthday;

  public final TextView city;

  public final Button confirm;

  public final ImageView icon;

  public final ImageView ivBirthdayArrow;

  public final ImageView ivCityArrow;

  public final ImageView ivNameArrow;

  public final ImageView ivPhotoArrow;

  public final RelativeLayout lBrigthday;

  public final RelativeLayout lCity;

  public final RelativeLayout lSex;

  public final LinearLayout llContent;

  public final EditText nkname;

  public final RelativeLayout rlIcon;

  public final TextView sex;

  @Bindable
  protected GameValueFirstResult mMatchValue;

  /**
   * The views arrive already found; the subclass passes them in parameter order, which differs
   * from their slot order.
   */
  protected ActivityMyMatchInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CommonActionbarBinding bar, TextView birthday, TextView city, Button confirm, ImageView icon,
      ImageView ivBirthdayArrow, ImageView ivCityArrow, ImageView ivNameArrow,
      ImageView ivPhotoArrow, RelativeLayout lBrigthday, RelativeLayout lCity, RelativeLayout lSex,
      LinearLayout llContent, EditText nkname, RelativeLayout rlIcon, TextView sex) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bar = bar;
    // bar is a nested binding, registered so this binding's passes also run it.
    setContainedBinding(this.bar);
    this.birthday = birthday;
    this.city = city;
    this.confirm = confirm;
    this.icon = icon;
    this.ivBirthdayArrow = ivBirthdayArrow;
    this.ivCityArrow = ivCityArrow;
    this.ivNameArrow = ivNameArrow;
    this.ivPhotoArrow = ivPhotoArrow;
    this.lBrigthday = lBrigthday;
    this.lCity = lCity;
    this.lSex = lSex;
    this.llContent = llContent;
    this.nkname = nkname;
    this.rlIcon = rlIcon;
    this.sex = sex;
  }

  /**
   * Implementations are expected to store the value and schedule a rebind; this class only holds
   * the field.
   */
  public abstract void setMatchValue(GameValueFirstResult matchValue);

  /**
   * Returns the last value set, or null before any set; the reference is returned as is.
   */
  public GameValueFirstResult getMatchValue() {
    return mMatchValue;
  }

  public static ActivityMyMatchInfoBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMyMatchInfoBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return ViewDataBinding.<ActivityMyMatchInfoBinding>inflateInternal(inflater, R.layout.activity_my_match_info, root, attachToRoot, component);
  }

  public static ActivityMyMatchInfoBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMyMatchInfoBinding inflate(LayoutInflater inflater,
      Object component) {
    // Inflates a detached tree; the caller must attach the returned root.
    return ViewDataBinding.<ActivityMyMatchInfoBinding>inflateInternal(inflater, R.layout.activity_my_match_info, null, false, component);
  }

  public static ActivityMyMatchInfoBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMyMatchInfoBinding bind(View view, Object component) {
    // The result is cast to this type, so the view must come from activity_my_match_info.
    return (ActivityMyMatchInfoBinding)bind(component, view, R.layout.activity_my_match_info);
  }
}
