/*
 * Typed holder for the match announcement dialog layout, exposing a close image, a content
 * container, and title and message text views as final fields. There are no bound variables, so
 * callers set the text and attach click handling themselves through these fields. Every inflate
 * and bind factory resolves to the dialog_match_announcement layout, and the forms without a
 * component pass the default one.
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

public abstract class DialogMatchAnnouncementBinding extends ViewDataBinding {
  @NonNull
  public final ImageView close;

  @NonNull
  public final LinearLayout content;

  @NonNull
  public final TextView msg;

  @NonNull
  public final TextView title;

  /**
   * The subclass passes in views it has already found; argument order decides which view each
   * field points to.
   */
  protected DialogMatchAnnouncementBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView close, LinearLayout content, TextView msg, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.close = close;
    this.content = content;
    this.msg = msg;
    this.title = title;
  }

  /**
   * attachToRoot true adds the tree to root; false uses root only for layout params.
   */
  @NonNull
  public static DialogMatchAnnouncementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogMatchAnnouncementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogMatchAnnouncementBinding>inflateInternal(inflater, R.layout.dialog_match_announcement, root, attachToRoot, component);
  }

  /**
   * Returns a root view with no parent.
   */
  @NonNull
  public static DialogMatchAnnouncementBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogMatchAnnouncementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogMatchAnnouncementBinding>inflateInternal(inflater, R.layout.dialog_match_announcement, null, false, component);
  }

  /**
   * Expects the root view of a dialog_match_announcement layout; the cast in the overload relies
   * on that.
   */
  public static DialogMatchAnnouncementBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogMatchAnnouncementBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (DialogMatchAnnouncementBinding)bind(component, view, R.layout.dialog_match_announcement);
  }
}
