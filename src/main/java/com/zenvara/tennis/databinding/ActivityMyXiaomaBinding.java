/*
 * Holds the views of the little-horse profile screen and the bindable LittleHorseResult whose
 * nested values fill them. Static factories inflate R.layout.activity_my_xiaoma or attach to a
 * view already inflated from it. The factories without a component argument pass
 * DataBindingUtil.getDefaultComponent() to the component-taking forms. setData is left to the
 * subclass, whose version records the change and schedules a rebind; getData only returns the
 * stored reference.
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
import com.zenvara.tennis.http.entity.LittleHorseResult;

/**
 * Binding for R.layout.activity_my_xiaoma: profile views plus an included action bar, filled
 * from a LittleHorseResult.
 */
public abstract class ActivityMyXiaomaBinding extends ViewDataBinding {
  @NonNull
  public final CommonActionbarBinding bar;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final ImageView ivSex;

  @NonNull
  public final LinearLayout llDivision;

  @NonNull
  public final LinearLayout llMine;

  @NonNull
  public final TextView tvAge;

  @NonNull
  public final TextView tvDanda;

  @NonNull
  public final TextView tvGrade;

  @NonNull
  public final TextView tvLocation;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvParentsName;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvRanking;

  @NonNull
  public final TextView tvShuangda;

  @NonNull
  public final TextView tvTrain;

  /**
   * Set through setData and read when bindings run; a null value leaves the bound text views with
   * null text, apart from the ranking, which shows "0".
   */
  @Bindable
  protected LittleHorseResult mData;

  protected ActivityMyXiaomaBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CommonActionbarBinding bar, ImageView icon, ImageView ivSex, LinearLayout llDivision,
      LinearLayout llMine, TextView tvAge, TextView tvDanda, TextView tvGrade, TextView tvLocation,
      TextView tvName, TextView tvParentsName, TextView tvPrice, TextView tvRanking,
      TextView tvShuangda, TextView tvTrain) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bar = bar;
    // Links the bar binding to this one so the bar's rebind requests pass through this binding.
    setContainedBinding(this.bar);
    this.icon = icon;
    this.ivSex = ivSex;
    this.llDivision = llDivision;
    this.llMine = llMine;
    this.tvAge = tvAge;
    this.tvDanda = tvDanda;
    this.tvGrade = tvGrade;
    this.tvLocation = tvLocation;
    this.tvName = tvName;
    this.tvParentsName = tvParentsName;
    this.tvPrice = tvPrice;
    this.tvRanking = tvRanking;
    this.tvShuangda = tvShuangda;
    this.tvTrain = tvTrain;
  }

  /**
   * The implementation stores the value, marks it dirty and requests a rebind, so views update on
   * the next binding pass rather than at once.
   */
  public abstract void setData(@Nullable LittleHorseResult data);

  @Nullable
  public LittleHorseResult getData() {
    return mData;
  }

  @NonNull
  public static ActivityMyXiaomaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the tree is added to root; with false, root only supplies layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMyXiaomaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityMyXiaomaBinding>inflateInternal(inflater, R.layout.activity_my_xiaoma, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityMyXiaomaBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with a null parent and attachToRoot false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMyXiaomaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityMyXiaomaBinding>inflateInternal(inflater, R.layout.activity_my_xiaoma, null, false, component);
  }

  /**
   * Wraps a view already inflated from R.layout.activity_my_xiaoma instead of inflating a new
   * tree.
   */
  public static ActivityMyXiaomaBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMyXiaomaBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when view is the root of an R.layout.activity_my_xiaoma tree.
    return (ActivityMyXiaomaBinding)bind(component, view, R.layout.activity_my_xiaoma);
  }
}
