/*
 * Exposes the note EditText of the model_tvbb_submit_note layout as a public field. It provides
 * static factories to inflate that layout or find the binding of a view already inflated from it.
 * Overloads without a component fetch DataBindingUtil's default component and hand it to the
 * deprecated overloads, which call inflateInternal or bind with R.layout.model_tvbb_submit_note.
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

public abstract class ModelTvbbSubmitNoteBinding extends ViewDataBinding {
  @NonNull
  public final EditText note;

  protected ModelTvbbSubmitNoteBinding(Object _bindingComponent, View _root, int _localFieldCount, EditText note) {
    super(_bindingComponent, _root, _localFieldCount);
    this.note = note;
  }

  @NonNull
  public static ModelTvbbSubmitNoteBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // With attachToRoot true the inflated view is also added to root; otherwise root only supplies
    // layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ModelTvbbSubmitNoteBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ModelTvbbSubmitNoteBinding>inflateInternal(inflater, R.layout.model_tvbb_submit_note, root, attachToRoot, component);
  }

  @NonNull
  public static ModelTvbbSubmitNoteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ModelTvbbSubmitNoteBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent and no attach: the returned root is detached.
    return ViewDataBinding.<ModelTvbbSubmitNoteBinding>inflateInternal(inflater, R.layout.model_tvbb_submit_note, null, false, component);
  }

  public static ModelTvbbSubmitNoteBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ModelTvbbSubmitNoteBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the binding found for a view inflated from model_tvbb_submit_note.
    return (ModelTvbbSubmitNoteBinding)bind(component, view, R.layout.model_tvbb_submit_note);
  }
}
