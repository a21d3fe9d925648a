/*
 * Wires the evaluation content layout, including two copies of the common title layout, and keeps
 * them in step with this binding. mapBindings fills six slots: the root at 0, the two included
 * title bindings at 1 and 2, and coach, list and submit at 3 to 5. The two includes are tracked as
 * local fields 0 and 1, and a change reported for either sets its own dirty bit. invalidateAll,
 * hasPendingBindings, setLifecycleOwner and executeBindings each forward to both included
 * bindings, and bit 0x4 stands for the whole layout.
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

public class LearnEvaluateContentBindingImpl extends LearnEvaluateContentBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // Six matches the bindings array size; setIncludes says the root at index 0 holds both
    // model_common_title includes, stored at slots 1 and 2.
    sIncludes = new ViewDataBinding.IncludedLayouts(6);
    sIncludes.setIncludes(0,
        new String[] {"model_common_title", "model_common_title"},
        new int[] {1, 2},
        new int[] {R.layout.model_common_title, R.layout.model_common_title});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.coach, 3);
    sViewsWithIds.put(R.id.list, 4);
    sViewsWithIds.put(R.id.submit, 5);
  }
  @NonNull
  private final android.widget.LinearLayout mboundView0;

  public LearnEvaluateContentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }
  private LearnEvaluateContentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The 2 is the local field count, one per included binding, matching the two cases in
    // onFieldChange.
    super(bindingComponent, root, 2
      , (com.zenvara.tennis.view.model.LearnCoachBlankModelView) bindings[3]
      , (androidx.recyclerview.widget.RecyclerView) bindings[4]
      , (android.widget.Button) bindings[5]
      , (com.zenvara.tennis.databinding.ModelCommonTitleBinding) bindings[1]
      , (com.zenvara.tennis.databinding.ModelCommonTitleBinding) bindings[2]
      );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 0x4L;
    }
    // The children are invalidated as well, so their own views rebind and not just this layout's
    // dirty bits.
    titleCoach.invalidateAll();
    titleEvaluate.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    // A pending child binding counts as pending here, even when this binding's own flags are zero.
    if (titleCoach.hasPendingBindings()) {
      return true;
    }
    if (titleEvaluate.hasPendingBindings()) {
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
    // Both included bindings get the same owner, so they follow the same lifecycle as this one.
    titleCoach.setLifecycleOwner(lifecycleOwner);
    titleEvaluate.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeTitleCoach((com.zenvara.tennis.databinding.ModelCommonTitleBinding) object, fieldId);
      case 1 :
        return onChangeTitleEvaluate((com.zenvara.tennis.databinding.ModelCommonTitleBinding) object, fieldId);
    }
    return false;
  }
  private boolean onChangeTitleCoach(com.zenvara.tennis.databinding.ModelCommonTitleBinding TitleCoach, int fieldId) {
    // Only a whole-object change, BR._all, marks the title as dirty; any other field id returns
    // false and leaves the flags alone.
    if (fieldId == BR._all) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeTitleEvaluate(com.zenvara.tennis.databinding.ModelCommonTitleBinding TitleEvaluate, int fieldId) {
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
      mDirtyFlags = 0;
    }
    // The flags are cleared first, then each included binding runs its pending bindings through
    // executeBindingsOn.
    executeBindingsOn(titleCoach);
    executeBindingsOn(titleEvaluate);
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): titleCoach
      flag 1 (0x2L): titleEvaluate
      flag 2 (0x4L): null
  flag mapping end*/
}
