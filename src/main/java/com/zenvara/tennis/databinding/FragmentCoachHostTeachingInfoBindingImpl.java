/*
 * Builds the concrete binding for fragment_coach_host_teaching_info by collecting its 21 views
 * into one array and handing them to the parent constructor. The static table maps each view id to
 * a fixed slot from 1 to 20, with slot 0 taken by the root. mapBindings fills the array from that
 * table, the private constructor casts each slot to its field type, and a first binding pass is
 * then scheduled. The layout binds no expressions, so the dirty flag only tracks whether a pass is
 * still pending.
 */
package com.zenvara.tennis.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;


import com.zenvara.tennis.R;

public class FragmentCoachHostTeachingInfoBindingImpl extends FragmentCoachHostTeachingInfoBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // Slot numbers here must stay in step with the indexes read in the private constructor; a
    // mismatch would hand a view to the wrong field or fail its cast.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.img, 1);
    sViewsWithIds.put(R.id.useHand, 2);
    sViewsWithIds.put(R.id.backhand, 3);
    sViewsWithIds.put(R.id.racketBrand, 4);
    sViewsWithIds.put(R.id.age, 5);
    sViewsWithIds.put(R.id.aptitude, 6);
    sViewsWithIds.put(R.id.place, 7);
    sViewsWithIds.put(R.id.pie, 8);
    sViewsWithIds.put(R.id.cm1Count, 9);
    sViewsWithIds.put(R.id.cm1Desc, 10);
    sViewsWithIds.put(R.id.cm2Count, 11);
    sViewsWithIds.put(R.id.cm2Desc, 12);
    sViewsWithIds.put(R.id.cm3Count, 13);
    sViewsWithIds.put(R.id.cm3Desc, 14);
    sViewsWithIds.put(R.id.cm4Count, 15);
    sViewsWithIds.put(R.id.cm4Desc, 16);
    sViewsWithIds.put(R.id.cm5Count, 17);
    sViewsWithIds.put(R.id.cm5Desc, 18);
    sViewsWithIds.put(R.id.cm6Count, 19);
    sViewsWithIds.put(R.id.cm6Desc, 20);
  }
  @NonNull
  private final android.widget.LinearLayout mboundView0;

  public FragmentCoachHostTeachingInfoBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 21 is one root slot plus the 20 id-mapped views.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
  }
  private FragmentCoachHostTeachingInfoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The arguments follow the parent's field order, not slot order: age comes first from slot 5,
    // img is taken from slot 1, and useHand comes last from slot 2.
    super(bindingComponent, root, 0
      , (android.widget.TextView) bindings[5]
      , (android.widget.TextView) bindings[6]
      , (android.widget.TextView) bindings[3]
      , (android.widget.TextView) bindings[9]
      , (android.widget.TextView) bindings[10]
      , (android.widget.TextView) bindings[11]
      , (android.widget.TextView) bindings[12]
      , (android.widget.TextView) bindings[13]
      , (android.widget.TextView) bindings[14]
      , (android.widget.TextView) bindings[15]
      , (android.widget.TextView) bindings[16]
      , (android.widget.TextView) bindings[17]
      , (android.widget.TextView) bindings[18]
      , (android.widget.TextView) bindings[19]
      , (android.widget.TextView) bindings[20]
      , (android.widget.ImageView) bindings[1]
      , (com.github.mikephil.charting.charts.PieChart) bindings[8]
      , (android.widget.LinearLayout) bindings[7]
      , (android.widget.TextView) bindings[4]
      , (android.widget.TextView) bindings[2]
      );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 0x1L;
    }
    // requestRebind schedules executeBindings instead of calling it directly.
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // No variables are stored; every id is reported as set.
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): null
  flag mapping end*/
}
