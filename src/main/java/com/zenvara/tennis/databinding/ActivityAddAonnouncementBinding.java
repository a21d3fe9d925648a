/*
 * Abstract data binding for the activity_add_aonnouncement layout. It exposes the action-bar
 * include, two text inputs, a list and two buttons as non-null final fields. The static inflate
 * and bind overloads without a component pass DataBindingUtil's default component to the
 * deprecated overloads. Those overloads call ViewDataBinding.inflateInternal or bind with this
 * layout id, which returns the concrete subclass.
 */
package com.zenvara.tennis.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.zenvara.tennis.R;

public abstract class ActivityAddAonnouncementBinding extends ViewDataBinding {
  @NonNull
  public final CommonActionbarBinding bar;

  @NonNull
  public final Button btnRelease;

  @NonNull
  public final TextView btnReset;

  @NonNull
  public final EditText etLabelContent;

  @NonNull
  public final EditText etLabelTitle;

  @NonNull
  public final RecyclerView rlCommonLabelList;

  /**
   * _localFieldCount is the number of observed local fields. The subclass passes 1, the included
   * bar.
   */
  protected ActivityAddAonnouncementBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CommonActionbarBinding bar, Button btnRelease, TextView btnReset,
      EditText etLabelContent, EditText etLabelTitle, RecyclerView rlCommonLabelList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bar = bar;
    // Registering the bar as a contained binding ties its rebinding and lifecycle to this binding
    // instead of leaving it independent.
    setContainedBinding(this.bar);
    this.btnRelease = btnRelease;
    this.btnReset = btnReset;
    this.etLabelContent = etLabelContent;
    this.etLabelTitle = etLabelTitle;
    this.rlCommonLabelList = rlCommonLabelList;
  }

  @NonNull
  public static ActivityAddAonnouncementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The root and attachToRoot are passed through unchanged. With attachToRoot false, the caller
    // still has to add the returned root view.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAddAonnouncementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_add_aonnouncement, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityAddAonnouncementBinding inflate(@NonNull LayoutInflater inflater) {
    // This overload always inflates without a parent, as the component variant below shows (null
    // root, attachToRoot false).
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAddAonnouncementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityAddAonnouncementBinding>inflateInternal(inflater, R.layout.activity_add_aonnouncement, null, false, component);
  }

  public static ActivityAddAonnouncementBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAddAonnouncementBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view having been inflated from activity_add_aonnouncement. bind looks
    // up the binding registered for that layout id.
    return (ActivityAddAonnouncementBinding)bind(component, view, R.layout.activity_add_aonnouncement);
  }
}
