/*
 * Ties the booking board layout's views to the typed fields of its abstract binding and keeps the
 * included common_actionbar binding in step with it. A static table gives each view id a slot in a
 * bindings array. The constructor fills that array with mapBindings, passes the slots to the
 * superclass in its parameter order, and marks everything dirty. Rebinding has no expressions of
 * its own: executeBindings clears the dirty bits and runs the bar's pending bindings.
 * Invalidation, pending checks and the lifecycle owner are all passed on to the bar.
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

public class ActivityTeachingVenuesBookingBoardBindingImpl extends ActivityTeachingVenuesBookingBoardBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // Twelve slots: 0 for the root LinearLayout, 1 for the included bar, and 2 to 11 for the ten
    // views with ids listed below.
    sIncludes = new ViewDataBinding.IncludedLayouts(12);
    // The view in slot 0 includes common_actionbar, and that inner binding is stored in slot 1.
    sIncludes.setIncludes(0,
        new String[] {"common_actionbar"},
        new int[] {1},
        new int[] {R.layout.common_actionbar});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.dateList, 2);
    sViewsWithIds.put(R.id.manage, 3);
    sViewsWithIds.put(R.id.manageInfo, 4);
    sViewsWithIds.put(R.id.llShowMsg, 5);
    sViewsWithIds.put(R.id.timeContent, 6);
    sViewsWithIds.put(R.id.skuContent, 7);
    sViewsWithIds.put(R.id.bbBottom, 8);
    sViewsWithIds.put(R.id.done, 9);
    sViewsWithIds.put(R.id.positive, 10);
    sViewsWithIds.put(R.id.navigate, 11);
  }
  @NonNull
  private final android.widget.LinearLayout mboundView0;

  public ActivityTeachingVenuesBookingBoardBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
  }
  private ActivityTeachingVenuesBookingBoardBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The 1 is the number of observed local fields, only the bar, which onFieldChange knows as id
    // 0. The casts follow the superclass parameter order rather than slot order, so bindings[8] is
    // passed second.
    super(bindingComponent, root, 1
      , (com.zenvara.tennis.databinding.CommonActionbarBinding) bindings[1]
      , (android.widget.LinearLayout) bindings[8]
      , (androidx.recyclerview.widget.RecyclerView) bindings[2]
      , (android.widget.Button) bindings[9]
      , (android.widget.LinearLayout) bindings[5]
      , (android.widget.LinearLayout) bindings[3]
      , (android.widget.TextView) bindings[4]
      , (android.widget.Button) bindings[11]
      , (android.widget.Button) bindings[10]
      , (android.widget.LinearLayout) bindings[7]
      , (android.widget.LinearLayout) bindings[6]
      );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Java runs the mDirtyFlags initializer before this body, so this call replaces its all-ones
    // value with 0x2 and schedules the first pass.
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
    if (bar.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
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
