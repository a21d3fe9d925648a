/*
 * Provides typed access to the ten views of the model_match_manage_against_area layout, among them
 * an EditText named court. Each view is a public final field assigned once by the subclass
 * constructor. The static inflate overloads create a new tree through
 * ViewDataBinding.inflateInternal, and the bind overloads wrap an existing one. Both substitute
 * DataBindingUtil.getDefaultComponent() for an omitted component, and the overloads that take one
 * explicitly are deprecated.
 */
package com.zenvara.tennis.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zenvara.tennis.R;

public abstract class ModelMatchManageAgainstAreaBinding extends ViewDataBinding {
  @NonNull
  public final EditText court;

  @NonNull
  public final TextView edit;

  @NonNull
  public final ImageView icLeft;

  @NonNull
  public final ImageView icRight;

  @NonNull
  public final ImageView icStateLeft;

  @NonNull
  public final ImageView icStateRight;

  @NonNull
  public final TextView nameLeft;

  @NonNull
  public final TextView nameRight;

  @NonNull
  public final TextView previewScore;

  @NonNull
  public final TextView score;

  /**
   * Views are stored in parameter order, so a subclass must pass court as an EditText first and
   * score last.
   */
  protected ModelMatchManageAgainstAreaBinding(Object _bindingComponent, View _root, int _localFieldCount, EditText court, TextView edit, ImageView icLeft, ImageView icRight, ImageView icStateLeft, ImageView icStateRight, TextView nameLeft, TextView nameRight, TextView previewScore, TextView score) {
    super(_bindingComponent, _root, _localFieldCount);
    this.court = court;
    this.edit = edit;
    this.icLeft = icLeft;
    this.icRight = icRight;
    this.icStateLeft = icStateLeft;
    this.icStateRight = icStateRight;
    this.nameLeft = nameLeft;
    this.nameRight = nameRight;
    this.previewScore = previewScore;
    this.score = score;
  }

  @NonNull
  public static ModelMatchManageAgainstAreaBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Takes the component registered through DataBindingUtil.setDefaultComponent, which is null if
    // none was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ModelMatchManageAgainstAreaBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated view is added to root; otherwise root only shapes its
    // layout parameters.
    return ViewDataBinding.<ModelMatchManageAgainstAreaBinding>inflateInternal(inflater, R.layout.model_match_manage_against_area, root, attachToRoot, component);
  }

  @NonNull
  public static ModelMatchManageAgainstAreaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ModelMatchManageAgainstAreaBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent is given, so the view is returned detached and its XML root layout parameters are
    // not applied.
    return ViewDataBinding.<ModelMatchManageAgainstAreaBinding>inflateInternal(inflater, R.layout.model_match_manage_against_area, null, false, component);
  }

  public static ModelMatchManageAgainstAreaBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ModelMatchManageAgainstAreaBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast requires a view inflated from model_match_manage_against_area.
    return (ModelMatchManageAgainstAreaBinding)bind(component, view, R.layout.model_match_manage_against_area);
  }
}
