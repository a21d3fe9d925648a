/*
 * Declares the common_actionbar_listview layout's two fields, an included common_actionbar binding
 * and a ListView. Static factories inflate that layout or bind a view built from it. A subclass
 * supplies both fields through the protected constructor.
 */
package com.zenvara.tennis.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zenvara.tennis.R;

public abstract class CommonActionbarListviewBinding extends ViewDataBinding {
  @NonNull
  public final CommonActionbarBinding bar;

  @NonNull
  public final ListView list;

  protected CommonActionbarListviewBinding(Object _bindingComponent, View _root, int _localFieldCount, CommonActionbarBinding bar, ListView list) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bar = bar;
    // Registering the bar as a contained binding sends its rebind requests through this binding.
    setContainedBinding(this.bar);
    this.list = list;
  }

  @NonNull
  public static CommonActionbarListviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses DataBindingUtil's default component, as the other non-deprecated factories do.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CommonActionbarListviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Attaches the inflated layout to root only when attachToRoot is true; root may be null.
    return ViewDataBinding.<CommonActionbarListviewBinding>inflateInternal(inflater, R.layout.common_actionbar_listview, root, attachToRoot, component);
  }

  @NonNull
  public static CommonActionbarListviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CommonActionbarListviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent is given, so the returned root view is detached.
    return ViewDataBinding.<CommonActionbarListviewBinding>inflateInternal(inflater, R.layout.common_actionbar_listview, null, false, component);
  }

  public static CommonActionbarListviewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CommonActionbarListviewBinding bind(@NonNull View view, @Nullable Object component) {
    // The common_actionbar_listview id selects which binding is built, so the view must come from
    // that layout.
    return (CommonActionbarListviewBinding)bind(component, view, R.layout.common_actionbar_listview);
  }
}
