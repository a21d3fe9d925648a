/*
 * Exposes the sn, outSn and createTime text views of the model_learn_x_detail_order_info layout,
 * plus the binding of its included title layout. Unlike the plain bindings, the constructor
 * registers the title binding as contained. A rebind requested on title is then forwarded to this
 * binding. The static factories inflate the layout or bind to an existing view, and the short
 * overloads supply DataBindingUtil's default component.
 */
package com.zenvara.tennis.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zenvara.tennis.R;

public abstract class ModelLearnXDetailOrderInfoBinding extends ViewDataBinding {
  @NonNull
  public final TextView createTime;

  @NonNull
  public final TextView outSn;

  @NonNull
  public final TextView sn;

  @NonNull
  public final ModelCommonTitleBinding title;

  protected ModelLearnXDetailOrderInfoBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView createTime, TextView outSn, TextView sn, ModelCommonTitleBinding title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.createTime = createTime;
    this.outSn = outSn;
    this.sn = sn;
    // title is a binding for the included model_common_title layout, not a view; callers reach the
    // title's views through it.
    this.title = title;
    // Must follow the assignment: it links title to this binding, so a rebind requested on title
    // is scheduled through this one instead of on its own.
    setContainedBinding(this.title);
  }

  @NonNull
  public static ModelLearnXDetailOrderInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ModelLearnXDetailOrderInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ModelLearnXDetailOrderInfoBinding>inflateInternal(inflater, R.layout.model_learn_x_detail_order_info, root, attachToRoot, component);
  }

  @NonNull
  public static ModelLearnXDetailOrderInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ModelLearnXDetailOrderInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ModelLearnXDetailOrderInfoBinding>inflateInternal(inflater, R.layout.model_learn_x_detail_order_info, null, false, component);
  }

  public static ModelLearnXDetailOrderInfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ModelLearnXDetailOrderInfoBinding bind(@NonNull View view, @Nullable Object component) {
    return (ModelLearnXDetailOrderInfoBinding)bind(component, view, R.layout.model_learn_x_detail_order_info);
  }
}
