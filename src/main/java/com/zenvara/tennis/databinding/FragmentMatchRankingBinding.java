/*
 * Exposes the single text view of the fragment_match_ranking layout and the static factories that
 * produce it. The inflate overloads run the layout through ViewDataBinding.inflateInternal, while
 * bind attaches to an existing view tree. Both resolve the same layout id and return this abstract
 * type, whose concrete subclass supplies the view.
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

public abstract class FragmentMatchRankingBinding extends ViewDataBinding {
  @NonNull
  public final TextView text;

  /**
   * text is assigned once here and never replaced, because the field is final.
   */
  protected FragmentMatchRankingBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView text) {
    super(_bindingComponent, _root, _localFieldCount);
    this.text = text;
  }

  @NonNull
  public static FragmentMatchRankingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMatchRankingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentMatchRankingBinding>inflateInternal(inflater, R.layout.fragment_match_ranking, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and attachToRoot false, so the caller must add the returned root view
   * itself.
   */
  @NonNull
  public static FragmentMatchRankingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMatchRankingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentMatchRankingBinding>inflateInternal(inflater, R.layout.fragment_match_ranking, null, false, component);
  }

  public static FragmentMatchRankingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Marked deprecated like the other overloads that take an explicit component. The plain bind
   * forwards here with the default component.
   */
  @Deprecated
  public static FragmentMatchRankingBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentMatchRankingBinding)bind(component, view, R.layout.fragment_match_ranking);
  }
}
