/*
 * Concrete binding for activity_manage_edit_result. A static table assigns slot 0 to the root,
 * slot 1 to the included common_actionbar and slots 2 to 20 to the id-carrying views. mapBindings
 * fills a 21-slot array from the inflated tree, and the private constructor casts each slot into a
 * superclass field. The layout binds no variables, so executeBindings only clears the dirty flags
 * and rebinds the bar, and changes in the bar mark this binding dirty through onFieldChange.
 */
package com.zenvara.tennis.databinding;

import android.view.View;

import com.zenvara.tennis.R;

public class ActivityManageEditResultBindingImpl extends ActivityManageEditResultBinding  {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Twenty-one slots hold the root, the bar and the nineteen views below; the private
        // constructor reads the same indices, so adding a view means updating both places.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(21);
        sIncludes.setIncludes(0, 
            new String[] {"common_actionbar"},
            new int[] {1},
            new int[] {R.layout.common_actionbar});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.left, 2);
        sViewsWithIds.put(R.id.ic_left, 3);
        sViewsWithIds.put(R.id.ic_state_left, 4);
        sViewsWithIds.put(R.id.name_left, 5);
        sViewsWithIds.put(R.id.aScore, 6);
        sViewsWithIds.put(R.id.score, 7);
        sViewsWithIds.put(R.id.edit, 8);
        sViewsWithIds.put(R.id.right, 9);
        sViewsWithIds.put(R.id.ic_right, 10);
        sViewsWithIds.put(R.id.ic_state_right, 11);
        sViewsWithIds.put(R.id.name_right, 12);
        sViewsWithIds.put(R.id.bScore, 13);
        sViewsWithIds.put(R.id.llist, 14);
        sViewsWithIds.put(R.id.title, 15);
        sViewsWithIds.put(R.id.list, 16);
        sViewsWithIds.put(R.id.more, 17);
        sViewsWithIds.put(R.id.llnote, 18);
        sViewsWithIds.put(R.id.note, 19);
        sViewsWithIds.put(R.id.save, 20);
    }

    public ActivityManageEditResultBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }
    private ActivityManageEditResultBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameter order, not slot order: aScore comes from slot
        // 6 and bScore from slot 13, while slot 0 supplies llEditBg.
        super(bindingComponent, root, 1
            , (android.widget.EditText) bindings[6]
            , (android.widget.EditText) bindings[13]
            , (com.zenvara.tennis.databinding.CommonActionbarBinding) bindings[1]
            , (android.widget.TextView) bindings[8]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.LinearLayout) bindings[2]
            , (com.zenvara.tennis.view.widget.NoScrollListView) bindings[16]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.LinearLayout) bindings[18]
            , (android.widget.LinearLayout) bindings[17]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[19]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.Button) bindings[20]
            , (android.widget.TextView) bindings[7]
            , (android.widget.LinearLayout) bindings[15]
            );
        // The root has an id, so it is reached through llEditBg rather than a separate field; its
        // layout tag is cleared before setRootTag stores this binding on the root.
        this.llEditBg.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 requests a full rebind, and the bar is invalidated too so that both rebind
                // together.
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
        // A bar with pending work keeps this binding reporting pending even when its own flags are
        // clear.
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
        // Forwarded so that the included bar shares this binding's lifecycle owner.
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
            // Clearing first means that a bar change raised while executeBindingsOn runs leaves a
            // fresh flag instead of being erased.
            mDirtyFlags = 0;
        }
        executeBindingsOn(bar);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
