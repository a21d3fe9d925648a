/*
 * Base binding for the dialog_settings_set_result layout, giving final access to its message and
 * title TextViews, ok Button and state ImageView. Its inflate overloads feed this layout id to
 * ViewDataBinding.inflateInternal, either with the caller's parent and attach choice or with no
 * parent. Its bind overloads cast the library's bind result for a view already inflated from the
 * layout. Overloads without a component use DataBindingUtil.getDefaultComponent().
 */
package com.zenvara.tennis.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zenvara.tennis.R;

public abstract class DialogSettingsSetResultBinding extends ViewDataBinding {
  @NonNull
  public final TextView message;

  @NonNull
  public final Button ok;

  @NonNull
  public final ImageView state;

  @NonNull
  public final TextView title;

  /**
   * message and title share the TextView type, so a subclass that swaps them still compiles. The
   * order here is message, ok, state, title.
   */
  protected DialogSettingsSetResultBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView message, Button ok, ImageView state, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.message = message;
    this.ok = ok;
    this.state = state;
    this.title = title;
  }

  @NonNull
  public static DialogSettingsSetResultBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogSettingsSetResultBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogSettingsSetResultBinding>inflateInternal(inflater, R.layout.dialog_settings_set_result, root, attachToRoot, component);
  }

  @NonNull
  public static DialogSettingsSetResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogSettingsSetResultBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent and attachToRoot false leave the root detached, for the caller to add where
    // needed.
    return ViewDataBinding.<DialogSettingsSetResultBinding>inflateInternal(inflater, R.layout.dialog_settings_set_result, null, false, component);
  }

  public static DialogSettingsSetResultBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogSettingsSetResultBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogSettingsSetResultBinding)bind(component, view, R.layout.dialog_settings_set_result);
  }
}
