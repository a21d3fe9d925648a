/*
 * Exposes the views of the model_matchmanager_announcement layout as final fields: an image
 * button, two text views and a RelativeLayout. Static factories inflate this layout or attach to
 * an existing view from it. The overloads without a component fill in DataBindingUtil's default
 * component and forward to the deprecated overloads, which pass
 * R.layout.model_matchmanager_announcement. The subclass constructor is the only place the fields
 * are assigned.
 */
package com.zenvara.tennis.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zenvara.tennis.R;

public abstract class ModelMatchmanagerAnnouncementBinding extends ViewDataBinding {
  @NonNull
  public final ImageButton ibDel;

  @NonNull
  public final TextView msg;

  /**
   * The subclass fills this from slot 0, the root of the layout, so it stands for the whole item
   * view.
   */
  @NonNull
  public final RelativeLayout rlMyAnnouncement;

  @NonNull
  public final TextView title;

  /**
   * Stores the views the subclass has resolved; the field count tells ViewDataBinding how many
   * observable fields to track.
   */
  protected ModelMatchmanagerAnnouncementBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageButton ibDel, TextView msg, RelativeLayout rlMyAnnouncement, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ibDel = ibDel;
    this.msg = msg;
    this.rlMyAnnouncement = rlMyAnnouncement;
    this.title = title;
  }

  @NonNull
  public static ModelMatchmanagerAnnouncementBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // root gives layout parameters and, when attachToRoot is true, becomes the parent of the
    // inflated view, as in LayoutInflater.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ModelMatchmanagerAnnouncementBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ModelMatchmanagerAnnouncementBinding>inflateInternal(inflater, R.layout.model_matchmanager_announcement, root, attachToRoot, component);
  }

  @NonNull
  public static ModelMatchmanagerAnnouncementBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and attachToRoot false, leaving the returned view detached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ModelMatchmanagerAnnouncementBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ModelMatchmanagerAnnouncementBinding>inflateInternal(inflater, R.layout.model_matchmanager_announcement, null, false, component);
  }

  public static ModelMatchmanagerAnnouncementBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ModelMatchmanagerAnnouncementBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id lets the lookup build, or return, the announcement binding for this view.
    return (ModelMatchmanagerAnnouncementBinding)bind(component, view, R.layout.model_matchmanager_announcement);
  }
}
