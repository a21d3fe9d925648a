/*
 * Exposes the single note edit text of the model_learn_order_node layout as a field, with static
 * factories that inflate that layout or bind to an existing view. Overloads lacking a component
 * use DataBindingUtil's default component and forward to the variants that pass the layout id to
 * the data binding library. Every path therefore ends in inflateInternal or the library's bind
 * lookup.
 */
package com.zenvara.tennis.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zenvara.tennis.R;

public abstract class ModelLearnOrderNodeBinding extends ViewDataBinding {
  @NonNull
  public final EditText note;

  /**
   * The concrete subclass passes zero local fields and the edit text it found at slot 1 of its
   * bindings array.
   */
  protected ModelLearnOrderNodeBinding(Object _bindingComponent, View _root, int _localFieldCount, EditText note) {
    super(_bindingComponent, _root, _localFieldCount);
    this.note = note;
  }

  @NonNull
  public static ModelLearnOrderNodeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ModelLearnOrderNodeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ModelLearnOrderNodeBinding>inflateInternal(inflater, R.layout.model_learn_order_node, root, attachToRoot, component);
  }

  @NonNull
  public static ModelLearnOrderNodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ModelLearnOrderNodeBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent with attachToRoot false returns a detached root view; the caller supplies
    // layout parameters when adding it somewhere.
    return ViewDataBinding.<ModelLearnOrderNodeBinding>inflateInternal(inflater, R.layout.model_learn_order_node, null, false, component);
  }

  public static ModelLearnOrderNodeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ModelLearnOrderNodeBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view is the root of a tree inflated from model_learn_order_node.
    return (ModelLearnOrderNodeBinding)bind(component, view, R.layout.model_learn_order_node);
  }
}
