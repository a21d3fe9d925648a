/*
 * Concrete binding for the participate-submit layout. mapBindings walks the root view into a
 * 12-slot array: slot 0 is the root LinearLayout, slots 1 and 2 are the included action bar and
 * balance layouts, and slots 3 to 11 are the views listed by id. The private constructor casts
 * each slot into the parent's fields, then marks everything dirty. The layout has no variables, so
 * the dirty-flag cycle only forwards invalidation, pending checks, lifecycle owners and rebinding
 * to the two contained bindings. Each method that reads or changes mDirtyFlags does so under
 * synchronized(this).
 */
package com.zenvara.tennis.databinding;

import android.view.View;

public class ActivityMatchParticipateSubmitBindingImpl extends ActivityMatchParticipateSubmitBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // 12 is the total number of binding slots: the root, two includes and nine id-mapped
        // views.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(12);
        // The includes sit inside slot 0, the root: common_actionbar fills slot 1 and
        // item_common_balance fills slot 2, matching the bindings[1] and bindings[2] casts below.
        sIncludes.setIncludes(0, 
            new String[] {"common_actionbar", "item_common_balance"},
            new int[] {1, 2},
            new int[] {com.zenvara.tennis.R.layout.common_actionbar,
                com.zenvara.tennis.R.layout.item_common_balance});
        // Maps each view id to its slot in the bindings array, so mapBindings knows where to store
        // each view it finds.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.zenvara.tennis.R.id.img, 3);
        sViewsWithIds.put(com.zenvara.tennis.R.id.title, 4);
        sViewsWithIds.put(com.zenvara.tennis.R.id.tvValue, 5);
        sViewsWithIds.put(com.zenvara.tennis.R.id.desc, 6);
        sViewsWithIds.put(com.zenvara.tennis.R.id.tvPrice, 7);
        sViewsWithIds.put(com.zenvara.tennis.R.id.rlTicket, 8);
        sViewsWithIds.put(com.zenvara.tennis.R.id.tvTicket, 9);
        sViewsWithIds.put(com.zenvara.tennis.R.id.name, 10);
        sViewsWithIds.put(com.zenvara.tennis.R.id.phone, 11);
    }

    public ActivityMatchParticipateSubmitBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // mapBindings must run before the private constructor, because its super call needs the
        // filled array; field initializers, including mDirtyFlags, run only after that super call
        // returns.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private ActivityMatchParticipateSubmitBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 is the local field count, one for each included binding. The casts follow the parent
        // constructor's parameter order, not slot order; for example, bindings[2] (balance) comes
        // before bindings[1] (bar).
        super(bindingComponent, root, 2
            , (com.zenvara.tennis.databinding.ItemCommonBalanceBinding) bindings[2]
            , (com.zenvara.tennis.databinding.CommonActionbarBinding) bindings[1]
            , (android.widget.TextView) bindings[6]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.EditText) bindings[10]
            , (android.widget.EditText) bindings[11]
            , (android.widget.RelativeLayout) bindings[8]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[5]
            );
        // The root's tag is cleared, then setRootTag stores this binding on the root view.
        this.llMatchJoinCommitBg.setTag(null);
        setRootTag(root);
        // A full invalidation at construction makes the first pass bind the included layouts.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only flag 2 (0x4) is set; it stands for a full refresh, while flags 0 and 1
                // record changes reported by bar and balance.
                mDirtyFlags = 0x4L;
        }
        // Each included binding is invalidated too, so the contained layouts rebind in the same
        // pass.
        bar.invalidateAll();
        balance.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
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

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // The owner is passed down so the included layouts observe with the same lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        bar.setLifecycleOwner(lifecycleOwner);
        balance.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeBar((com.zenvara.tennis.databinding.CommonActionbarBinding) object, fieldId);
            case 1 :
                return onChangeBalance((com.zenvara.tennis.databinding.ItemCommonBalanceBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeBar(com.zenvara.tennis.databinding.CommonActionbarBinding Bar, int fieldId) {
        // Only fieldId 0 sets bit 0x1 and reports a handled change; other field ids return false
        // and leave the flags unchanged.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeBalance(com.zenvara.tennis.databinding.ItemCommonBalanceBinding Balance, int fieldId) {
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
            mDirtyFlags = 0;
        }
        executeBindingsOn(bar);
        executeBindingsOn(balance);
    }
    /**
     * Starts with all bits set; the constructor's invalidateAll narrows it to 0x4.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): bar
        flag 1 (0x2L): balance
        flag 2 (0x4L): null
    flag mapping end*/
}
