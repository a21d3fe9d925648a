/*
 * Typed binding for the header_zone_ranking_adult_children layout that exposes a RadioGroup, three
 * RadioButtons and a TextView as fields. A subclass finds those views once and passes them to the
 * protected constructor in alphabetical field order, after which the fields are final. Each
 * inflate overload ends in inflateInternal with that layout id, and bind wraps a view already
 * inflated from it. Overloads without a component argument use DataBindingUtil's default
 * component.
 */
package com.zenvara.tennis.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zenvara.tennis.R;

public abstract class HeaderZoneRankingAdultChildrenBinding extends ViewDataBinding {
  /**
   * Holds the view with id R.id.rb_city_ranking; the field names drop the underscores of their
   * ids.
   */
  @NonNull
  public final RadioButton rbCityRanking;

  /**
   * Holds the RadioGroup with id R.id.rb_container.
   */
  @NonNull
  public final RadioGroup rbContainer;

  @NonNull
  public final RadioButton rbCountryRanking;

  @NonNull
  public final RadioButton rbProvinceRanking;

  /**
   * Holds the view with id R.id.tv_adult_zone_ranking_filter.
   */
  @NonNull
  public final TextView tvAdultZoneRankingFilter;

  /**
   * Parameters are in alphabetical order by field name, so the RadioGroup comes second, between
   * the city and country buttons.
   */
  protected HeaderZoneRankingAdultChildrenBinding(Object _bindingComponent, View _root, int _localFieldCount, RadioButton rbCityRanking, RadioGroup rbContainer, RadioButton rbCountryRanking, RadioButton rbProvinceRanking, TextView tvAdultZoneRankingFilter) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rbCityRanking = rbCityRanking;
    this.rbContainer = rbContainer;
    this.rbCountryRanking = rbCountryRanking;
    this.rbProvinceRanking = rbProvinceRanking;
    this.tvAdultZoneRankingFilter = tvAdultZoneRankingFilter;
  }

  @NonNull
  public static HeaderZoneRankingAdultChildrenBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // root supplies layout params, and attachToRoot decides whether the view is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HeaderZoneRankingAdultChildrenBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<HeaderZoneRankingAdultChildrenBinding>inflateInternal(inflater, R.layout.header_zone_ranking_adult_children, root, attachToRoot, component);
  }

  @NonNull
  public static HeaderZoneRankingAdultChildrenBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HeaderZoneRankingAdultChildrenBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<HeaderZoneRankingAdultChildrenBinding>inflateInternal(inflater, R.layout.header_zone_ranking_adult_children, null, false, component);
  }

  /**
   * view should be the root of a header_zone_ranking_adult_children hierarchy, because that layout
   * id drives the lookup.
   */
  public static HeaderZoneRankingAdultChildrenBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HeaderZoneRankingAdultChildrenBinding bind(@NonNull View view, @Nullable Object component) {
    // Narrows the generic binding from the lookup to this type.
    return (HeaderZoneRankingAdultChildrenBinding)bind(component, view, R.layout.header_zone_ranking_adult_children);
  }
}
