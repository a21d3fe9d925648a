/*
 * Finds the views of a layout rooted in a RelativeLayout in one mapBindings pass over an
 * eight-slot array, and passes them to ActivityTvbbSubmitOrderBinding. The included action bar is
 * the only observed field; its changes set bit 0x1 of mDirtyFlags, and invalidateAll sets 0x2.
 * hasPendingBindings and executeBindings read and clear these bits and then defer to the bar, and
 * invalidateAll and setLifecycleOwner also pass on to the bar.
 */
package com.zenvara.tennis.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ActivityTvbbSubmitOrderBindingImpl extends ActivityTvbbSubmitOrderBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // There are eight slots: 0 root and 1 bar, then list, balance, balance_price_content, l,
        // pay_price and done at slots 2 to 7.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(8);
        // The action bar include sits directly inside the root at slot 0.
        sIncludes.setIncludes(0, 
            new String[] {"common_actionbar"},
            new int[] {1},
            new int[] {com.zenvara.tennis.R.layout.common_actionbar});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.zenvara.tennis.R.id.list, 2);
        sViewsWithIds.put(com.zenvara.tennis.R.id.balance, 3);
        sViewsWithIds.put(com.zenvara.tennis.R.id.balance_price_content, 4);
        sViewsWithIds.put(com.zenvara.tennis.R.id.l, 5);
        sViewsWithIds.put(com.zenvara.tennis.R.id.pay_price, 6);
        sViewsWithIds.put(com.zenvara.tennis.R.id.done, 7);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public ActivityTvbbSubmitOrderBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ActivityTvbbSubmitOrderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow the base constructor's order: balance from slot 3 comes first, and
        // bar from slot 1 comes third.
        super(bindingComponent, root, 1
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[4]
            , (com.zenvara.tennis.databinding.CommonActionbarBinding) bindings[1]
            , (android.widget.Button) bindings[7]
            , (android.widget.TextView) bindings[5]
            , (android.widget.ListView) bindings[2]
            , (android.widget.TextView) bindings[6]
            );
        // The root is a RelativeLayout here; if the layout's root were changed to another type,
        // this cast would throw.
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // This replaces the all-ones start value with 0x2 and requests the first rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        // Invalidating the bar as well means the next pass rebuilds the bar's bindings, not only
        // this binding's flags.
        bar.invalidateAll();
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
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // The layout declares no variables.
        return true;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The bar gets the same owner as this binding.
        bar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeBar((com.zenvara.tennis.databinding.CommonActionbarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeBar(com.zenvara.tennis.databinding.CommonActionbarBinding Bar, int fieldId) {
        // For example, with flags at 0, the bar reporting fieldId 0 gives 0x1 and returns true;
        // fieldId 5 leaves the flags at 0 and returns false.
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
            // Clearing the flags before executeBindingsOn(bar) lets a change raised during the
            // bar's pass set a new bit for the next pass.
            mDirtyFlags = 0;
        }
        executeBindingsOn(bar);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): bar
        flag 1 (0x2L): null
    flag mapping end*/
}
