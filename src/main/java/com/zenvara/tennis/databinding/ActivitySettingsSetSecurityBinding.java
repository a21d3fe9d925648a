/*
 * Declares typed view fields for the set-security layout: an answer EditText, the included action
 * bar binding, a confirm Button, a list of type NoScrollListView and a TitleView. A subclass
 * passes the mapped views in through the protected constructor. Every inflate and bind overload
 * reaches the library with the activity_settings_set_security layout id.
 */
package com.zenvara.tennis.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zenvara.tennis.R;
import com.zenvara.tennis.view.widget.NoScrollListView;
import com.syvolio.man.widget.TitleView;

public abstract class ActivitySettingsSetSecurityBinding extends ViewDataBinding {
  @NonNull
  public final EditText answer;

  @NonNull
  public final CommonActionbarBinding bar;

  @NonNull
  public final Button confirm;

  /**
   * NoScrollListView is the app's own widget class. Whatever view the subclass maps to this field
   * has to be that class, or the cast fails.
   */
  @NonNull
  public final NoScrollListView list;

  /**
   * TitleView comes from com.syvolio.man.widget, so the matching view in the layout has to use
   * that class.
   */
  @NonNull
  public final TitleView titleView;

  protected ActivitySettingsSetSecurityBinding(Object _bindingComponent, View _root,
      int _localFieldCount, EditText answer, CommonActionbarBinding bar, Button confirm,
      NoScrollListView list, TitleView titleView) {
    // The local field count sizes the parent's table of observed fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.answer = answer;
    this.bar = bar;
    // Makes bar a child binding so that lifecycle owners and rebinds reach it. This needs the
    // assignment above to come first.
    setContainedBinding(this.bar);
    this.confirm = confirm;
    this.list = list;
    this.titleView = titleView;
  }

  @NonNull
  public static ActivitySettingsSetSecurityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default DataBindingComponent. root supplies layout parameters, and attachToRoot
    // decides whether the view is added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySettingsSetSecurityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivitySettingsSetSecurityBinding>inflateInternal(inflater, R.layout.activity_settings_set_security, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySettingsSetSecurityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySettingsSetSecurityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and false for attach, the returned root view is not added to any
    // container.
    return ViewDataBinding.<ActivitySettingsSetSecurityBinding>inflateInternal(inflater, R.layout.activity_settings_set_security, null, false, component);
  }

  public static ActivitySettingsSetSecurityBinding bind(@NonNull View view) {
    // Binds a view of this layout that is already inflated, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySettingsSetSecurityBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The library picks the implementation by layout id, and the cast narrows the result to this
    // type.
    return (ActivitySettingsSetSecurityBinding)bind(component, view, R.layout.activity_settings_set_security);
  }
}
