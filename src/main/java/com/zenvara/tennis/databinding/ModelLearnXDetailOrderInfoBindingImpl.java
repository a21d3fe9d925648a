/*
 * Concrete binding for the detail order-info layout, which includes a title layout. The
 * constructor maps the tree into a five-slot array in which slot 1 holds the title's binding
 * rather than a view, declares one local field for it, and requests a first pass. Dirty bit 1
 * marks a full invalidation and bit 0 a change reported by title. executeBindings clears both and
 * then runs title's pending bindings; invalidation, pending checks and the lifecycle owner are
 * passed on to title too.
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

public class ModelLearnXDetailOrderInfoBindingImpl extends ModelLearnXDetailOrderInfoBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = new ViewDataBinding.IncludedLayouts(5);
    // Records that the root at index 0 holds one include, model_common_title, whose binding goes
    // into slot 1; sViewsWithIds takes slots 2 to 4, so size 5 matches the array.
    sIncludes.setIncludes(0,
        new String[] {"model_common_title"},
        new int[] {1},
        new int[] {R.layout.model_common_title});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.sn, 2);
    sViewsWithIds.put(R.id.outSn, 3);
    sViewsWithIds.put(R.id.createTime, 4);
  }
  @NonNull
  private final android.widget.LinearLayout mboundView0;

  public ModelLearnXDetailOrderInfoBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }
  private ModelLearnXDetailOrderInfoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Local field count 1 gives one observer slot, which onFieldChange treats as the title
    // binding.
    super(bindingComponent, root, 1
      , (android.widget.TextView) bindings[4]
      , (android.widget.TextView) bindings[3]
      , (android.widget.TextView) bindings[2]
      , (com.zenvara.tennis.databinding.ModelCommonTitleBinding) bindings[1]
      );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 0x2L;
    }
    title.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    // A pass is pending when this binding's own bits are set or title reports pending work of its
    // own.
    if (title.hasPendingBindings()) {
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
    title.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeTitle((com.zenvara.tennis.databinding.ModelCommonTitleBinding) object, fieldId);
    }
    return false;
  }
  private boolean onChangeTitle(com.zenvara.tennis.databinding.ModelCommonTitleBinding Title, int fieldId) {
    // Only a whole-object change of title marks bit 0; for example flags 0 become 0x1 and
    // hasPendingBindings then returns true. Returning true lets the library schedule a rebind,
    // while other field ids are ignored.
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
    // Runs after the flags are cleared, so title's bindings execute inside this pass.
    executeBindingsOn(title);
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): title
      flag 1 (0x2L): null
  flag mapping end*/
}
