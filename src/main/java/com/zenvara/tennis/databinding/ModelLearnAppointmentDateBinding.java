/*
 * Holds the single TextView of the model_learn_appointment_date layout and supplies factory
 * methods for the binding. Inflation with or without a parent goes through inflateInternal for
 * that layout, and bind attaches to a view already inflated from it. Default-component overloads
 * pass DataBindingUtil.getDefaultComponent().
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

public abstract class ModelLearnAppointmentDateBinding extends ViewDataBinding {
  @NonNull
  public final TextView text;

  /**
   * The subclass passes text already found in the layout. The field count goes straight to the
   * base class, and ModelLearnAppointmentDateBindingImpl passes 0.
   */
  protected ModelLearnAppointmentDateBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView text) {
    super(_bindingComponent, _root, _localFieldCount);
    this.text = text;
  }

  @NonNull
  public static ModelLearnAppointmentDateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ModelLearnAppointmentDateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // If attachToRoot is true, the new view is added to root. If it is false, root only supplies
    // layout params.
    return ViewDataBinding.<ModelLearnAppointmentDateBinding>inflateInternal(inflater, R.layout.model_learn_appointment_date, root, attachToRoot, component);
  }

  @NonNull
  public static ModelLearnAppointmentDateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ModelLearnAppointmentDateBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ModelLearnAppointmentDateBinding>inflateInternal(inflater, R.layout.model_learn_appointment_date, null, false, component);
  }

  public static ModelLearnAppointmentDateBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ModelLearnAppointmentDateBinding bind(@NonNull View view, @Nullable Object component) {
    // The component is typed Object here, and the cast assumes view was inflated from
    // model_learn_appointment_date.
    return (ModelLearnAppointmentDateBinding)bind(component, view, R.layout.model_learn_appointment_date);
  }
}
