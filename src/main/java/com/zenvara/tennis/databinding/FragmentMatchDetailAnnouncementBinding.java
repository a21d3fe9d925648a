/*
 * Gives typed access to four views of the fragment_match_detail_announcement layout: list, llBtn,
 * llEmpty and the release button. Static factories inflate that layout or bind to an already
 * inflated root. Each one delegates to ViewDataBinding, which creates the concrete subclass. That
 * subclass calls the protected constructor, which copies the resolved views into final fields.
 */
package com.zenvara.tennis.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zenvara.tennis.R;

public abstract class FragmentMatchDetailAnnouncementBinding extends ViewDataBinding {
  @NonNull
  public final ListView list;

  @NonNull
  public final LinearLayout llBtn;

  @NonNull
  public final LinearLayout llEmpty;

  @NonNull
  public final Button release;

  /**
   * The views arrive already located; this constructor only stores them after the superclass has
   * set up the root and field count.
   */
  protected FragmentMatchDetailAnnouncementBinding(Object _bindingComponent, View _root, int _localFieldCount, ListView list, LinearLayout llBtn, LinearLayout llEmpty, Button release) {
    super(_bindingComponent, _root, _localFieldCount);
    this.list = list;
    this.llBtn = llBtn;
    this.llEmpty = llEmpty;
    this.release = release;
  }

  @NonNull
  public static FragmentMatchDetailAnnouncementBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Fills in the default component from DataBindingUtil and defers to the four-argument form.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMatchDetailAnnouncementBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout params; with true, the inflated view is
    // also added to root.
    return ViewDataBinding.<FragmentMatchDetailAnnouncementBinding>inflateInternal(inflater, R.layout.fragment_match_detail_announcement, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentMatchDetailAnnouncementBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default component and produces a view with no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMatchDetailAnnouncementBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null root and a false flag give a detached view whose layout params are not taken from any
    // container.
    return ViewDataBinding.<FragmentMatchDetailAnnouncementBinding>inflateInternal(inflater, R.layout.fragment_match_detail_announcement, null, false, component);
  }

  public static FragmentMatchDetailAnnouncementBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMatchDetailAnnouncementBinding bind(@NonNull View view, @Nullable Object component) {
    // Narrows the ViewDataBinding returned by bind to this type; the view should be the root of
    // the announcement layout.
    return (FragmentMatchDetailAnnouncementBinding)bind(component, view, R.layout.fragment_match_detail_announcement);
  }
}
