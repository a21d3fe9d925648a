/*
 * Declares the typed views of the activity_game_value_first layout: an included action bar, images
 * named ibSetting and icon, layout groups llDivision and llMine, and text views named tvName,
 * tvGrade, tvPrice, tvRanking, tvLocation, tvDanda and tvShuangda. A bindable gameValue slot holds
 * the result the concrete subclass renders into most of those text views, and getGameValue returns
 * the stored value. The static factories inflate or bind the layout, each short overload adding
 * the default binding component before delegating to its deprecated twin.
 */
package com.zenvara.tennis.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zenvara.tennis.R;
import com.zenvara.tennis.http.entity.GameValueFirstResult;

public abstract class ActivityGameValueFirstBinding extends ViewDataBinding {
  @NonNull
  public final CommonActionbarBinding bar;

  @NonNull
  public final ImageView ibSetting;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final LinearLayout llDivision;

  @NonNull
  public final LinearLayout llMine;

  @NonNull
  public final TextView tvDanda;

  @NonNull
  public final TextView tvGrade;

  @NonNull
  public final TextView tvLocation;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvRanking;

  @NonNull
  public final TextView tvShuangda;

  @Bindable
  protected GameValueFirstResult mGameValue;

  protected ActivityGameValueFirstBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CommonActionbarBinding bar, ImageView ibSetting, ImageView icon,
      LinearLayout llDivision, LinearLayout llMine, TextView tvDanda, TextView tvGrade,
      TextView tvLocation, TextView tvName, TextView tvPrice, TextView tvRanking,
      TextView tvShuangda) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bar = bar;
    // The contained action bar is rebound within this binding's own pass.
    setContainedBinding(this.bar);
    this.ibSetting = ibSetting;
    this.icon = icon;
    this.llDivision = llDivision;
    this.llMine = llMine;
    this.tvDanda = tvDanda;
    this.tvGrade = tvGrade;
    this.tvLocation = tvLocation;
    this.tvName = tvName;
    this.tvPrice = tvPrice;
    this.tvRanking = tvRanking;
    this.tvShuangda = tvShuangda;
  }

  /**
   * The concrete setter stores the value, marks it dirty, notifies observers and schedules a
   * rebind.
   */
  public abstract void setGameValue(@Nullable GameValueFirstResult gameValue);

  @Nullable
  public GameValueFirstResult getGameValue() {
    return mGameValue;
  }

  @NonNull
  public static ActivityGameValueFirstBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default binding component is filled in; attachToRoot decides whether the new tree joins
    // root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityGameValueFirstBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ActivityGameValueFirstBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_game_value_first, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityGameValueFirstBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityGameValueFirstBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller places the root.
    return (ActivityGameValueFirstBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_game_value_first, null, false, component);
  }

  public static ActivityGameValueFirstBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityGameValueFirstBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an already inflated tree of this layout instead of inflating a new one.
    return (ActivityGameValueFirstBinding)bind(component, view, R.layout.activity_game_value_first);
  }
}
