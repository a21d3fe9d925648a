/*
 * Holds typed references to the views of the fragment_create_match_step_one layout, so fragment
 * code can reach each view without looking it up by id. Callers get an instance only through the
 * static inflate and bind factories. These hand the layout id to ViewDataBinding, which creates
 * the concrete subclass for that layout. The overloads without a component argument pass
 * DataBindingUtil's default component. The class declares no bindable variables, so it only
 * exposes views.
 */
package com.zenvara.tennis.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zenvara.tennis.R;

public abstract class FragmentCreateMatchStepOneBinding extends ViewDataBinding {
  @NonNull
  public final Button btnCancel;

  @NonNull
  public final ImageView ivSelectArr;

  @NonNull
  public final ImageView ivTips;

  @NonNull
  public final RadioButton rbAdult;

  @NonNull
  public final RadioButton rbChild;

  @NonNull
  public final RadioGroup rgSex;

  @NonNull
  public final RadioGroup rgType;

  /**
   * The tv prefix here names a RadioButton, as do tvDoubles, tvGirl, tvSolo and tvUnlimited, so go
   * by the declared type, not the prefix.
   */
  @NonNull
  public final RadioButton tvBoy;

  @NonNull
  public final RadioButton tvDoubles;

  @NonNull
  public final RadioButton tvGirl;

  @NonNull
  public final TextView tvNext;

  @NonNull
  public final TextView tvSelectGroupType;

  @NonNull
  public final RadioButton tvSolo;

  @NonNull
  public final TextView tvStepDirection;

  @NonNull
  public final TextView tvStepTitle;

  @NonNull
  public final TextView tvTips;

  @NonNull
  public final RadioButton tvUnlimited;

  /**
   * Every view argument is positional, and several share a type (eight RadioButtons, six
   * TextViews). A subclass that passes two of them in the wrong order still compiles but wires the
   * wrong view to the field. _localFieldCount tells the base class how many observable fields it
   * tracks.
   */
  protected FragmentCreateMatchStepOneBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button btnCancel, ImageView ivSelectArr, ImageView ivTips,
      RadioButton rbAdult, RadioButton rbChild, RadioGroup rgSex, RadioGroup rgType,
      RadioButton tvBoy, RadioButton tvDoubles, RadioButton tvGirl, TextView tvNext,
      TextView tvSelectGroupType, RadioButton tvSolo, TextView tvStepDirection,
      TextView tvStepTitle, TextView tvTips, RadioButton tvUnlimited) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCancel = btnCancel;
    this.ivSelectArr = ivSelectArr;
    this.ivTips = ivTips;
    this.rbAdult = rbAdult;
    this.rbChild = rbChild;
    this.rgSex = rgSex;
    this.rgType = rgType;
    this.tvBoy = tvBoy;
    this.tvDoubles = tvDoubles;
    this.tvGirl = tvGirl;
    this.tvNext = tvNext;
    this.tvSelectGroupType = tvSelectGroupType;
    this.tvSolo = tvSolo;
    this.tvStepDirection = tvStepDirection;
    this.tvStepTitle = tvStepTitle;
    this.tvTips = tvTips;
    this.tvUnlimited = tvUnlimited;
  }

  @NonNull
  public static FragmentCreateMatchStepOneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component, which may be null, as the annotation on the
    // four-argument overload allows.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)} instead.
   */
  @NonNull
  @Deprecated
  public static FragmentCreateMatchStepOneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the layout under root; when attachToRoot is true the inflated view is added to
    // root. Otherwise root only supplies layout parameters for the layout's top element.
    return ViewDataBinding.<FragmentCreateMatchStepOneBinding>inflateInternal(inflater, R.layout.fragment_create_match_step_one, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentCreateMatchStepOneBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with the default component and no parent view.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater)} instead.
   */
  @NonNull
  @Deprecated
  public static FragmentCreateMatchStepOneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null root and attachToRoot false, the inflated view is detached, and the top
    // element's layout attributes have no parent to be resolved against.
    return ViewDataBinding.<FragmentCreateMatchStepOneBinding>inflateInternal(inflater, R.layout.fragment_create_match_step_one, null, false, component);
  }

  @NonNull
  public static FragmentCreateMatchStepOneBinding bind(@NonNull View view) {
    // For a view tree that already exists, such as one the fragment inflated itself; the view must
    // come from this layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #bind(View)} instead.
   */
  @NonNull
  @Deprecated
  public static FragmentCreateMatchStepOneBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id tells the base class which binding class to build for the view; the result is
    // cast to this type.
    return (FragmentCreateMatchStepOneBinding)bind(component, view, R.layout.fragment_create_match_step_one);
  }
}
