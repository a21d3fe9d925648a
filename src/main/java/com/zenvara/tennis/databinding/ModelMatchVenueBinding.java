/*
 * Wraps the model_match_venue layout, whose single named view is a text view exposed as name.
 * Static factories either inflate the layout or bind to a view already inflated from it. The
 * overloads without a component supply DataBindingUtil's default component and call the deprecated
 * overloads, which use R.layout.model_match_venue. The subclass sets the field once.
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

public abstract class ModelMatchVenueBinding extends ViewDataBinding {
  @NonNull
  public final TextView name;

  /**
   * Stores the text view that the subclass has looked up; the field count tells ViewDataBinding
   * how many observable fields it watches.
   */
  protected ModelMatchVenueBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView name) {
    super(_bindingComponent, _root, _localFieldCount);
    this.name = name;
  }

  @NonNull
  public static ModelMatchVenueBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // root provides layout parameters and is the parent only when attachToRoot is true, as
    // LayoutInflater does.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ModelMatchVenueBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ModelMatchVenueBinding>inflateInternal(inflater, R.layout.model_match_venue, root, attachToRoot, component);
  }

  @NonNull
  public static ModelMatchVenueBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and attachToRoot false, so the result is detached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ModelMatchVenueBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ModelMatchVenueBinding>inflateInternal(inflater, R.layout.model_match_venue, null, false, component);
  }

  public static ModelMatchVenueBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ModelMatchVenueBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the lookup which binding class belongs to this view.
    return (ModelMatchVenueBinding)bind(component, view, R.layout.model_match_venue);
  }
}
