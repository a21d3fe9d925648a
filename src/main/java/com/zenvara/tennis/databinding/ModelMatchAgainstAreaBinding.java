/*
 * Defines the typed view holder for the model_match_against_area layout, with seventeen child
 * views exposed as public final fields. The fields are set once by the subclass constructor and
 * never reassigned. The static inflate overloads create a binding from the layout resource through
 * ViewDataBinding.inflateInternal, and the bind overloads wrap a view that is already inflated.
 * When the caller gives no component, both paths pass DataBindingUtil.getDefaultComponent().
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
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zenvara.tennis.R;

public abstract class ModelMatchAgainstAreaBinding extends ViewDataBinding {
  @NonNull
  public final TextView atAgainst;

  @NonNull
  public final LinearLayout bottom;

  @NonNull
  public final TextView court;

  @NonNull
  public final ImageView icLeft;

  @NonNull
  public final ImageView icRight;

  @NonNull
  public final ImageView icStateLeft;

  @NonNull
  public final ImageView icStateRight;

  @NonNull
  public final TextView nameLeft;

  @NonNull
  public final TextView nameRight;

  @NonNull
  public final TextView overScore;

  @NonNull
  public final TextView paySku;

  @NonNull
  public final TextView previewScore;

  @NonNull
  public final TextView score;

  @NonNull
  public final TextView seeSku;

  @NonNull
  public final TextView seeSku2;

  @NonNull
  public final TextView sku;

  @NonNull
  public final TextView submitScore;

  /**
   * The first three arguments go to ViewDataBinding and the rest are stored in declaration order,
   * so a subclass must pass each view in exactly this position and type. The Impl constructor
   * meets this by casting slots of its bindings array in this same order.
   */
  protected ModelMatchAgainstAreaBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView atAgainst, LinearLayout bottom, TextView court, ImageView icLeft, ImageView icRight, ImageView icStateLeft, ImageView icStateRight, TextView nameLeft, TextView nameRight, TextView overScore, TextView paySku, TextView previewScore, TextView score, TextView seeSku, TextView seeSku2, TextView sku, TextView submitScore) {
    super(_bindingComponent, _root, _localFieldCount);
    this.atAgainst = atAgainst;
    this.bottom = bottom;
    this.court = court;
    this.icLeft = icLeft;
    this.icRight = icRight;
    this.icStateLeft = icStateLeft;
    this.icStateRight = icStateRight;
    this.nameLeft = nameLeft;
    this.nameRight = nameRight;
    this.overScore = overScore;
    this.paySku = paySku;
    this.previewScore = previewScore;
    this.score = score;
    this.seeSku = seeSku;
    this.seeSku2 = seeSku2;
    this.sku = sku;
    this.submitScore = submitScore;
  }

  @NonNull
  public static ModelMatchAgainstAreaBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses whatever component was registered through DataBindingUtil.setDefaultComponent, which is
    // null if none was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ModelMatchAgainstAreaBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // root supplies the layout parameters for the inflated root view, and when attachToRoot is
    // true the new view is also added to it.
    return ViewDataBinding.<ModelMatchAgainstAreaBinding>inflateInternal(inflater, R.layout.model_match_against_area, root, attachToRoot, component);
  }

  @NonNull
  public static ModelMatchAgainstAreaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ModelMatchAgainstAreaBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With a null parent the returned view is detached, and the layout parameters written on the
    // XML root are not applied.
    return ViewDataBinding.<ModelMatchAgainstAreaBinding>inflateInternal(inflater, R.layout.model_match_against_area, null, false, component);
  }

  /**
   * Wraps a view that was already inflated from this layout rather than inflating a new one.
   */
  public static ModelMatchAgainstAreaBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ModelMatchAgainstAreaBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from model_match_against_area, because the library
    // chooses the binding class from the layout id.
    return (ModelMatchAgainstAreaBinding)bind(component, view, R.layout.model_match_against_area);
  }
}
