/*
 * Concrete binding for activity_my_match that maps the root into a 6-slot array: slot 0 is the
 * root LinearLayout, slot 1 the included action bar, and slots 2 to 5 the id-mapped views. After
 * the super call it keeps the root as mboundView0, clears its tag, tags the root with this binding
 * and invalidates everything. The layout has no variables, so the flags track one bit for changes
 * reported by bar plus a full-refresh bit, and each lifecycle method forwards to bar.
 */
package com.zenvara.tennis.databinding;

import android.view.View;

public class ActivityMyMatchBindingImpl extends ActivityMyMatchBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // 6 slots: the root, one include and four views with ids.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(6);
        // The action bar include sits inside the root and fills slot 1.
        sIncludes.setIncludes(0, 
            new String[] {"common_actionbar"},
            new int[] {1},
            new int[] {com.zenvara.tennis.R.layout.common_actionbar});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.zenvara.tennis.R.id.llTongfen, 2);
        sViewsWithIds.put(com.zenvara.tennis.R.id.btnPlayInfo1, 3);
        sViewsWithIds.put(com.zenvara.tennis.R.id.llKawei, 4);
        sViewsWithIds.put(com.zenvara.tennis.R.id.btnPlayInfo2, 5);
    }
    /**
     * The root view is held here because the parent class has no field for it.
     */
    private final android.widget.LinearLayout mboundView0;

    public ActivityMyMatchBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ActivityMyMatchBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 1 covers only the bar binding.
        super(bindingComponent, root, 1
            , (com.zenvara.tennis.databinding.CommonActionbarBinding) bindings[1]
            , (android.widget.Button) bindings[3]
            , (android.widget.Button) bindings[5]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-refresh flag; 0x1 is left for changes reported by bar.
                mDirtyFlags = 0x2L;
        }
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
    public boolean setVariable(int variableId, Object variable)  {
        // Any variable id is reported as set, since this layout has no variables to store.
        return true;
    }

    @Override
    public void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        bar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0 (bar) is observed; any other id returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeBar((com.zenvara.tennis.databinding.CommonActionbarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeBar(com.zenvara.tennis.databinding.CommonActionbarBinding Bar, int fieldId) {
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
        // The flags are dropped without being read because no expression here depends on them;
        // only bar's bindings run.
        synchronized(this) {
            mDirtyFlags = 0;
        }
        executeBindingsOn(bar);
    }
    /**
     * All bits stay set until the constructor's invalidateAll replaces the value with 0x2.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): bar
        flag 1 (0x2L): null
    flag mapping end*/
}
