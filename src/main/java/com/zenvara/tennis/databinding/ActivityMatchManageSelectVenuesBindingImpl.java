/*
 * Maps the inflated layout into the superclass's five view fields and keeps the included action
 * bar binding in step. mapBindings fills a 6-slot array: the root at 0, the action bar binding at
 * 1 and four identified views at 2 to 5. The private constructor then casts those slots into
 * fields. The class has no variables, so a lock-guarded mDirtyFlags plus forwarding to bar make up
 * all of its rebinding.
 */
package com.zenvara.tennis.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zenvara.tennis.R;

public class ActivityMatchManageSelectVenuesBindingImpl extends ActivityMatchManageSelectVenuesBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The size 6 must match the count passed to mapBindings. Include group 0 is the root, and
        // its common_actionbar binding fills slot 1.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(0, 
            new String[] {"common_actionbar"},
            new int[] {1},
            new int[] {R.layout.common_actionbar});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.img, 2);
        sViewsWithIds.put(R.id.state, 3);
        sViewsWithIds.put(R.id.refresh, 4);
        sViewsWithIds.put(R.id.list, 5);
    }
    /**
     * Starts fully set, then the constructor's invalidateAll replaces it with 0x2.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityMatchManageSelectVenuesBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ActivityMatchManageSelectVenuesBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The single observed field, index 0, is bar. Arguments follow the superclass parameter
        // order, so list takes bindings[5] and refresh takes bindings[4] even though their table
        // entries run the other way.
        super(bindingComponent, root, 1
            , (com.zenvara.tennis.databinding.CommonActionbarBinding) bindings[1]
            , (com.zenvara.tennis.view.common.SelectableRoundedImageView) bindings[2]
            , (android.widget.ListView) bindings[5]
            , (com.andview.refreshview.XRefreshView) bindings[4]
            , (android.widget.TextView) bindings[3]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root tag after mapping, and setRootTag ties root to this binding so a later
        // bind on root finds it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 marks the whole binding dirty, and bar is invalidated too so that the next
                // pass redraws it.
                mDirtyFlags = 0x2L;
        }
        bar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reports pending work if its own flags, read under the lock, are set, or if bar still
            // has work.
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
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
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
        switch (fieldId) {
            // Only field id 0 from bar, meaning the binding as a whole, sets bit 0x1 and asks for
            // a rebind.
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Accepts any variable id without storing anything.
        return true;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Flags are cleared before bar rebinds, so a change arriving during the rebind stays
            // pending.
            mDirtyFlags = 0;
        }
        // Inline ViewDataBinding branches
        executeBindingsOn(bar);
    }
    /* flag mapping
        flag 0 (0x1L): bar
        flag 1 (0x2L): null
    flag mapping end*/
}
