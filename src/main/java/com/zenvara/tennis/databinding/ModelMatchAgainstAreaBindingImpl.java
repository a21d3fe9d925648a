/*
 * Implements the against-area binding by walking the inflated view tree once, collecting every
 * view that has an id into an array and handing those views to the parent constructor. The layout
 * declares no variables or observable fields, so the dirty-flag cycle has a single bit.
 * invalidateAll sets that bit and schedules a rebind, and executeBindings only clears it without
 * touching any view.
 */
package com.zenvara.tennis.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;


import com.zenvara.tennis.R;

public class ModelMatchAgainstAreaBindingImpl extends ModelMatchAgainstAreaBinding {

  /**
   * Null, because no included layouts take part in view mapping.
   */
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // Maps each view id to the array slot that mapBindings fills, with slot 0 reserved for the
    // root. For example, R.id.atAgainst maps to 12, so bindings[12] becomes the atAgainst field.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.icLeft, 1);
    sViewsWithIds.put(R.id.icStateLeft, 2);
    sViewsWithIds.put(R.id.nameLeft, 3);
    sViewsWithIds.put(R.id.score, 4);
    sViewsWithIds.put(R.id.icRight, 5);
    sViewsWithIds.put(R.id.icStateRight, 6);
    sViewsWithIds.put(R.id.nameRight, 7);
    sViewsWithIds.put(R.id.court, 8);
    sViewsWithIds.put(R.id.previewScore, 9);
    sViewsWithIds.put(R.id.bottom, 10);
    sViewsWithIds.put(R.id.sku, 11);
    sViewsWithIds.put(R.id.atAgainst, 12);
    sViewsWithIds.put(R.id.submitScore, 13);
    sViewsWithIds.put(R.id.overScore, 14);
    sViewsWithIds.put(R.id.seeSku, 15);
    sViewsWithIds.put(R.id.seeSku2, 16);
    sViewsWithIds.put(R.id.paySku, 17);
  }
  @NonNull
  private final android.widget.LinearLayout mboundView0;

  public ModelMatchAgainstAreaBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Array size 18 is the root in slot 0 plus the 17 id slots 1 to 17 listed above.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
  }
  private ModelMatchAgainstAreaBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // A local field count of 0 means no observable objects are tracked. The cast order must match
    // the parent constructor's parameter list, not the slot numbers.
    super(bindingComponent, root, 0
      , (android.widget.TextView) bindings[12]
      , (android.widget.LinearLayout) bindings[10]
      , (android.widget.TextView) bindings[8]
      , (android.widget.ImageView) bindings[1]
      , (android.widget.ImageView) bindings[5]
      , (android.widget.ImageView) bindings[2]
      , (android.widget.ImageView) bindings[6]
      , (android.widget.TextView) bindings[3]
      , (android.widget.TextView) bindings[7]
      , (android.widget.TextView) bindings[14]
      , (android.widget.TextView) bindings[17]
      , (android.widget.TextView) bindings[9]
      , (android.widget.TextView) bindings[4]
      , (android.widget.TextView) bindings[15]
      , (android.widget.TextView) bindings[16]
      , (android.widget.TextView) bindings[11]
      , (android.widget.TextView) bindings[13]
      );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    // Clears the tag that mapBindings used to recognise the root, then setRootTag stores this
    // binding on the root so DataBindingUtil.getBinding can find it later.
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Marks the binding dirty and schedules the first pass, which replaces the all-ones initial
    // value of mDirtyFlags with the single flag 0x1.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 0x1L;
    }
    // requestRebind queues executeBindings for a later frame instead of running it at once.
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // Stays true from invalidateAll until executeBindings resets the flags to 0.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // No variable fields exist, so the argument is not stored, and true is returned for any
    // variableId.
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields are registered, so there is never a change to react to.
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // Clearing the flags is the whole bind pass, since no view values come from expressions.
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): null
  flag mapping end*/
}
