/*
 * Abstract data binding for the activity_children_info layout. It holds the included action bar,
 * an icon, text views for name, sex, birthday, city, school, note and the parent's name and phone,
 * and two RelativeLayout rows around birthday and sex. Construction stores each view and registers
 * the bar as a contained binding. The static inflate and bind overloads without a component supply
 * DataBindingUtil's default component and reach ViewDataBinding with this layout id.
 */
package com.zenvara.tennis.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zenvara.tennis.R;

public abstract class ActivityChildrenInfoBinding extends ViewDataBinding {
  @NonNull
  public final CommonActionbarBinding bar;

  @NonNull
  public final TextView birthday;

  @NonNull
  public final TextView city;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final RelativeLayout lBirthday;

  @NonNull
  public final RelativeLayout lSex;

  @NonNull
  public final TextView nkname;

  @NonNull
  public final TextView note;

  @NonNull
  public final TextView parentName;

  @NonNull
  public final TextView parentPhone;

  @NonNull
  public final TextView school;

  @NonNull
  public final TextView sex;

  /**
   * Twelve view references are received in this fixed parameter order. A subclass must pass views
   * of matching types, such as RelativeLayout for lBirthday and lSex.
   */
  protected ActivityChildrenInfoBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CommonActionbarBinding bar, TextView birthday, TextView city,
      ImageView icon, RelativeLayout lBirthday, RelativeLayout lSex, TextView nkname, TextView note,
      TextView parentName, TextView parentPhone, TextView school, TextView sex) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bar = bar;
    // Making the bar a contained binding lets invalidation and pending-binding checks reach the
    // included layout.
    setContainedBinding(this.bar);
    this.birthday = birthday;
    this.city = city;
    this.icon = icon;
    this.lBirthday = lBirthday;
    this.lSex = lSex;
    this.nkname = nkname;
    this.note = note;
    this.parentName = parentName;
    this.parentPhone = parentPhone;
    this.school = school;
    this.sex = sex;
  }

  @NonNull
  public static ActivityChildrenInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The parent and attachToRoot are forwarded together with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityChildrenInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout is always activity_children_info, so the returned binding is created for that
    // layout.
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_children_info, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityChildrenInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // This overload chains to the variant below, which inflates with no parent and leaves
    // attaching to the caller.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityChildrenInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root with attachToRoot false means the returned view is not attached anywhere yet.
    return ViewDataBinding.<ActivityChildrenInfoBinding>inflateInternal(inflater, R.layout.activity_children_info, null, false, component);
  }

  public static ActivityChildrenInfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityChildrenInfoBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast succeeds only when the view was inflated from activity_children_info, the id that
    // bind looks up.
    return (ActivityChildrenInfoBinding)bind(component, view, R.layout.activity_children_info);
  }
}
