/*
 * Exposes the name and phone EditTexts of the model_tvbb_submit_user layout as public fields. It
 * provides static factories to inflate that layout or find the binding of a view already inflated
 * from it. Component-free overloads look up DataBindingUtil's default component and pass it to the
 * deprecated overloads, which call inflateInternal or bind with R.layout.model_tvbb_submit_user.
 * The constructor stores the two views in the order a subclass hands them over.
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

public abstract class ModelTvbbSubmitUserBinding extends ViewDataBinding {
  @NonNull
  public final EditText name;

  @NonNull
  public final EditText phone;

  protected ModelTvbbSubmitUserBinding(Object _bindingComponent, View _root, int _localFieldCount, EditText name, EditText phone) {
    super(_bindingComponent, _root, _localFieldCount);
    this.name = name;
    this.phone = phone;
  }

  @NonNull
  public static ModelTvbbSubmitUserBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // root supplies layout parameters; attachToRoot true also adds the inflated view to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ModelTvbbSubmitUserBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ModelTvbbSubmitUserBinding>inflateInternal(inflater, R.layout.model_tvbb_submit_user, root, attachToRoot, component);
  }

  @NonNull
  public static ModelTvbbSubmitUserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ModelTvbbSubmitUserBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates detached, with no parent, for the caller to add later.
    return ViewDataBinding.<ModelTvbbSubmitUserBinding>inflateInternal(inflater, R.layout.model_tvbb_submit_user, null, false, component);
  }

  public static ModelTvbbSubmitUserBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ModelTvbbSubmitUserBinding bind(@NonNull View view, @Nullable Object component) {
    return (ModelTvbbSubmitUserBinding)bind(component, view, R.layout.model_tvbb_submit_user);
  }
}
