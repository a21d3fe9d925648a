/*
 * Exposes a SimpleRecyclerView named gallery and the status and time text views of the join-detail
 * user layout. Static inflate and bind methods create or attach the binding. Each overload without
 * a component argument uses DataBindingUtil's default component and forwards to a deprecated
 * overload. That overload works on R.layout.model_learn_join_detail_user_vos through
 * ViewDataBinding.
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
import com.zenvara.tennis.view.common.listhelper.recycler.SimpleRecyclerView;

public abstract class ModelLearnJoinDetailUserVosBinding extends ViewDataBinding {
  /**
   * Holds the project's SimpleRecyclerView as found in the inflated layout; the field's type
   * decides how the subclass casts that slot.
   */
  @NonNull
  public final SimpleRecyclerView gallery;

  @NonNull
  public final TextView status;

  @NonNull
  public final TextView time;

  /**
   * Subclasses pass the views in alphabetical order: gallery, status, time.
   */
  protected ModelLearnJoinDetailUserVosBinding(Object _bindingComponent, View _root, int _localFieldCount, SimpleRecyclerView gallery, TextView status, TextView time) {
    super(_bindingComponent, _root, _localFieldCount);
    this.gallery = gallery;
    this.status = status;
    this.time = time;
  }

  @NonNull
  public static ModelLearnJoinDetailUserVosBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // When attachToRoot is true the view is added to root; when false, root only provides layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ModelLearnJoinDetailUserVosBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and returns the binding for its root.
    return ViewDataBinding.<ModelLearnJoinDetailUserVosBinding>inflateInternal(inflater, R.layout.model_learn_join_detail_user_vos, root, attachToRoot, component);
  }

  @NonNull
  public static ModelLearnJoinDetailUserVosBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with a null parent and attachToRoot false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ModelLearnJoinDetailUserVosBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With a null parent, the root element's XML layout parameters stay unapplied until the view
    // is placed in a container.
    return ViewDataBinding.<ModelLearnJoinDetailUserVosBinding>inflateInternal(inflater, R.layout.model_learn_join_detail_user_vos, null, false, component);
  }

  public static ModelLearnJoinDetailUserVosBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ModelLearnJoinDetailUserVosBinding bind(@NonNull View view, @Nullable Object component) {
    // Succeeds only for a view inflated from model_learn_join_detail_user_vos.
    return (ModelLearnJoinDetailUserVosBinding)bind(component, view, R.layout.model_learn_join_detail_user_vos);
  }
}
