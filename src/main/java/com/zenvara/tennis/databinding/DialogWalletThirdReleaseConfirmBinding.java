/*
 * Base binding for the dialog_wallet_third_release_confirm layout, holding its confirm Button and
 * pwd EditText. The non-deprecated inflate and bind overloads add
 * DataBindingUtil.getDefaultComponent() and call the deprecated ones. Those pass this layout id to
 * ViewDataBinding.inflateInternal or to the library bind, and return the result typed as this
 * class.
 */
package com.zenvara.tennis.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zenvara.tennis.R;

public abstract class DialogWalletThirdReleaseConfirmBinding extends ViewDataBinding {
  @NonNull
  public final Button confirm;

  @NonNull
  public final EditText pwd;

  /**
   * The views arrive already located. The constructor only stores them after ViewDataBinding has
   * taken the root and the field count.
   */
  protected DialogWalletThirdReleaseConfirmBinding(Object _bindingComponent, View _root, int _localFieldCount, Button confirm, EditText pwd) {
    super(_bindingComponent, _root, _localFieldCount);
    this.confirm = confirm;
    this.pwd = pwd;
  }

  @NonNull
  public static DialogWalletThirdReleaseConfirmBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogWalletThirdReleaseConfirmBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogWalletThirdReleaseConfirmBinding>inflateInternal(inflater, R.layout.dialog_wallet_third_release_confirm, root, attachToRoot, component);
  }

  @NonNull
  public static DialogWalletThirdReleaseConfirmBinding inflate(@NonNull LayoutInflater inflater) {
    // Takes the parentless path, so the caller must attach the result if needed.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogWalletThirdReleaseConfirmBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<DialogWalletThirdReleaseConfirmBinding>inflateInternal(inflater, R.layout.dialog_wallet_third_release_confirm, null, false, component);
  }

  public static DialogWalletThirdReleaseConfirmBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogWalletThirdReleaseConfirmBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when view is the root of this layout. Another layout's root produces a
    // different binding type, and the cast throws.
    return (DialogWalletThirdReleaseConfirmBinding)bind(component, view, R.layout.dialog_wallet_third_release_confirm);
  }
}
