/*
 * Holds typed references to the ranking screen's views and one bindable GameValueFirstResult, and
 * offers static factories that either inflate R.layout.activity_my_ranking or attach to a view
 * already inflated from it. Each inflate or bind overload without a component argument passes
 * DataBindingUtil.getDefaultComponent() to its component-taking counterpart. That counterpart
 * hands the layout id to ViewDataBinding's inflateInternal or bind. The constructor is protected
 * and expects every view already resolved. Subclasses supply setMatchValue; getMatchValue simply
 * returns what was stored.
 */
package com.zenvara.tennis.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zenvara.tennis.R;
import com.zenvara.tennis.http.entity.GameValueFirstResult;
import com.zenvara.tennis.view.widget.CircleImageView;

/**
 * Binding for R.layout.activity_my_ranking. Each view field is fixed at construction and never
 * null; bar is the binding of an included action bar layout.
 */
public abstract class ActivityMyRankingBinding extends ViewDataBinding {
  @NonNull
  public final CommonActionbarBinding bar;

  @NonNull
  public final CircleImageView ivUserIcon;

  @NonNull
  public final ListView lvList;

  @NonNull
  public final TextView tvCity;

  @NonNull
  public final TextView tvCityRanking;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvProvince;

  @NonNull
  public final TextView tvProvinceRanking;

  /**
   * Last value given to setMatchValue and the value getMatchValue returns; it stays null until a
   * value is set.
   */
  @Bindable
  protected GameValueFirstResult mMatchValue;

  protected ActivityMyRankingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CommonActionbarBinding bar, CircleImageView ivUserIcon, ListView lvList, TextView tvCity,
      TextView tvCityRanking, TextView tvName, TextView tvProvince, TextView tvProvinceRanking) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bar = bar;
    // Links the included bar binding to this one, so the bar's rebind requests are routed through
    // this binding.
    setContainedBinding(this.bar);
    this.ivUserIcon = ivUserIcon;
    this.lvList = lvList;
    this.tvCity = tvCity;
    this.tvCityRanking = tvCityRanking;
    this.tvName = tvName;
    this.tvProvince = tvProvince;
    this.tvProvinceRanking = tvProvinceRanking;
  }

  /**
   * Implementations decide whether storing the value also marks the binding dirty or schedules a
   * rebind.
   */
  public abstract void setMatchValue(@Nullable GameValueFirstResult matchValue);

  @Nullable
  public GameValueFirstResult getMatchValue() {
    return mMatchValue;
  }

  @NonNull
  public static ActivityMyRankingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot follows LayoutInflater rules: true adds the inflated tree to root, false uses
    // root only for layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMyRankingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityMyRankingBinding>inflateInternal(inflater, R.layout.activity_my_ranking, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityMyRankingBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the four-argument form with a null parent and attachToRoot false, so the caller must
    // add the returned root view itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMyRankingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityMyRankingBinding>inflateInternal(inflater, R.layout.activity_my_ranking, null, false, component);
  }

  /**
   * Wraps a view already inflated from R.layout.activity_my_ranking instead of inflating a new
   * tree.
   */
  public static ActivityMyRankingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMyRankingBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on view being the root of an R.layout.activity_my_ranking tree.
    return (ActivityMyRankingBinding)bind(component, view, R.layout.activity_my_ranking);
  }
}
