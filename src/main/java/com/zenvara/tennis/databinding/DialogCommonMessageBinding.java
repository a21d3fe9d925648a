/*
 * Declares the typed view holder for the common message dialog layout. It exposes the title, the
 * message, the two button text views and the bottom button row as final fields, and it keeps the
 * CommonMessageConfig model that drives them. Callers get an instance from one of the static
 * inflate or bind factories, all of which resolve to the dialog_common_message layout, and then
 * pass a model through setModel. The subclass turns that model into text and visibility on the
 * views.
 */
package com.zenvara.tennis.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zenvara.tennis.R;
import com.zenvara.tennis.view.common.dialog.CommonMessageConfig;

public abstract class DialogCommonMessageBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout bottom;

  @NonNull
  public final TextView message;

  @NonNull
  public final TextView navigate;

  @NonNull
  public final TextView positive;

  @NonNull
  public final TextView title;

  /**
   * Last model passed to setModel, read back by getModel and by the subclass's binding pass; null
   * until a model is set.
   */
  @Bindable
  protected CommonMessageConfig mModel;

  /**
   * Receives views already found in the inflated layout; the subclass decides which mapped view
   * goes to each field.
   */
  protected DialogCommonMessageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout bottom, TextView message, TextView navigate, TextView positive, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottom = bottom;
    this.message = message;
    this.navigate = navigate;
    this.positive = positive;
    this.title = title;
  }

  /**
   * The subclass stores the model, marks it dirty and schedules a rebind.
   */
  public abstract void setModel(@Nullable CommonMessageConfig model);

  @Nullable
  public CommonMessageConfig getModel() {
    return mModel;
  }

  /**
   * Uses the default binding component; with attachToRoot true the tree is added to root, with
   * false root only supplies layout params.
   */
  @NonNull
  public static DialogCommonMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogCommonMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogCommonMessageBinding>inflateInternal(inflater, R.layout.dialog_common_message, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the returned root view is not attached anywhere.
   */
  @NonNull
  public static DialogCommonMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogCommonMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogCommonMessageBinding>inflateInternal(inflater, R.layout.dialog_common_message, null, false, component);
  }

  /**
   * Wraps a view already inflated from this layout; the cast in the overload below assumes the
   * view is the root of dialog_common_message.
   */
  public static DialogCommonMessageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogCommonMessageBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogCommonMessageBinding)bind(component, view, R.layout.dialog_common_message);
  }
}
