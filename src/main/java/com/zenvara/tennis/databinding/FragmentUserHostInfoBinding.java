/*
 * Typed binding for fragment_user_host_info that gives callers seven TextViews as fields. A
 * subclass finds the views once and passes them to the protected constructor in alphabetical field
 * order; from then on the fields are final. Every inflate overload ends in inflateInternal with
 * R.layout.fragment_user_host_info, and bind wraps a view already inflated from that layout. The
 * overloads without a component argument substitute DataBindingUtil's default component.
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

public abstract class FragmentUserHostInfoBinding extends ViewDataBinding {
  /**
   * Each field below holds the TextView whose layout id has the same name, so backhand is
   * R.id.backhand.
   */
  @NonNull
  public final TextView backhand;

  @NonNull
  public final TextView flowerCount;

  @NonNull
  public final TextView matchScore;

  @NonNull
  public final TextView racketBrand;

  @NonNull
  public final TextView trainingScore;

  @NonNull
  public final TextView useHand;

  @NonNull
  public final TextView vitalityScore;

  /**
   * Parameter order must match the order of the subclass's super call, from backhand first to
   * vitalityScore last.
   */
  protected FragmentUserHostInfoBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView backhand, TextView flowerCount, TextView matchScore, TextView racketBrand, TextView trainingScore, TextView useHand, TextView vitalityScore) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backhand = backhand;
    this.flowerCount = flowerCount;
    this.matchScore = matchScore;
    this.racketBrand = racketBrand;
    this.trainingScore = trainingScore;
    this.useHand = useHand;
    this.vitalityScore = vitalityScore;
  }

  @NonNull
  public static FragmentUserHostInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // root supplies layout params, and attachToRoot decides whether the inflated view is added to
    // root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentUserHostInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentUserHostInfoBinding>inflateInternal(inflater, R.layout.fragment_user_host_info, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentUserHostInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the view is detached and gets no parent layout params.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentUserHostInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<FragmentUserHostInfoBinding>inflateInternal(inflater, R.layout.fragment_user_host_info, null, false, component);
  }

  /**
   * view should be the root of a fragment_user_host_info hierarchy, because the lookup uses that
   * layout id.
   */
  public static FragmentUserHostInfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentUserHostInfoBinding bind(@NonNull View view, @Nullable Object component) {
    // Narrows the generic binding from the lookup to this type.
    return (FragmentUserHostInfoBinding)bind(component, view, R.layout.fragment_user_host_info);
  }
}
