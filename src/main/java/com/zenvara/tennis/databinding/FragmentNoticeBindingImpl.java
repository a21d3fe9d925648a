/*
 * Resolves 31 tagged views of the notice layout and passes them, in slot order 1 through 31, to
 * the FragmentNoticeBinding constructor. Slots 4 to 15 are cast to RelativeLayout, slot 17 to
 * LinearLayout, and every other slot to TextView. The binding has no variables. Its one dirty bit
 * is set by invalidateAll, read by hasPendingBindings and cleared by executeBindings, each under a
 * lock on this object.
 */
package com.zenvara.tennis.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;


import com.zenvara.tennis.R;

public class FragmentNoticeBindingImpl extends FragmentNoticeBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // Ids are registered in alphabetical order, and each gets the next slot after the root's slot
    // 0. For example, tvSystemTime takes slot 31, the last constructor argument.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.bookingLatest, 1);
    sViewsWithIds.put(R.id.childrenLatest, 2);
    sViewsWithIds.put(R.id.dateLatest, 3);
    sViewsWithIds.put(R.id.icBooking, 4);
    sViewsWithIds.put(R.id.icChildren, 5);
    sViewsWithIds.put(R.id.icDate, 6);
    sViewsWithIds.put(R.id.icLearn, 7);
    sViewsWithIds.put(R.id.icMatch, 8);
    sViewsWithIds.put(R.id.icSystem, 9);
    sViewsWithIds.put(R.id.itemBooking, 10);
    sViewsWithIds.put(R.id.itemChildren, 11);
    sViewsWithIds.put(R.id.itemDate, 12);
    sViewsWithIds.put(R.id.itemLearn, 13);
    sViewsWithIds.put(R.id.itemMatch, 14);
    sViewsWithIds.put(R.id.itemSystem, 15);
    sViewsWithIds.put(R.id.learnLatest, 16);
    sViewsWithIds.put(R.id.llBg, 17);
    sViewsWithIds.put(R.id.matchLatest, 18);
    sViewsWithIds.put(R.id.systemLatest, 19);
    sViewsWithIds.put(R.id.tvBookingCount, 20);
    sViewsWithIds.put(R.id.tvBookingTime, 21);
    sViewsWithIds.put(R.id.tvChildrenCount, 22);
    sViewsWithIds.put(R.id.tvChildrenTime, 23);
    sViewsWithIds.put(R.id.tvDateCount, 24);
    sViewsWithIds.put(R.id.tvDateTime, 25);
    sViewsWithIds.put(R.id.tvLeanCount, 26);
    sViewsWithIds.put(R.id.tvLeanTime, 27);
    sViewsWithIds.put(R.id.tvMatchCount, 28);
    sViewsWithIds.put(R.id.tvMatchTime, 29);
    sViewsWithIds.put(R.id.tvStstemCount, 30);
    sViewsWithIds.put(R.id.tvSystemTime, 31);
  }
  @NonNull
  private final android.widget.LinearLayout mboundView0;

  public FragmentNoticeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 32 slots hold the root plus the 31 ids registered above.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 32, sIncludes, sViewsWithIds));
  }
  private FragmentNoticeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Zero local fields, so no observable objects are watched and onFieldChange returns false.
    // Each cast must match the view type in the layout, or construction throws ClassCastException.
    super(bindingComponent, root, 0
      , (android.widget.TextView) bindings[1]
      , (android.widget.TextView) bindings[2]
      , (android.widget.TextView) bindings[3]
      , (android.widget.RelativeLayout) bindings[4]
      , (android.widget.RelativeLayout) bindings[5]
      , (android.widget.RelativeLayout) bindings[6]
      , (android.widget.RelativeLayout) bindings[7]
      , (android.widget.RelativeLayout) bindings[8]
      , (android.widget.RelativeLayout) bindings[9]
      , (android.widget.RelativeLayout) bindings[10]
      , (android.widget.RelativeLayout) bindings[11]
      , (android.widget.RelativeLayout) bindings[12]
      , (android.widget.RelativeLayout) bindings[13]
      , (android.widget.RelativeLayout) bindings[14]
      , (android.widget.RelativeLayout) bindings[15]
      , (android.widget.TextView) bindings[16]
      , (android.widget.LinearLayout) bindings[17]
      , (android.widget.TextView) bindings[18]
      , (android.widget.TextView) bindings[19]
      , (android.widget.TextView) bindings[20]
      , (android.widget.TextView) bindings[21]
      , (android.widget.TextView) bindings[22]
      , (android.widget.TextView) bindings[23]
      , (android.widget.TextView) bindings[24]
      , (android.widget.TextView) bindings[25]
      , (android.widget.TextView) bindings[26]
      , (android.widget.TextView) bindings[27]
      , (android.widget.TextView) bindings[28]
      , (android.widget.TextView) bindings[29]
      , (android.widget.TextView) bindings[30]
      , (android.widget.TextView) bindings[31]
      );
    // Slot 0 holds the root LinearLayout, kept separately from the 31 views passed to the
    // superclass.
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    // Clears the root's tag before setRootTag stores this binding on the root view.
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Sets the dirty bit so a first rebind is requested.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Assignment is enough because 0x1 is the only flag this binding defines.
      mDirtyFlags = 0x1L;
    }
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
    // Any id is reported as set and nothing is stored, because the notice layout declares no
    // variables.
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Always false, because with no local fields no observed object can report a change.
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // Clearing the flag is the whole rebind; no view is written here.
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): null
  flag mapping end*/
}
