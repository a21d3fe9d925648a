/*
 * Holds typed references to the views of the activity_manage_add_against layout: a left and a
 * right side, each with two images and a name, a score label, a save button and an included action
 * bar binding. A subclass passes each view to the protected constructor, which stores it and
 * registers the action bar as a contained binding so its rebinds follow this one. The static
 * inflate and bind overloads all reach ViewDataBinding helpers with the same layout id, and the
 * overloads without a component fill in DataBindingUtil's default component.
 */
package com.zenvara.tennis.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zenvara.tennis.R;

public abstract class ActivityManageAddAgainstBinding extends androidx.databinding.ViewDataBinding {
    public final com.zenvara.tennis.databinding.CommonActionbarBinding bar;
    public final ImageView icLeft;
    public final ImageView icRight;
    public final ImageView icStateLeft;
    public final ImageView icStateRight;
    public final LinearLayout left;
    public final TextView nameLeft;
    public final TextView nameRight;
    public final LinearLayout right;
    public final Button save;
    public final TextView score;
  protected ActivityManageAddAgainstBinding(Object _bindingComponent, View _root, int _localFieldCount
      , CommonActionbarBinding bar, ImageView icLeft, ImageView icRight, ImageView icStateLeft, ImageView icStateRight
      , LinearLayout left, TextView nameLeft, TextView nameRight, LinearLayout right, Button save
      , TextView score) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bar = bar;
    // Registering the included bar ties its pending bindings and lifecycle owner to this binding;
    // it comes after the assignment because it reads this.bar.
    setContainedBinding(this.bar);
    this.icLeft = icLeft;
    this.icRight = icRight;
    this.icStateLeft = icStateLeft;
    this.icStateRight = icStateRight;
    this.left = left;
    this.nameLeft = nameLeft;
    this.nameRight = nameRight;
    this.right = right;
    this.save = save;
    this.score = score;
  }
  public static ActivityManageAddAgainstBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  public static ActivityManageAddAgainstBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // The layout id decides which XML is inflated; inflateInternal hands the result to
    // DataBindingUtil, which picks the concrete binding class for that id.
    return ViewDataBinding.<ActivityManageAddAgainstBinding>inflateInternal(inflater, R.layout.activity_manage_add_against, root, attachToRoot, component);
  }
  public static ActivityManageAddAgainstBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  public static ActivityManageAddAgainstBinding inflate(LayoutInflater inflater,
      Object component) {
    return ViewDataBinding.<ActivityManageAddAgainstBinding>inflateInternal(inflater, R.layout.activity_manage_add_against, null, false, component);
  }
  public static ActivityManageAddAgainstBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  public static ActivityManageAddAgainstBinding bind(View view,
      Object component) {
    // The view must come from an activity_manage_add_against tree; the cast relies on
    // DataBindingUtil returning the binding for that layout id.
    return (ActivityManageAddAgainstBinding)bind(component, view, R.layout.activity_manage_add_against);
  }
}
