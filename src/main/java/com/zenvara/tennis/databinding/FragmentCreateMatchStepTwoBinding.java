/*
 * Holds typed view references for the fragment_create_match_step_two layout, together with four
 * bindable variables: a people count, a match count, and two Boolean switches for the match add
 * and subtract controls. Getters here read the protected fields directly. The setters are
 * abstract, and a concrete subclass must implement each one to store the value and schedule a
 * rebind that pushes it into the views. Instances come only from the static inflate and bind
 * factories, which pass the layout id to ViewDataBinding.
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
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zenvara.tennis.R;

public abstract class FragmentCreateMatchStepTwoBinding extends ViewDataBinding {
  /**
   * Boxed Boolean, so it can be null; the concrete binding turns null into false before enabling
   * the view.
   */
  @Bindable
  protected Boolean mAddMatchEnable;

  @Bindable
  protected Boolean mSubtractMatchEnable;

  /**
   * An int, so it reads 0 until a setter stores a value.
   */
  @Bindable
  protected int mMatchCount;

  @Bindable
  protected int mPeopleCount;

  @NonNull
  public final EditText etMatchCount;

  @NonNull
  public final EditText etPeopleCount;

  /**
   * Declared as a TextView despite the iv prefix, like the other three add and subtract controls.
   */
  @NonNull
  public final TextView ivMatchAdd;

  @NonNull
  public final TextView ivMatchSubtract;

  @NonNull
  public final TextView ivPeopleAdd;

  @NonNull
  public final TextView ivPeopleSubtract;

  @NonNull
  public final ImageView ivSelectArr;

  @NonNull
  public final ImageView ivTips;

  @NonNull
  public final TextView tvNext;

  @NonNull
  public final TextView tvSelectDate;

  @NonNull
  public final TextView tvStepDirection;

  @NonNull
  public final TextView tvStepTitle;

  @NonNull
  public final TextView tvTips;

  /**
   * View arguments are positional, with eight TextViews among them. A wrong order still compiles
   * but binds a field to the wrong view.
   */
  protected FragmentCreateMatchStepTwoBinding(Object _bindingComponent, View _root,
      int _localFieldCount, EditText etMatchCount, EditText etPeopleCount, TextView ivMatchAdd,
      TextView ivMatchSubtract, TextView ivPeopleAdd, TextView ivPeopleSubtract,
      ImageView ivSelectArr, ImageView ivTips, TextView tvNext, TextView tvSelectDate,
      TextView tvStepDirection, TextView tvStepTitle, TextView tvTips) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etMatchCount = etMatchCount;
    this.etPeopleCount = etPeopleCount;
    this.ivMatchAdd = ivMatchAdd;
    this.ivMatchSubtract = ivMatchSubtract;
    this.ivPeopleAdd = ivPeopleAdd;
    this.ivPeopleSubtract = ivPeopleSubtract;
    this.ivSelectArr = ivSelectArr;
    this.ivTips = ivTips;
    this.tvNext = tvNext;
    this.tvSelectDate = tvSelectDate;
    this.tvStepDirection = tvStepDirection;
    this.tvStepTitle = tvStepTitle;
    this.tvTips = tvTips;
  }

  /**
   * Callers must go through this setter: it is the step that schedules a rebind, and writing the
   * field alone would leave the views unchanged.
   */
  public abstract void setAddMatchEnable(@Nullable Boolean addMatchEnable);

  /**
   * Returns the last stored value, which is null if nothing was set or null was passed.
   */
  @Nullable
  public Boolean getAddMatchEnable() {
    return mAddMatchEnable;
  }

  public abstract void setSubtractMatchEnable(@Nullable Boolean subtractMatchEnable);

  @Nullable
  public Boolean getSubtractMatchEnable() {
    return mSubtractMatchEnable;
  }

  public abstract void setMatchCount(int matchCount);

  /**
   * Returns the stored value, not the text currently in etMatchCount, which the user can edit.
   */
  public int getMatchCount() {
    return mMatchCount;
  }

  public abstract void setPeopleCount(int peopleCount);

  /**
   * Returns the stored value, not the current contents of etPeopleCount.
   */
  public int getPeopleCount() {
    return mPeopleCount;
  }

  @NonNull
  public static FragmentCreateMatchStepTwoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)} instead.
   */
  @NonNull
  @Deprecated
  public static FragmentCreateMatchStepTwoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the layout under root, adding the view to root only when attachToRoot is true.
    return ViewDataBinding.<FragmentCreateMatchStepTwoBinding>inflateInternal(inflater, R.layout.fragment_create_match_step_two, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentCreateMatchStepTwoBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with the default component and no parent view.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater)} instead.
   */
  @NonNull
  @Deprecated
  public static FragmentCreateMatchStepTwoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root with attachToRoot false gives a detached view whose top-level layout attributes
    // are not resolved against a parent.
    return ViewDataBinding.<FragmentCreateMatchStepTwoBinding>inflateInternal(inflater, R.layout.fragment_create_match_step_two, null, false, component);
  }

  @NonNull
  public static FragmentCreateMatchStepTwoBinding bind(@NonNull View view) {
    // Binds a view tree that already exists; the view must come from this layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #bind(View)} instead.
   */
  @NonNull
  @Deprecated
  public static FragmentCreateMatchStepTwoBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id selects the binding class, and the result is cast to this type.
    return (FragmentCreateMatchStepTwoBinding)bind(component, view, R.layout.fragment_create_match_step_two);
  }
}
