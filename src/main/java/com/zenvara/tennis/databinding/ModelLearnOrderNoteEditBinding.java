/*
 * Binds the model_learn_order_note_edit layout and exposes its note edit text as a typed field.
 * The inflate and bind factories come in pairs. The short forms supply DataBindingUtil's default
 * component, and the long forms, marked deprecated, pass the layout id to the data binding library
 * to inflate the layout or look up the binding.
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

public abstract class ModelLearnOrderNoteEditBinding extends ViewDataBinding {
  @NonNull
  public final EditText note;

  protected ModelLearnOrderNoteEditBinding(Object _bindingComponent, View _root, int _localFieldCount, EditText note) {
    // The view is assigned before any binding pass can run, since the subclass requests its first
    // rebind only after this constructor returns.
    super(_bindingComponent, _root, _localFieldCount);
    this.note = note;
  }

  @NonNull
  public static ModelLearnOrderNoteEditBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ModelLearnOrderNoteEditBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ModelLearnOrderNoteEditBinding>inflateInternal(inflater, R.layout.model_learn_order_note_edit, root, attachToRoot, component);
  }

  @NonNull
  public static ModelLearnOrderNoteEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ModelLearnOrderNoteEditBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Returns a root with no parent, so the caller attaches it and gives it layout parameters.
    return ViewDataBinding.<ModelLearnOrderNoteEditBinding>inflateInternal(inflater, R.layout.model_learn_order_note_edit, null, false, component);
  }

  public static ModelLearnOrderNoteEditBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ModelLearnOrderNoteEditBinding bind(@NonNull View view, @Nullable Object component) {
    // The library resolves the binding type from the layout id, so the cast holds only for the
    // root of a tree from this layout.
    return (ModelLearnOrderNoteEditBinding)bind(component, view, R.layout.model_learn_order_note_edit);
  }
}
