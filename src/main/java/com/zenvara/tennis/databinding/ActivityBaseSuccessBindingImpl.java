/*
 * Concrete binding for activity_base_success. A seven-slot view array is filled from static
 * tables: slot 0 is the root LinearLayout, slot 1 is the common_actionbar include, and slots 2 to
 * 6 hold image, title, message, positive and navigate. No variables are held, so a binding pass
 * only clears the dirty mask and rebinds the bar. Bit 0x1 marks a bar change and bit 0x2 a full
 * invalidation.
 */
package com.zenvara.tennis.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.zenvara.tennis.R;

public class ActivityBaseSuccessBindingImpl extends ActivityBaseSuccessBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // The capacity 7 must match the count passed to mapBindings in the public constructor.
    sIncludes = new ViewDataBinding.IncludedLayouts(7);
    sIncludes.setIncludes(0, 
            new String[] {"common_actionbar"},
            new int[] {1},
            new int[] {R.layout.common_actionbar});
    sViewsWithIds = new SparseIntArray();
    // The slot order set here must match the casts below. For example, navigate is slot 6 and is
    // read as bindings[6] cast to Button.
    sViewsWithIds.put(R.id.image, 2);
    sViewsWithIds.put(R.id.title, 3);
    sViewsWithIds.put(R.id.message, 4);
    sViewsWithIds.put(R.id.positive, 5);
    sViewsWithIds.put(R.id.navigate, 6);
  }
  @NonNull
  private final LinearLayout mboundView0;

  public ActivityBaseSuccessBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }
  private ActivityBaseSuccessBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Arguments follow the parent's parameter order rather than slot order: message comes from
    // slot 4, navigate from slot 6, positive from slot 5 and title from slot 3.
    super(bindingComponent, root, 1
      , (CommonActionbarBinding) bindings[1]
      , (ImageView) bindings[2]
      , (TextView) bindings[4]
      , (Button) bindings[6]
      , (Button) bindings[5]
      , (TextView) bindings[3]
      );
    this.mboundView0 = (LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Marks everything dirty so that the first binding pass runs.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Only bit 0x2 is left set, replacing the all-ones initial mask. The bar gets its own
        // invalidateAll.
        mDirtyFlags = 0x2L;
    }
    bar.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // Pending work is reported while any own dirty bit remains or while the bar has pending
      // bindings.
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
    // No variables are held, so every id is accepted and the value is discarded.
    return true;
  }

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // Passes the same lifecycle owner to the bar so that both observe one owner.
    bar.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
    // Local field 0 is the bar, the only field counted in the constructor.
    switch (localFieldId) {
        case 0 :
            return onChangeBar((CommonActionbarBinding) object, fieldId);
    }
    return false;
  }
  private boolean onChangeBar(CommonActionbarBinding Bar, int fieldId) {
    // fieldId 0 sets bit 0x1 and reports a change. Any other field id is ignored.
    if (fieldId == 0) {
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
      // The mask is reset under the lock before the bar is bound, so changes made during the pass
      // mark new bits.
      mDirtyFlags = 0;
    }
    // batch finished: execute BR flags
    executeBindingsOn(bar);
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): bar
      flag 1 (0x2L): null
    flag mapping end*/
}
