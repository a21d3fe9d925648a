/*
 * Exposes the six views of the model_match_result layout, two image views and four text views, as
 * final fields. It provides static inflate and bind factories for that layout. The shorter
 * overloads fill in DataBindingUtil's default component and delegate to the deprecated ones, which
 * call inflateInternal or bind with R.layout.model_match_result. The fields are set once by the
 * subclass constructor and only read by callers.
 */
package com.zenvara.tennis.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zenvara.tennis.R;

public abstract class ModelMatchResultBinding extends ViewDataBinding {
  @NonNull
  public final ImageView img;

  @NonNull
  public final ImageView ivSnBg;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView score;

  @NonNull
  public final TextView sn;

  @NonNull
  public final TextView winCount;

  /**
   * Receives views that the subclass has already resolved; the local field count is forwarded so
   * that ViewDataBinding knows how many observable fields to track.
   */
  protected ModelMatchResultBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView img, ImageView ivSnBg, TextView name, TextView score, TextView sn, TextView winCount) {
    super(_bindingComponent, _root, _localFieldCount);
    this.img = img;
    this.ivSnBg = ivSnBg;
    this.name = name;
    this.score = score;
    this.sn = sn;
    this.winCount = winCount;
  }

  @NonNull
  public static ModelMatchResultBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // root provides layout parameters, and when attachToRoot is true it also receives the inflated
    // view as a child, the same as in LayoutInflater.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ModelMatchResultBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ModelMatchResultBinding>inflateInternal(inflater, R.layout.model_match_result, root, attachToRoot, component);
  }

  @NonNull
  public static ModelMatchResultBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and attachToRoot false, so the caller must attach the returned root view
    // itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ModelMatchResultBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ModelMatchResultBinding>inflateInternal(inflater, R.layout.model_match_result, null, false, component);
  }

  public static ModelMatchResultBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ModelMatchResultBinding bind(@NonNull View view, @Nullable Object component) {
    // Resolves the binding for an existing view; the layout id selects which binding class is
    // built for it.
    return (ModelMatchResultBinding)bind(component, view, R.layout.model_match_result);
  }
}
