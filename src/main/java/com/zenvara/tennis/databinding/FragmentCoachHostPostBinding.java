/*
 * Gives typed access to the fragment_coach_host_post layout, which exposes no view fields beyond
 * its root. The static inflate methods build a new view tree with its binding, and the bind
 * methods attach a binding to a tree that already exists. Each non-deprecated overload supplies
 * the default binding component and forwards to a deprecated one, which calls the shared
 * ViewDataBinding helpers with this layout's resource id.
 */
package com.zenvara.tennis.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zenvara.tennis.R;

public abstract class FragmentCoachHostPostBinding extends ViewDataBinding {
  /**
   * Only subclasses call this; the local field count tells the base class how many observable
   * objects it must track.
   */
  protected FragmentCoachHostPostBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static FragmentCoachHostPostBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCoachHostPostBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentCoachHostPostBinding>inflateInternal(inflater, R.layout.fragment_coach_host_post, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentCoachHostPostBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCoachHostPostBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Passing no parent and false returns the root unattached, so layout attributes that need a
    // parent have nothing to resolve against yet.
    return ViewDataBinding.<FragmentCoachHostPostBinding>inflateInternal(inflater, R.layout.fragment_coach_host_post, null, false, component);
  }

  public static FragmentCoachHostPostBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentCoachHostPostBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id selects which binding the shared helper builds, so the view passed in has to
    // be the root of fragment_coach_host_post.
    return (FragmentCoachHostPostBinding)bind(component, view, R.layout.fragment_coach_host_post);
  }
}
