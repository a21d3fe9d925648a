/*
 * Declares typed view fields for the set-phone layout: the included action bar binding, a Button,
 * a TextView and a TitleView. A subclass supplies the mapped views through the protected
 * constructor. The static inflate and bind overloads all reach the library with the
 * activity_settings_set_phone layout id.
 */
package com.zenvara.tennis.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zenvara.tennis.R;
import com.syvolio.man.widget.TitleView;

public abstract class ActivitySettingsSetPhoneBinding extends ViewDataBinding {
  @NonNull
  public final CommonActionbarBinding bar;

  @NonNull
  public final Button changePhone;

  @NonNull
  public final TextView note;

  /**
   * TitleView comes from com.syvolio.man.widget. The subclass casts the mapped view to this class,
   * so the view with the titleView id has to be that widget.
   */
  @NonNull
  public final TitleView titleView;

  protected ActivitySettingsSetPhoneBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CommonActionbarBinding bar, Button changePhone, TextView note,
      TitleView titleView) {
    // The local field count comes from the subclass, which passes 1 for the included bar.
    super(_bindingComponent, _root, _localFieldCount);
    this.bar = bar;
    // Makes bar a child binding so that lifecycle owners and rebinds propagate to it. This relies
    // on the field already being assigned.
    setContainedBinding(this.bar);
    this.changePhone = changePhone;
    this.note = note;
    this.titleView = titleView;
  }

  @NonNull
  public static ActivitySettingsSetPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Takes the default DataBindingComponent. root supplies layout parameters, and attachToRoot
    // controls whether the new view is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySettingsSetPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivitySettingsSetPhoneBinding>inflateInternal(inflater, R.layout.activity_settings_set_phone, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySettingsSetPhoneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySettingsSetPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and false for attach, the result is a detached root view.
    return ViewDataBinding.<ActivitySettingsSetPhoneBinding>inflateInternal(inflater, R.layout.activity_settings_set_phone, null, false, component);
  }

  public static ActivitySettingsSetPhoneBinding bind(@NonNull View view) {
    // Wraps an already inflated view of this layout using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySettingsSetPhoneBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The library chooses the implementation from the layout id, and the cast narrows it to this
    // type.
    return (ActivitySettingsSetPhoneBinding)bind(component, view, R.layout.activity_settings_set_phone);
  }
}
