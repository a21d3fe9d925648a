/*
 * Concrete binding for activity_learn_order. It resolves the layout into a 4-slot array, hands the
 * slots to the abstract parent, and records pending work as bits in mDirtyFlags. Bit 0x1 records
 * an action bar change, 0x2 a balance change, and 0x4 a full invalidate. executeBindings clears
 * all bits and rebinds the action bar, then the balance item. It writes no view values of its own.
 */
package com.zenvara.tennis.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.zenvara.tennis.R;

public class ActivityLearnOrderBindingImpl extends ActivityLearnOrderBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Four slots: 0 is the root RelativeLayout, 1 is the action bar include, 2 is the balance
        // include, and 3 is the ListView.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        // The two includes sit under the root and go into slots 1 and 2 in array order.
        sIncludes.setIncludes(0, 
            new String[] {"common_actionbar","item_common_balance"},
            new int[] {1,2},
            new int[] {R.layout.common_actionbar,R.layout.item_common_balance});
        sViewsWithIds = new android.util.SparseIntArray();
        // The view with id listview lands in bindings[3], which the constructor passes as
        // listview.
        sViewsWithIds.put(R.id.listview, 3);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public ActivityLearnOrderBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root once and fills the 4-element array, so the constructor below can
        // cast by index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ActivityLearnOrderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 2: the action bar is local field 0 and the balance is local field 1,
        // matching the switch in onFieldChange.
        super(bindingComponent, root, 2
            , (com.zenvara.tennis.databinding.ItemCommonBalanceBinding) bindings[2]
            , (com.zenvara.tennis.databinding.CommonActionbarBinding) bindings[1]
            , (android.widget.ListView) bindings[3]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clears the root's tag, then setRootTag records this binding on root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Requests the first bind. The all-ones start value of mDirtyFlags becomes 0x4 here.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites the flags, so any pending 0x1 or 0x2 is replaced by the full-rebind
                // bit.
                mDirtyFlags = 0x4L;
        }
        // The included bindings are invalidated too, so their views rebind in the same pass.
        bar.invalidateAll();
        balance.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reports pending work if this binding has any bit set, otherwise if either include
            // does.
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
     * Passes the owner on to both includes so every binding in the tree uses the same lifecycle.
     */
    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        bar.setLifecycleOwner(lifecycleOwner);
        balance.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 goes to the action bar handler and 1 to the balance handler. Any other id
        // returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeBar((com.zenvara.tennis.databinding.CommonActionbarBinding) object, fieldId);
            case 1 :
                return onChangeBalance((com.zenvara.tennis.databinding.ItemCommonBalanceBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeBar(com.zenvara.tennis.databinding.CommonActionbarBinding Bar, int fieldId) {
        // Only fieldId 0 matters here. It sets 0x1 and returns true to report the change.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeBalance(com.zenvara.tennis.databinding.ItemCommonBalanceBinding Balance, int fieldId) {
        // For fieldId 0 from the balance binding it sets 0x2. For example, flags of 0x1 become
        // 0x3.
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
            // Clearing the bits before the rebind, under the lock, keeps any change that arrives
            // mid-rebind for the next pass.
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
