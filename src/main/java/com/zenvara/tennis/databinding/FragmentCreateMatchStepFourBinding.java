/*
 * Offers the views of fragment_create_match_step_four as five public final fields: a NetImageView
 * for the poster image and four TextViews. The subclass finds the views and passes them to the
 * constructor, which only stores them. The static inflate and bind methods create or attach a
 * binding through the shared ViewDataBinding helpers, with the non-deprecated overloads filling in
 * the default binding component.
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

import com.syvolio.man.widget.NetImageView;
import com.zenvara.tennis.R;

public abstract class FragmentCreateMatchStepFourBinding extends ViewDataBinding {
  /**
   * NetImageView is not a framework widget, and this is the only field not typed as a TextView.
   */
  @NonNull
  public final NetImageView ivSelectPoster;

  @NonNull
  public final TextView tvMatchName;

  @NonNull
  public final TextView tvMatchPrice;

  @NonNull
  public final TextView tvNext;

  @NonNull
  public final TextView tvSelectPoster;

  /**
   * Views are taken in field order and kept as given; the local field count is passed straight to
   * the base class.
   */
  protected FragmentCreateMatchStepFourBinding(Object _bindingComponent, View _root, int _localFieldCount, NetImageView ivSelectPoster, TextView tvMatchName, TextView tvMatchPrice, TextView tvNext, TextView tvSelectPoster) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivSelectPoster = ivSelectPoster;
    this.tvMatchName = tvMatchName;
    this.tvMatchPrice = tvMatchPrice;
    this.tvNext = tvNext;
    this.tvSelectPoster = tvSelectPoster;
  }

  @NonNull
  public static FragmentCreateMatchStepFourBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCreateMatchStepFourBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentCreateMatchStepFourBinding>inflateInternal(inflater, R.layout.fragment_create_match_step_four, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentCreateMatchStepFourBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCreateMatchStepFourBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates without a parent and returns the root unattached, for the caller to place in a
    // container.
    return ViewDataBinding.<FragmentCreateMatchStepFourBinding>inflateInternal(inflater, R.layout.fragment_create_match_step_four, null, false, component);
  }

  public static FragmentCreateMatchStepFourBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentCreateMatchStepFourBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the shared helper's result; the layout id picks which binding type is built.
    return (FragmentCreateMatchStepFourBinding)bind(component, view, R.layout.fragment_create_match_step_four);
  }
}
