/*
 * Binds the teaching task detail layout, mapping eight slots of the inflated tree into the base
 * class's fields and tagging the root. No variables are bound, so its state is two dirty bits: one
 * for a change reported by the included action bar and one for a full invalidation. Invalidation,
 * lifecycle and pending checks are forwarded to bar, and executeBindings clears the flags and then
 * runs bar's bindings.
 */
package com.zenvara.tennis.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.zenvara.tennis.BR;
import com.zenvara.tennis.R;

public class ActivityTeachingTaskDetailBindingImpl extends ActivityTeachingTaskDetailBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // Slot 0 is the root LinearLayout including common_actionbar, whose binding is stored in slot
    // 1.
    sIncludes = new ViewDataBinding.IncludedLayouts(8);
    sIncludes.setIncludes(0,
        new String[] {"common_actionbar"},
        new int[] {1},
        new int[] {R.layout.common_actionbar});
    sViewsWithIds = new SparseIntArray();
    // Views found by id fill slots 2 to 7: sn, icon, venues, desc, time and list.
    sViewsWithIds.put(R.id.sn, 2);
    sViewsWithIds.put(R.id.icon, 3);
    sViewsWithIds.put(R.id.venues, 4);
    sViewsWithIds.put(R.id.desc, 5);
    sViewsWithIds.put(R.id.time, 6);
    sViewsWithIds.put(R.id.list, 7);
  }
  @NonNull
  private final android.widget.LinearLayout mboundView0;

  public ActivityTeachingTaskDetailBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }
  private ActivityTeachingTaskDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Arguments follow the base class's alphabetical parameter order. For example desc comes from
    // slot 5 and list from slot 7, so a wrong index would hand a field the wrong view or throw
    // ClassCastException.
    super(bindingComponent, root, 1
      , (com.zenvara.tennis.databinding.CommonActionbarBinding) bindings[1]
      , (android.widget.TextView) bindings[5]
      , (com.zenvara.tennis.view.learn.ProductIconView) bindings[3]
      , (android.widget.ListView) bindings[7]
      , (android.widget.TextView) bindings[2]
      , (android.widget.TextView) bindings[6]
      , (android.widget.TextView) bindings[4]
      );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Invalidating last makes sure the first scheduled rebind also runs bar's bindings.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 0x2L;
    }
    bar.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    // Asked only when this binding has no flags set, so a pending change inside the action bar
    // still counts as pending here.
    if (bar.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // Stores nothing and returns true for every id, so no view reacts to setVariable.
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    bar.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeBar((com.zenvara.tennis.databinding.CommonActionbarBinding) object, fieldId);
    }
    return false;
  }
  private boolean onChangeBar(com.zenvara.tennis.databinding.CommonActionbarBinding Bar, int fieldId) {
    // Only BR._all marks bit 0x1. A single-field change returns false and schedules no rebind.
    if (fieldId == BR._all) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
    executeBindingsOn(bar);
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): bar
      flag 1 (0x2L): null
  flag mapping end*/
}
