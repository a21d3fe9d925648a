/*
 * Exposes the ll LinearLayout of the model_text_selection layout through a typed binding. The
 * static inflate overloads create a new tree from R.layout.model_text_selection, and bind attaches
 * to an existing one. The overloads that lack a component argument obtain
 * DataBindingUtil.getDefaultComponent() and pass it to the deprecated overloads, which call
 * ViewDataBinding.
 */
package com.zenvara.tennis.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zenvara.tennis.R;

public abstract class ModelTextSelectionBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout ll;

  /**
   * ll is stored as passed, and the subclass supplies it from the inflated layout.
   */
  protected ModelTextSelectionBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout ll) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ll = ll;
  }

  @NonNull
  public static ModelTextSelectionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Keeps root as the parent for layout parameters and attaches only when attachToRoot is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ModelTextSelectionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ModelTextSelectionBinding>inflateInternal(inflater, R.layout.model_text_selection, root, attachToRoot, component);
  }

  @NonNull
  public static ModelTextSelectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ModelTextSelectionBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and without attaching.
    return ViewDataBinding.<ModelTextSelectionBinding>inflateInternal(inflater, R.layout.model_text_selection, null, false, component);
  }

  public static ModelTextSelectionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ModelTextSelectionBinding bind(@NonNull View view, @Nullable Object component) {
    // Hands the view and this layout's id to the base bind and casts the result.
    return (ModelTextSelectionBinding)bind(component, view, R.layout.model_text_selection);
  }
}
