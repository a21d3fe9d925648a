/*
 * Declares the view references and the editable variable for the coach authentication info layout,
 * along with static factories that inflate that layout or bind an existing view to it. A subclass
 * supplies the views to the constructor and implements setEditable. Callers read the views through
 * public final fields, each marked non-null.
 */
package com.zenvara.tennis.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zenvara.tennis.R;

public abstract class ActivityCoachAuthenticationInfoBinding extends ViewDataBinding {
  @NonNull
  public final ImageView avatar;

  @NonNull
  public final CommonActionbarBinding bar;

  @NonNull
  public final TextView education;

  @NonNull
  public final TextView id;

  @NonNull
  public final TextView learnWay;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView qualification;

  @NonNull
  public final ImageView standardPhoto;

  @NonNull
  public final TextView state;

  /**
   * Backing value for the editable variable. getEditable returns it and the subclass's setEditable
   * writes it; it stays null until a value is set.
   */
  @Bindable
  protected Boolean mEditable;

  protected ActivityCoachAuthenticationInfoBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView avatar, CommonActionbarBinding bar, TextView education, TextView id, TextView learnWay, TextView name, TextView qualification, ImageView standardPhoto, TextView state) {
    super(_bindingComponent, _root, _localFieldCount);
    this.avatar = avatar;
    this.bar = bar;
    // Registers the included action bar binding as contained in this one.
    setContainedBinding(this.bar);
    this.education = education;
    this.id = id;
    this.learnWay = learnWay;
    this.name = name;
    this.qualification = qualification;
    this.standardPhoto = standardPhoto;
    this.state = state;
  }

  public abstract void setEditable(@Nullable Boolean editable);

  @Nullable
  public Boolean getEditable() {
    return mEditable;
  }

  @NonNull
  public static ActivityCoachAuthenticationInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the default binding component and leaves the inflation to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCoachAuthenticationInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.activity_coach_authentication_info into root, attaching it only when
    // attachToRoot is true, and returns the binding created for it.
    return ViewDataBinding.<ActivityCoachAuthenticationInfoBinding>inflateInternal(inflater, R.layout.activity_coach_authentication_info, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityCoachAuthenticationInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCoachAuthenticationInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With no parent and no attach, the layout is inflated without layout params from a container.
    return ViewDataBinding.<ActivityCoachAuthenticationInfoBinding>inflateInternal(inflater, R.layout.activity_coach_authentication_info, null, false, component);
  }

  public static ActivityCoachAuthenticationInfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCoachAuthenticationInfoBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an already inflated view. The cast holds only if the view was inflated from
    // R.layout.activity_coach_authentication_info.
    return (ActivityCoachAuthenticationInfoBinding)bind(component, view, R.layout.activity_coach_authentication_info);
  }
}
