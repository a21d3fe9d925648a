/*
 * Holds the two text views of the model_match_announcement layout as public final fields.
 * Instances come from the static inflate overloads, which build the view tree through
 * ViewDataBinding.inflateInternal, or from the bind overloads, which wrap an existing tree. Any
 * omitted component is taken from DataBindingUtil.getDefaultComponent(), and the variants that
 * take a component explicitly are deprecated.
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

public abstract class ModelMatchAnnouncementBinding extends ViewDataBinding {
  @NonNull
  public final TextView msg;

  @NonNull
  public final TextView title;

  /**
   * msg and title are assigned from positional parameters, so a subclass must pass msg first.
   */
  protected ModelMatchAnnouncementBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView msg, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.msg = msg;
    this.title = title;
  }

  @NonNull
  public static ModelMatchAnnouncementBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // The default component is the one set through DataBindingUtil.setDefaultComponent, or null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ModelMatchAnnouncementBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // If attachToRoot is true the new view joins root; otherwise root is used only for layout
    // parameters.
    return ViewDataBinding.<ModelMatchAnnouncementBinding>inflateInternal(inflater, R.layout.model_match_announcement, root, attachToRoot, component);
  }

  @NonNull
  public static ModelMatchAnnouncementBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ModelMatchAnnouncementBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // The result is detached, and its root layout parameters from XML are dropped because no
    // parent is given.
    return ViewDataBinding.<ModelMatchAnnouncementBinding>inflateInternal(inflater, R.layout.model_match_announcement, null, false, component);
  }

  public static ModelMatchAnnouncementBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ModelMatchAnnouncementBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view having been inflated from model_match_announcement.
    return (ModelMatchAnnouncementBinding)bind(component, view, R.layout.model_match_announcement);
  }
}
