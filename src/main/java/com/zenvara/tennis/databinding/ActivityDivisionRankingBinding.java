/*
 * Declares the typed views of the activity_division_ranking layout: an included action bar, an
 * included ranking header, a refresh container with a list, and views named icon, name, num,
 * tvScore and tvTime grouped with llMine and llBg. It also holds a bindable matchValue slot whose
 * setter each concrete subclass supplies, while the getter returns whatever was last stored. The
 * static factories mirror those of the other screens: overloads without a component fill in the
 * default binding component and call their deprecated counterparts, which inflate or bind the
 * layout through the base class. Callers reach every view through these final fields rather than
 * looking views up by id.
 */
package com.zenvara.tennis.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.andview.refreshview.XRefreshView;
import com.zenvara.tennis.R;
import com.zenvara.tennis.http.entity.GameValueFirstResult;
import com.zenvara.tennis.view.widget.CircleImageView;

public abstract class ActivityDivisionRankingBinding extends ViewDataBinding {
  @NonNull
  public final CommonActionbarBinding bar;

  @NonNull
  public final HeaderZoneRankingAdultChildrenBinding headerZoneRankingAdult;

  @NonNull
  public final CircleImageView icon;

  @NonNull
  public final LinearLayout llBg;

  @NonNull
  public final RelativeLayout llContent;

  @NonNull
  public final LinearLayout llMine;

  @NonNull
  public final ListView lvList;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView num;

  @NonNull
  public final XRefreshView refreshLayout;

  @NonNull
  public final TextView tvScore;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final View viewpoint;

  @Bindable
  protected GameValueFirstResult mMatchValue;

  protected ActivityDivisionRankingBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CommonActionbarBinding bar,
      HeaderZoneRankingAdultChildrenBinding headerZoneRankingAdult, CircleImageView icon,
      LinearLayout llBg, RelativeLayout llContent, LinearLayout llMine, ListView lvList,
      TextView name, TextView num, XRefreshView refreshLayout, TextView tvScore, TextView tvTime,
      View viewpoint) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bar = bar;
    // Both included layouts are registered as contained bindings so their pending changes are
    // executed as part of this binding's pass.
    setContainedBinding(this.bar);
    this.headerZoneRankingAdult = headerZoneRankingAdult;
    // Order matters only for readability here; each include is assigned before it is registered.
    setContainedBinding(this.headerZoneRankingAdult);
    this.icon = icon;
    this.llBg = llBg;
    this.llContent = llContent;
    this.llMine = llMine;
    this.lvList = lvList;
    this.name = name;
    this.num = num;
    this.refreshLayout = refreshLayout;
    this.tvScore = tvScore;
    this.tvTime = tvTime;
    this.viewpoint = viewpoint;
  }

  /**
   * The concrete subclass decides whether assigning a new value also marks bits or schedules a
   * rebind.
   */
  public abstract void setMatchValue(@Nullable GameValueFirstResult matchValue);

  @Nullable
  public GameValueFirstResult getMatchValue() {
    return mMatchValue;
  }

  @NonNull
  public static ActivityDivisionRankingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default binding component is filled in; attachToRoot decides whether the new tree is
    // added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityDivisionRankingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ActivityDivisionRankingBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_division_ranking, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityDivisionRankingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityDivisionRankingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The no-parent variant never attaches, leaving the returned root for the caller to place.
    return (ActivityDivisionRankingBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_division_ranking, null, false, component);
  }

  public static ActivityDivisionRankingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityDivisionRankingBinding bind(@NonNull View view, @Nullable Object component) {
    // Reuses an existing view tree rather than inflating; the cast assumes the view was inflated
    // from activity_division_ranking.
    return (ActivityDivisionRankingBinding)bind(component, view, R.layout.activity_division_ranking);
  }
}
