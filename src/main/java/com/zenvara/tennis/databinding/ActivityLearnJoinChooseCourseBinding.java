/*
 * Gives typed access to the activity_learn_join_choose_course layout: two included bindings (a
 * balance item and the action bar) and three RecyclerViews. An instance comes either from inflate,
 * which creates the view tree from the layout id, or from bind, which wraps a tree that already
 * exists. The subclass supplies the views through the protected constructor. The overloads without
 * a component forward DataBindingUtil's default component.
 */
package com.zenvara.tennis.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.zenvara.tennis.R;

public abstract class ActivityLearnJoinChooseCourseBinding extends ViewDataBinding {
  /**
   * Holds the binding of the included balance item, not a view. The constructor registers it as
   * contained.
   */
  @NonNull
  public final ItemCommonBalanceBinding balance;

  @NonNull
  public final CommonActionbarBinding bar;

  @NonNull
  public final RecyclerView listcourse;

  @NonNull
  public final RecyclerView listheader;

  @NonNull
  public final RecyclerView listtime;

  /**
   * The super call must come first. After it, each final field gets its only assignment.
   */
  protected ActivityLearnJoinChooseCourseBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ItemCommonBalanceBinding balance, CommonActionbarBinding bar,
      RecyclerView listcourse, RecyclerView listheader, RecyclerView listtime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.balance = balance;
    // Both included bindings are linked to this one as parent, each right after its field is
    // stored.
    setContainedBinding(this.balance);
    this.bar = bar;
    setContainedBinding(this.bar);
    this.listcourse = listcourse;
    this.listheader = listheader;
    this.listtime = listtime;
  }

  @NonNull
  public static ActivityLearnJoinChooseCourseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityLearnJoinChooseCourseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.activity_learn_join_choose_course under root. It adds the tree to root
    // only when attachToRoot is true.
    return ViewDataBinding.<ActivityLearnJoinChooseCourseBinding>inflateInternal(inflater, R.layout.activity_learn_join_choose_course, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityLearnJoinChooseCourseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityLearnJoinChooseCourseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and no attach, the returned root has no layout parameters from a parent.
    return ViewDataBinding.<ActivityLearnJoinChooseCourseBinding>inflateInternal(inflater, R.layout.activity_learn_join_choose_course, null, false, component);
  }

  public static ActivityLearnJoinChooseCourseBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityLearnJoinChooseCourseBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Casts the base result to this type. The layout id identifies the layout the view must be the
    // root of.
    return (ActivityLearnJoinChooseCourseBinding)bind(component, view, R.layout.activity_learn_join_choose_course);
  }
}
