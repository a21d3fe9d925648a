/*
 * Connects the order item layout's LinearLayout root and eight child views to the parent's typed
 * fields. The public constructor fills a nine-slot array with mapBindings, using the id-to-slot
 * table built once in the static block. The private constructor then casts each slot to its
 * field's type. The root is held privately because the parent has no field for it. There are no
 * variables or observed fields, so the dirty-flag long only records whether a rebind is still
 * pending.
 */
package com.zenvara.tennis.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;


import com.zenvara.tennis.R;

public class ModelMyLearnCommonOrderItemBindingImpl extends ModelMyLearnCommonOrderItemBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // Slots 1 to 8 follow this put order. Slot 0 is the root, which is why the array below has 9
    // entries.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.img, 1);
    sViewsWithIds.put(R.id.price, 2);
    sViewsWithIds.put(R.id.balance, 3);
    sViewsWithIds.put(R.id.done, 4);
    sViewsWithIds.put(R.id.title, 5);
    sViewsWithIds.put(R.id.desc, 6);
    sViewsWithIds.put(R.id.desc1, 7);
    sViewsWithIds.put(R.id.state, 8);
  }
  @NonNull
  private final android.widget.LinearLayout mboundView0;

  public ModelMyLearnCommonOrderItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Changing the id table without changing 9 would leave views unmapped or index past the array.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
  }
  private ModelMyLearnCommonOrderItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Each argument is picked by slot, not by position in the table. R.id.balance was put as 3, so
    // bindings[3] becomes balance, and bindings[1] becomes img as the ProductIconView.
    super(bindingComponent, root, 0
      , (android.widget.TextView) bindings[3]
      , (android.widget.TextView) bindings[6]
      , (android.widget.TextView) bindings[7]
      , (android.widget.Button) bindings[4]
      , (com.zenvara.tennis.view.learn.ProductIconView) bindings[1]
      , (android.widget.TextView) bindings[2]
      , (android.widget.TextView) bindings[8]
      , (android.widget.TextView) bindings[5]
      );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    // Resets the root's tag to null once mapBindings has run.
    this.mboundView0.setTag(null);
    // Records this binding on the root view, so a later bind call on that view can return the same
    // object.
    setRootTag(root);
    // Leaves flag 0x1 set, so hasPendingBindings reports true until the first executeBindings.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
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
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // The super call registers zero local fields, so no field change ever marks this binding
    // dirty.
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // Nothing is written to the views. The only effect is that hasPendingBindings turns false.
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): null
  flag mapping end*/
}
