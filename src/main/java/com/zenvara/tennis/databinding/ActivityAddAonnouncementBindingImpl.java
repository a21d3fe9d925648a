/*
 * Concrete binding for activity_add_aonnouncement. Static tables map views into a seven-slot
 * array: slot 0 is the root LinearLayout, slot 1 is the included common_actionbar binding, and
 * slots 2 to 6 are the id-tagged views. The constructor hands those slots to the abstract parent
 * in its own argument order. No variables are held, so rebinding only forwards to the bar. A long
 * dirty mask records a bar change in bit 0x1 and a full invalidation in bit 0x2.
 */
package com.zenvara.tennis.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.zenvara.tennis.R;

public class ActivityAddAonnouncementBindingImpl extends ActivityAddAonnouncementBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // The capacity 7 must equal the slot count that mapBindings receives in the public
    // constructor.
    sIncludes = new ViewDataBinding.IncludedLayouts(7);
    // The include sits under the root view (index 0) and fills slot 1 with a
    // CommonActionbarBinding.
    sIncludes.setIncludes(0, 
            new String[] {"common_actionbar"},
            new int[] {1},
            new int[] {R.layout.common_actionbar});
    sViewsWithIds = new SparseIntArray();
    // These slot numbers must agree with the casts in the private constructor. For example,
    // btn_release goes into slot 5 and is read back as bindings[5] cast to Button.
    sViewsWithIds.put(R.id.et_label_title, 2);
    sViewsWithIds.put(R.id.rl_common_label_list, 3);
    sViewsWithIds.put(R.id.et_label_content, 4);
    sViewsWithIds.put(R.id.btn_release, 5);
    sViewsWithIds.put(R.id.btn_reset, 6);
  }
  @NonNull
  private final LinearLayout mboundView0;

  public ActivityAddAonnouncementBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }
  private ActivityAddAonnouncementBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The value 1 is the local field count for the bar, which becomes local field id 0 in
    // onFieldChange. The slots are reordered to fit the parent's parameters: title is slot 2, but
    // content is slot 4.
    super(bindingComponent, root, 1
      , (CommonActionbarBinding) bindings[1]
      , (Button) bindings[5]
      , (TextView) bindings[6]
      , (EditText) bindings[4]
      , (EditText) bindings[2]
      , (RecyclerView) bindings[3]
      );
    this.mboundView0 = (LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Invalidating at construction schedules the first binding pass.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // This replaces the all-ones starting value with only the full-invalidate bit 0x2. The bar
        // is invalidated separately on the next line.
        mDirtyFlags = 0x2L;
    }
    bar.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // Pending work exists if any bit of this binding's own mask is set or if the contained bar
      // still has pending bindings.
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
    // No variables are held, so the value is ignored and true is returned for any id.
    return true;
  }

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // The lifecycle owner is forwarded so that the included bar observes the same owner.
    bar.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
    // Only local field 0, the bar, is observed. Any other id reports no change.
    switch (localFieldId) {
        case 0 :
            return onChangeBar((CommonActionbarBinding) object, fieldId);
    }
    return false;
  }
  private boolean onChangeBar(CommonActionbarBinding Bar, int fieldId) {
    // Only fieldId 0 sets bit 0x1 and asks for a rebind. Other field ids return false and leave
    // the mask unchanged.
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
      // The mask is cleared under the lock before the bar is rebound, so a change that arrives
      // during executeBindingsOn sets a fresh bit rather than being lost.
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
