/*
 * Concrete binding for activity_manage_add_against: a static table maps each view id to a slot in
 * a 12-element array, where slot 0 is the root LinearLayout and slot 1 the included
 * common_actionbar. The public constructor has mapBindings walk the inflated tree to fill that
 * array, and the private one casts each slot into the superclass fields. The layout has no
 * variables, so binding work consists only of forwarding rebinds to the included bar, tracked by a
 * dirty-flag word guarded by synchronized(this).
 */
package com.zenvara.tennis.databinding;

import android.view.View;

import com.zenvara.tennis.R;

public class ActivityManageAddAgainstBindingImpl extends ActivityManageAddAgainstBinding  {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Twelve slots hold the root, the bar and the ten id-carrying views listed below; the
        // casts in the private constructor must use the same indices.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(12);
        sIncludes.setIncludes(0, 
            new String[] {"common_actionbar"},
            new int[] {1},
            new int[] {R.layout.common_actionbar});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.left, 2);
        sViewsWithIds.put(R.id.ic_left, 3);
        sViewsWithIds.put(R.id.ic_state_left, 4);
        sViewsWithIds.put(R.id.name_left, 5);
        sViewsWithIds.put(R.id.score, 6);
        sViewsWithIds.put(R.id.right, 7);
        sViewsWithIds.put(R.id.ic_right, 8);
        sViewsWithIds.put(R.id.ic_state_right, 9);
        sViewsWithIds.put(R.id.name_right, 10);
        sViewsWithIds.put(R.id.save, 11);
    }
    private final android.widget.LinearLayout mboundView0;

    public ActivityManageAddAgainstBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private ActivityManageAddAgainstBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the local field count: the one observed field is the bar, which onFieldChange
        // receives as localFieldId 0.
        super(bindingComponent, root, 1
            , (com.zenvara.tennis.databinding.CommonActionbarBinding) bindings[1]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[10]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.Button) bindings[11]
            , (android.widget.TextView) bindings[6]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The root's layout tag is cleared, and setRootTag then stores this binding on the root
        // view so DataBindingUtil can find it later.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 marks a full rebind as pending; bit 0x1 is set only by onChangeBar.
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
        // Pending work in the included bar counts as well.
        if (bar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    // The layout declares no variables; every id is accepted.
    @Override
    public boolean setVariable(int variableId, Object variable)  {
        return true;
    }

    @Override
    public void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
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
            case 0: {
                synchronized(this) {
                        // Only field 0 of the bar marks this binding dirty; any other field id
                        // returns false.
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Flags are cleared before the bar runs, so a change raised during executeBindingsOn
            // sets them again rather than being lost.
            mDirtyFlags = 0;
        }
        executeBindingsOn(bar);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
