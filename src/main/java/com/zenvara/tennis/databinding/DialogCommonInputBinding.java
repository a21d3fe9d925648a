/*
 * Binds the dialog_common_input layout: it holds the title, EditText, bottom bar and two button
 * views, and keeps a CommonInputConfig that drives them. Static factories inflate the layout or
 * attach to an existing view, and every path reaches inflateInternal or the inherited bind with
 * this layout id. setConfig is abstract, and subclasses turn a new config into view updates.
 * getConfig returns the stored value, which may be null.
 */
package com.zenvara.tennis.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zenvara.tennis.R;
import com.zenvara.tennis.view.common.dialog.CommonInputConfig;

public abstract class DialogCommonInputBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout bottom;

  @NonNull
  public final TextView navigate;

  @NonNull
  public final TextView positive;

  @NonNull
  public final EditText text;

  @NonNull
  public final TextView title;

  /**
   * The current config, which may be null; it is written by the subclass's setConfig.
   */
  @Bindable
  protected CommonInputConfig mConfig;

  /**
   * Receives the located views in the order bottom, navigate, positive, text, title.
   */
  protected DialogCommonInputBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout bottom, TextView navigate, TextView positive, EditText text, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottom = bottom;
    this.navigate = navigate;
    this.positive = positive;
    this.text = text;
    this.title = title;
  }

  /**
   * Implementations store the config and schedule the views to be refreshed from it.
   */
  public abstract void setConfig(@Nullable CommonInputConfig config);

  /**
   * Returns the stored field as it is, so it is null until a config has been set.
   */
  @Nullable
  public CommonInputConfig getConfig() {
    return mConfig;
  }

  /**
   * Uses the default component; attachToRoot decides whether root receives the hierarchy.
   */
  @NonNull
  public static DialogCommonInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogCommonInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates this layout and creates its binding, with component passed through unchanged.
    return ViewDataBinding.<DialogCommonInputBinding>inflateInternal(inflater, R.layout.dialog_common_input, root, attachToRoot, component);
  }

  @NonNull
  public static DialogCommonInputBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached with no parent, so the caller attaches getRoot().
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogCommonInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogCommonInputBinding>inflateInternal(inflater, R.layout.dialog_common_input, null, false, component);
  }

  public static DialogCommonInputBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogCommonInputBinding bind(@NonNull View view, @Nullable Object component) {
    // Passes the layout id to the inherited bind and casts the binding it returns.
    return (DialogCommonInputBinding)bind(component, view, R.layout.dialog_common_input);
  }
}
