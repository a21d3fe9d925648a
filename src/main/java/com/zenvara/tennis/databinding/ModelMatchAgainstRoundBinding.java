/*
 * Gives typed access to the five views of the model_match_against_round layout through public
 * final fields set once in the constructor. The static inflate overloads build a new view tree
 * through ViewDataBinding.inflateInternal, and the bind overloads attach to a tree that was
 * already inflated. Both use DataBindingUtil.getDefaultComponent() when no component is passed,
 * and the overloads that take an explicit component are deprecated.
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
import com.zenvara.tennis.view.widget.TimeTextView;

public abstract class ModelMatchAgainstRoundBinding extends ViewDataBinding {
  @NonNull
  public final ImageView add;

  @NonNull
  public final ImageView expand;

  @NonNull
  public final TextView round;

  @NonNull
  public final TimeTextView tvTimeTask;

  @NonNull
  public final View vv;

  /**
   * Views are stored in parameter order, so a subclass must supply each one in this exact position
   * and with this exact type.
   */
  protected ModelMatchAgainstRoundBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView add, ImageView expand, TextView round, TimeTextView tvTimeTask, View vv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.add = add;
    this.expand = expand;
    this.round = round;
    this.tvTimeTask = tvTimeTask;
    this.vv = vv;
  }

  @NonNull
  public static ModelMatchAgainstRoundBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // The default component is whatever DataBindingUtil.setDefaultComponent registered, possibly
    // null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ModelMatchAgainstRoundBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the inflated view is added to root; otherwise root only supplies
    // layout parameters.
    return ViewDataBinding.<ModelMatchAgainstRoundBinding>inflateInternal(inflater, R.layout.model_match_against_round, root, attachToRoot, component);
  }

  @NonNull
  public static ModelMatchAgainstRoundBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ModelMatchAgainstRoundBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Without a parent the root view's XML layout parameters are not applied, and the view is
    // returned detached.
    return ViewDataBinding.<ModelMatchAgainstRoundBinding>inflateInternal(inflater, R.layout.model_match_against_round, null, false, component);
  }

  public static ModelMatchAgainstRoundBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ModelMatchAgainstRoundBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view came from model_match_against_round, since the binding class is
    // chosen from the layout id.
    return (ModelMatchAgainstRoundBinding)bind(component, view, R.layout.model_match_against_round);
  }
}
