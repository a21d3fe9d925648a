/*
 * Declares the my-ranking item views: a LinearLayout container and four TextViews for title, match
 * type, match date and win score. Static inflate and bind methods create or attach the binding for
 * R.layout.item_my_ranking, and the shorter overloads supply
 * DataBindingUtil.getDefaultComponent(). The constructor stores the views it receives and does not
 * look them up itself.
 */
package com.zenvara.tennis.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zenvara.tennis.R;

public abstract class ItemMyRankingBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout itemAdultRankingContainer;

  @NonNull
  public final TextView tvMatchDate;

  @NonNull
  public final TextView tvMatchType;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvWinScore;

  /**
   * The four TextView parameters share one type, so only their order (date, then type, then title,
   * then score) ties each field to its widget.
   */
  protected ItemMyRankingBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout itemAdultRankingContainer, TextView tvMatchDate, TextView tvMatchType, TextView tvTitle, TextView tvWinScore) {
    super(_bindingComponent, _root, _localFieldCount);
    this.itemAdultRankingContainer = itemAdultRankingContainer;
    this.tvMatchDate = tvMatchDate;
    this.tvMatchType = tvMatchType;
    this.tvTitle = tvTitle;
    this.tvWinScore = tvWinScore;
  }

  @NonNull
  public static ItemMyRankingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Passing root lets the inflater use its layout parameters; attachToRoot decides whether the
    // view is also added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemMyRankingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemMyRankingBinding>inflateInternal(inflater, R.layout.item_my_ranking, root, attachToRoot, component);
  }

  @NonNull
  public static ItemMyRankingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemMyRankingBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ItemMyRankingBinding>inflateInternal(inflater, R.layout.item_my_ranking, null, false, component);
  }

  public static ItemMyRankingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemMyRankingBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells ViewDataBinding.bind which binding class to construct for the view.
    return (ItemMyRankingBinding)bind(component, view, R.layout.item_my_ranking);
  }
}
