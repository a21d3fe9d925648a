/*
 * Holds typed references to the views of the fragment_create_match_step_three layout: four image
 * views beside text views, plus title, direction and next text. Callers obtain instances through
 * the static inflate and bind factories, which pass that layout id to ViewDataBinding, and it
 * creates the concrete subclass. Overloads without a component argument use DataBindingUtil's
 * default component. The class declares no bindable variables.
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

public abstract class FragmentCreateMatchStepThreeBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivArea;

  @NonNull
  public final ImageView ivSelectCity;

  @NonNull
  public final ImageView ivSponsor;

  @NonNull
  public final ImageView ivStartTime;

  @NonNull
  public final TextView tvArea;

  @NonNull
  public final TextView tvCity;

  @NonNull
  public final TextView tvNext;

  @NonNull
  public final TextView tvSponsor;

  @NonNull
  public final TextView tvStartTime;

  @NonNull
  public final TextView tvStepDirection;

  @NonNull
  public final TextView tvStepTitle;

  /**
   * View arguments are positional, and there are four ImageViews and seven TextViews in a row.
   * Swapping two of the same type still compiles but points a field at the wrong view.
   */
  protected FragmentCreateMatchStepThreeBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView ivArea, ImageView ivSelectCity, ImageView ivSponsor,
      ImageView ivStartTime, TextView tvArea, TextView tvCity, TextView tvNext, TextView tvSponsor,
      TextView tvStartTime, TextView tvStepDirection, TextView tvStepTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivArea = ivArea;
    this.ivSelectCity = ivSelectCity;
    this.ivSponsor = ivSponsor;
    this.ivStartTime = ivStartTime;
    this.tvArea = tvArea;
    this.tvCity = tvCity;
    this.tvNext = tvNext;
    this.tvSponsor = tvSponsor;
    this.tvStartTime = tvStartTime;
    this.tvStepDirection = tvStepDirection;
    this.tvStepTitle = tvStepTitle;
  }

  @NonNull
  public static FragmentCreateMatchStepThreeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)} instead.
   */
  @NonNull
  @Deprecated
  public static FragmentCreateMatchStepThreeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the layout under root, adding the view to root only when attachToRoot is true.
    return ViewDataBinding.<FragmentCreateMatchStepThreeBinding>inflateInternal(inflater, R.layout.fragment_create_match_step_three, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentCreateMatchStepThreeBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with the default component and no parent view.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater)} instead.
   */
  @NonNull
  @Deprecated
  public static FragmentCreateMatchStepThreeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root with attachToRoot false yields a detached view whose top-level layout attributes
    // are not resolved against any parent.
    return ViewDataBinding.<FragmentCreateMatchStepThreeBinding>inflateInternal(inflater, R.layout.fragment_create_match_step_three, null, false, component);
  }

  @NonNull
  public static FragmentCreateMatchStepThreeBinding bind(@NonNull View view) {
    // Binds a view tree that already exists; the view must come from this layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #bind(View)} instead.
   */
  @NonNull
  @Deprecated
  public static FragmentCreateMatchStepThreeBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id selects the binding class the base builds, and the result is cast to this
    // type.
    return (FragmentCreateMatchStepThreeBinding)bind(component, view, R.layout.fragment_create_match_step_three);
  }
}
