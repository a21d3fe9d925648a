/*
 * Holds six views with ids from model_find_post: four text views (count, group, time, title) and
 * two image views (icType, image). They reach the constructor from a subclass that has located
 * them in the inflated tree, and they stay fixed after that. inflate creates the tree together
 * with its binding, and bind attaches a binding to a tree that exists already. The overloads
 * without a component forward with DataBindingUtil's default component, and every path hands this
 * layout id to a ViewDataBinding helper.
 */
package com.zenvara.tennis.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zenvara.tennis.R;

public abstract class ModelFindPostBinding extends ViewDataBinding {
  @NonNull
  public final TextView count;

  @NonNull
  public final TextView group;

  /**
   * Image view with id icType, distinct from the image field below.
   */
  @NonNull
  public final ImageView icType;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView time;

  @NonNull
  public final TextView title;

  protected ModelFindPostBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView count, TextView group, ImageView icType, ImageView image, TextView time, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.count = count;
    this.group = group;
    this.icType = icType;
    this.image = image;
    this.time = time;
    this.title = title;
  }

  @NonNull
  public static ModelFindPostBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ModelFindPostBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the new tree is added to root. With false, root only supplies layout
    // parameters and may be null.
    return ViewDataBinding.<ModelFindPostBinding>inflateInternal(inflater, R.layout.model_find_post, root, attachToRoot, component);
  }

  @NonNull
  public static ModelFindPostBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ModelFindPostBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent, so the caller must add the returned root to a container.
    return ViewDataBinding.<ModelFindPostBinding>inflateInternal(inflater, R.layout.model_find_post, null, false, component);
  }

  public static ModelFindPostBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ModelFindPostBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of an inflated model_find_post tree. The base helper's result is cast
    // to this type.
    return (ModelFindPostBinding)bind(component, view, R.layout.model_find_post);
  }
}
