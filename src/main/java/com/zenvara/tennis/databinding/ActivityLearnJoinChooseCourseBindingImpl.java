/*
 * Concrete binding for activity_learn_join_choose_course. It resolves the layout into a 6-slot
 * array, passes the slots to the abstract parent, and tracks pending work in mDirtyFlags. Bit 0x1
 * marks a change from the action bar binding, 0x2 a change from the balance binding, and 0x4 a
 * full invalidate. executeBindings clears the flags, then rebinds the action bar and then the
 * balance item. It sets no view values itself.
 */
package com.zenvara.tennis.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.zenvara.tennis.R;

public class ActivityLearnJoinChooseCourseBindingImpl extends ActivityLearnJoinChooseCourseBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Six slots: 0 is the root RelativeLayout, 1 is the action bar include, 2 is the balance
        // include, and 3 to 5 are the three lists.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        // The root holds two includes, stored in slots 1 and 2 in the order of these arrays.
        sIncludes.setIncludes(0, 
            new String[] {"common_actionbar","item_common_balance"},
            new int[] {1,2},
            new int[] {R.layout.common_actionbar,R.layout.item_common_balance});
        sViewsWithIds = new android.util.SparseIntArray();
        // Each id maps to its slot. For example, listtime lands in bindings[4], which the
        // constructor passes as listtime.
        sViewsWithIds.put(R.id.listheader, 3);
        sViewsWithIds.put(R.id.listtime, 4);
        sViewsWithIds.put(R.id.listcourse, 5);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public ActivityLearnJoinChooseCourseBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a 6-element array from the include and id tables in one walk over
        // root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ActivityLearnJoinChooseCourseBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count is 2: the action bar is local field 0 and the balance is local
        // field 1. Note that the parent takes balance first even though it sits in slot 2.
        super(bindingComponent, root, 2
            , (com.zenvara.tennis.databinding.ItemCommonBalanceBinding) bindings[2]
            , (com.zenvara.tennis.databinding.CommonActionbarBinding) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clears the root's tag, then setRootTag records this binding on root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Requests the first bind. It also replaces the all-ones start value of mDirtyFlags with
        // 0x4.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs, so pending 0x1 or 0x2 bits are dropped for the
                // full-rebind bit.
                mDirtyFlags = 0x4L;
        }
        // Both included bindings are invalidated as well, so every view in the tree rebinds.
        bar.invalidateAll();
        balance.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Returns pending when any bit of this binding is set, or when either included binding
            // still has work.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (bar.hasPendingBindings()) {
            return true;
        }
        if (balance.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Stores nothing and returns true for any id.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    /**
     * Passes the owner on to both included bindings so all three share one lifecycle.
     */
    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        bar.setLifecycleOwner(lifecycleOwner);
        balance.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Routes by local field. For example, the balance binding reporting fieldId 0 arrives as
        // localFieldId 1 and sets bit 0x2, turning flags of 0 into 2. Unknown ids return false.
        switch (localFieldId) {
            case 0 :
                return onChangeBar((com.zenvara.tennis.databinding.CommonActionbarBinding) object, fieldId);
            case 1 :
                return onChangeBalance((com.zenvara.tennis.databinding.ItemCommonBalanceBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeBar(com.zenvara.tennis.databinding.CommonActionbarBinding Bar, int fieldId) {
        // Only fieldId 0 sets bit 0x1 and returns true. Any other fieldId leaves the flags alone.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeBalance(com.zenvara.tennis.databinding.ItemCommonBalanceBinding Balance, int fieldId) {
        // Same rule as onChangeBar, but it records the change in bit 0x2.
        if (fieldId == 0) {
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
            // Clearing the flags under the lock before the work means a change reported during the
            // rebind is kept for the next pass.
            mDirtyFlags = 0;
        }
        executeBindingsOn(bar);
        executeBindingsOn(balance);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): bar
        flag 1 (0x2L): balance
        flag 2 (0x4L): null
    flag mapping end*/
}
