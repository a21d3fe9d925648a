/*
 * Builds the concrete order-detail product binding, which nests an included product binding.
 * mapBindings uses the include table and the id table to fill five slots: the root, the included
 * binding at 1, and price, discount and amount at 2 to 4. A two-bit mask tracks work: bit 0x1 is
 * set when the nested binding reports a full change, and bit 0x2 stands for invalidate-all.
 * invalidateAll, hasPendingBindings, setLifecycleOwner and executeBindings each pass the call on
 * to product as well, so the two bindings stay in step.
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

public class ModelLearnOrderDetailProductInfoBindingImpl extends ModelLearnOrderDetailProductInfoBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // Sized 5 to match the array length later passed to mapBindings.
    sIncludes = new ViewDataBinding.IncludedLayouts(5);
    // Under view index 0 (the root), the include named common_learn_product_info is bound into
    // slot 1 using that layout's resource id.
    sIncludes.setIncludes(0,
        new String[] {"common_learn_product_info"},
        new int[] {1},
        new int[] {R.layout.common_learn_product_info});
    sViewsWithIds = new SparseIntArray();
    // Plain views follow the include: price at 2, discount at 3 and amount at 4.
    sViewsWithIds.put(R.id.price, 2);
    sViewsWithIds.put(R.id.discount, 3);
    sViewsWithIds.put(R.id.amount, 4);
  }
  @NonNull
  private final android.widget.LinearLayout mboundView0;

  public ModelLearnOrderDetailProductInfoBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }
  private ModelLearnOrderDetailProductInfoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // localFieldCount is 1 because the nested product binding is the one observed object, local
    // field 0; the views then follow in alphabetical id order.
    super(bindingComponent, root, 1
      , (android.widget.TextView) bindings[4]
      , (android.widget.TextView) bindings[3]
      , (android.widget.TextView) bindings[2]
      , (com.zenvara.tennis.databinding.CommonLearnProductInfoBinding) bindings[1]
      );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    // Clears the root's plain tag before setRootTag records this binding on the root.
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Sets bit 0x2, invalidates product and schedules the first pass.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // 0x2 is the invalidate-all bit; 0x1 is left for changes reported by product.
      mDirtyFlags = 0x2L;
    }
    // The nested binding must be invalidated too, or its views would not be refreshed by this
    // call.
    product.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    // Still pending if product has work, even when this binding's own mask is 0.
    if (product.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // Any id is accepted and nothing is stored; variables of the nested binding are not set
    // through this method.
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // Passed on so the nested binding observes the same lifecycle as this one.
    product.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Local field 0 is the product binding; any other id is ignored and reports no change.
    switch (localFieldId) {
      case 0 :
        return onChangeProduct((com.zenvara.tennis.databinding.CommonLearnProductInfoBinding) object, fieldId);
    }
    return false;
  }
  private boolean onChangeProduct(com.zenvara.tennis.databinding.CommonLearnProductInfoBinding Product, int fieldId) {
    // Only BR._all, a change of the whole nested binding, sets bit 0x1; a change to a single field
    // returns false and leaves the mask alone.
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
      // Both bits are cleared first, since no data of this binding depends on them.
      mDirtyFlags = 0;
    }
    // Runs the nested binding's pending work in the same pass, so product refreshes whenever this
    // binding executes.
    executeBindingsOn(product);
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): product
      flag 1 (0x2L): null
  flag mapping end*/
}
