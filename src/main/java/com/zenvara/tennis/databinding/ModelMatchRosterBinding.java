/*
 * Gives access to the three views of the model_match_roster layout: an image view, a text view and
 * a RelativeLayout. The class also carries the static factories that inflate this layout or bind
 * to an existing view of it. Overloads without a component use DataBindingUtil's default component
 * and forward to the deprecated versions, which name R.layout.model_match_roster. The subclass
 * assigns the fields once at construction.
 */
package com.zenvara.tennis.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zenvara.tennis.R;

public abstract class ModelMatchRosterBinding extends ViewDataBinding {
  @NonNull
  public final ImageView img;

  @NonNull
  public final TextView name;

  /**
   * The subclass fills this from slot 0, the layout's root view, so it refers to the whole row and
   * not to a child view.
   */
  @NonNull
  public final RelativeLayout rlParent;

  /**
   * Stores the views that the subclass has already looked up; the field count sets how many
   * observable fields ViewDataBinding watches.
   */
  protected ModelMatchRosterBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView img, TextView name, RelativeLayout rlParent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.img = img;
    this.name = name;
    this.rlParent = rlParent;
  }

  @NonNull
  public static ModelMatchRosterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // root gives layout parameters, and becomes the parent only when attachToRoot is true, as
    // LayoutInflater does.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ModelMatchRosterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ModelMatchRosterBinding>inflateInternal(inflater, R.layout.model_match_roster, root, attachToRoot, component);
  }

  @NonNull
  public static ModelMatchRosterBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent and attachToRoot false, the returned view is left detached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ModelMatchRosterBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ModelMatchRosterBinding>inflateInternal(inflater, R.layout.model_match_roster, null, false, component);
  }

  public static ModelMatchRosterBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ModelMatchRosterBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id lets the lookup build, or return, the roster binding for this view.
    return (ModelMatchRosterBinding)bind(component, view, R.layout.model_match_roster);
  }
}
