/*
 * Binds the dialog_common_choice layout: it holds its six views as typed fields and a
 * CommonChoiceConfig model that drives them. Static factories inflate the layout or attach to an
 * existing view, and all of them route to inflateInternal or the inherited bind with this layout
 * id. setModel is abstract, so a subclass decides how a new model reaches the views. getModel
 * returns whatever was last stored.
 */
package com.zenvara.tennis.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zenvara.tennis.R;
import com.zenvara.tennis.view.common.choice.CommonChoiceConfig;

public abstract class DialogCommonChoiceBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout bottom;

  @NonNull
  public final ListView list;

  @NonNull
  public final LinearLayout ltitle;

  @NonNull
  public final TextView navigate;

  @NonNull
  public final TextView positive;

  @NonNull
  public final TextView title;

  /**
   * The current model, which may be null; it is written by the subclass's setModel and read back
   * through getModel.
   */
  @Bindable
  protected CommonChoiceConfig mModel;

  /**
   * Receives the located views in the order bottom, list, ltitle, navigate, positive, title.
   */
  protected DialogCommonChoiceBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout bottom, ListView list, LinearLayout ltitle, TextView navigate, TextView positive,
      TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottom = bottom;
    this.list = list;
    this.ltitle = ltitle;
    this.navigate = navigate;
    this.positive = positive;
    this.title = title;
  }

  /**
   * Implementations store the model and arrange for the views to be refreshed from it.
   */
  public abstract void setModel(@Nullable CommonChoiceConfig model);

  /**
   * Returns the stored model without reading the views, so it can be null before any setModel.
   */
  @Nullable
  public CommonChoiceConfig getModel() {
    return mModel;
  }

  /**
   * Uses the default component; attachToRoot controls whether root receives the hierarchy.
   */
  @NonNull
  public static DialogCommonChoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogCommonChoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates this layout and creates the binding, with component passed through unchanged.
    return ViewDataBinding.<DialogCommonChoiceBinding>inflateInternal(inflater, R.layout.dialog_common_choice, root, attachToRoot, component);
  }

  @NonNull
  public static DialogCommonChoiceBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves attaching to the caller.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogCommonChoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogCommonChoiceBinding>inflateInternal(inflater, R.layout.dialog_common_choice, null, false, component);
  }

  public static DialogCommonChoiceBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogCommonChoiceBinding bind(@NonNull View view, @Nullable Object component) {
    // The inherited bind is told the layout id, and its result is cast to this type.
    return (DialogCommonChoiceBinding)bind(component, view, R.layout.dialog_common_choice);
  }
}
