/*
 * Exposes the single title TextView of model_common_title through a final field. inflate creates
 * the tree and the binding together, optionally inside a parent, and bind wraps a tree that
 * already exists. The shorter overloads forward to the deprecated component-taking ones with
 * DataBindingUtil's default component. Every path hands the same layout id to a ViewDataBinding
 * helper.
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

public abstract class ModelCommonTitleBinding extends ViewDataBinding {
  @NonNull
  public final TextView title;

  /**
   * The subclass finds the title view in the inflated tree and passes it here. No view lookup
   * happens in this class.
   */
  protected ModelCommonTitleBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.title = title;
  }

  @NonNull
  public static ModelCommonTitleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ModelCommonTitleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated tree is added to root at once. With false it stays
    // detached, and root is used only for layout parameters.
    return ViewDataBinding.<ModelCommonTitleBinding>inflateInternal(inflater, R.layout.model_common_title, root, attachToRoot, component);
  }

  @NonNull
  public static ModelCommonTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ModelCommonTitleBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With a null parent the returned root is detached, and the caller must add it to a container.
    return ViewDataBinding.<ModelCommonTitleBinding>inflateInternal(inflater, R.layout.model_common_title, null, false, component);
  }

  public static ModelCommonTitleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ModelCommonTitleBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of an inflated model_common_title tree. The base helper's result is
    // cast to this type.
    return (ModelCommonTitleBinding)bind(component, view, R.layout.model_common_title);
  }
}
