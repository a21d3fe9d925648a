/*
 * Binds model_common_toggle_number, whose root LinearLayout holds two included layouts,
 * view_amount and model_common_driver, plus title and unit text views. One tree walk fills five
 * slots, and each included layout arrives as its own binding. Three dirty bits are kept: 0x1 when
 * toggle changes as a whole, 0x2 when driver does, and 0x4 for a full rebind. Invalidation,
 * pending checks, the lifecycle owner and binding execution are each passed to both children,
 * toggle first and then driver. The parent therefore counts as settled only when both children
 * are.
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

public class ModelCommonToggleNumberBindingImpl extends ModelCommonToggleNumberBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = new ViewDataBinding.IncludedLayouts(5);
    // Slot 0, the root, holds both includes: view_amount goes to slot 1 and model_common_driver to
    // slot 2. The three arrays are matched by position.
    sIncludes.setIncludes(0,
        new String[] {"view_amount", "model_common_driver"},
        new int[] {1, 2},
        new int[] {R.layout.view_amount, R.layout.model_common_driver});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.title, 3);
    // title and unit fill slots 3 and 4, which with the root gives the five slots passed to
    // mapBindings.
    sViewsWithIds.put(R.id.unit, 4);
  }
  @NonNull
  private final android.widget.LinearLayout mboundView0;

  public ModelCommonToggleNumberBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }
  private ModelCommonToggleNumberBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Two local fields, one per included binding. The slots are reordered to the parent's
    // parameters, so driver comes from slot 2 and toggle from slot 1.
    super(bindingComponent, root, 2
      , (com.zenvara.tennis.databinding.ModelCommonDriverBinding) bindings[2]
      , (android.widget.TextView) bindings[3]
      , (com.zenvara.tennis.databinding.ViewAmountBinding) bindings[1]
      , (android.widget.TextView) bindings[4]
      );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Assigns only the full-rebind bit, dropping any child-change bits, then invalidates both
      // children so that one rebind covers all three.
      mDirtyFlags = 0x4L;
    }
    toggle.invalidateAll();
    driver.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    // Checks its own flags first, then each child. For example, flags 0 with toggle settled and
    // driver dirty gives true.
    if (toggle.hasPendingBindings()) {
      return true;
    }
    if (driver.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // Nothing is stored, and true is returned for any id.
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    toggle.setLifecycleOwner(lifecycleOwner);
    driver.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Local field 0 is toggle and 1 is driver. Any other id returns false.
    switch (localFieldId) {
      case 0 :
        return onChangeToggle((com.zenvara.tennis.databinding.ViewAmountBinding) object, fieldId);
      case 1 :
        return onChangeDriver((com.zenvara.tennis.databinding.ModelCommonDriverBinding) object, fieldId);
    }
    return false;
  }
  private boolean onChangeToggle(com.zenvara.tennis.databinding.ViewAmountBinding Toggle, int fieldId) {
    // Only a whole-binding change, BR._all, sets 0x1 and returns true. A single-property change
    // returns false and leaves the flags alone.
    if (fieldId == BR._all) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeDriver(com.zenvara.tennis.databinding.ModelCommonDriverBinding Driver, int fieldId) {
    // Same rule for driver, using bit 0x2.
    if (fieldId == BR._all) {
      synchronized(this) {
        mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // Flags are cleared before the children run, so a change raised while they bind sets a fresh
      // bit for the next pass.
      mDirtyFlags = 0;
    }
    // Each child runs its own pending bindings within this pass, toggle before driver.
    executeBindingsOn(toggle);
    executeBindingsOn(driver);
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): toggle
      flag 1 (0x2L): driver
      flag 2 (0x4L): null
  flag mapping end*/
}
