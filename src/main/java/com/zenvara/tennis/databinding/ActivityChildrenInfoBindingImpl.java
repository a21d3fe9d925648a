/*
 * Binds the children-info screen's layout to its typed view fields and keeps the included action
 * bar binding in step with it. The constructor maps the inflated hierarchy into a 13-slot array
 * and passes the typed views to the parent class. It then stores itself on the root and schedules
 * a first binding pass. No layout variables are bound, so a binding pass only clears the dirty
 * flags and forwards execution to the included bar; the flags record only whether that forwarding
 * is owed.
 */
package com.zenvara.tennis.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.zenvara.tennis.BR;
import com.zenvara.tennis.R;

public class ActivityChildrenInfoBindingImpl extends ActivityChildrenInfoBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Slot 0 is the root, which includes the common action bar layout; that layout's binding
        // goes in slot 1. The id table below fills slots 2 to 12, giving 13 slots in all.
        sIncludes = new ViewDataBinding.IncludedLayouts(13);
        sIncludes.setIncludes(0, new String[]{"common_actionbar"}, new int[]{1}, new int[]{R.layout.common_actionbar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.icon, 2);
        sViewsWithIds.put(R.id.nkname, 3);
        sViewsWithIds.put(R.id.l_sex, 4);
        sViewsWithIds.put(R.id.sex, 5);
        sViewsWithIds.put(R.id.l_birthday, 6);
        sViewsWithIds.put(R.id.birthday, 7);
        sViewsWithIds.put(R.id.city, 8);
        sViewsWithIds.put(R.id.school, 9);
        sViewsWithIds.put(R.id.parent_name, 10);
        sViewsWithIds.put(R.id.parent_phone, 11);
        sViewsWithIds.put(R.id.note, 12);
    }

    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityChildrenInfoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }

    private ActivityChildrenInfoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed local fields; field 0 is the bar binding, which
        // onFieldChange switches on. Each view is cast from the slot its id was given in the
        // static table, for example birthday from slot 7 and note from slot 12.
        super(bindingComponent, root, 1
                , (com.zenvara.tennis.databinding.CommonActionbarBinding) bindings[1]
                , (android.widget.TextView) bindings[7]
                , (android.widget.TextView) bindings[8]
                , (android.widget.ImageView) bindings[2]
                , (android.widget.RelativeLayout) bindings[6]
                , (android.widget.RelativeLayout) bindings[4]
                , (android.widget.TextView) bindings[3]
                , (android.widget.TextView) bindings[12]
                , (android.widget.TextView) bindings[10]
                , (android.widget.TextView) bindings[11]
                , (android.widget.TextView) bindings[9]
                , (android.widget.TextView) bindings[5]
        );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // mapBindings has already read the root's layout tag, so the tag is cleared here.
        this.mboundView0.setTag(null);
        // Stores this binding on the root view, so a later bind or getBinding call for that view
        // returns this instance.
        setRootTag(root);
        // Replaces the all-ones initial flag value with 0x2 and requests the first binding pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Pending work is reset to flag 1 alone, dropping any pending bar flag. The bar is
            // invalidated directly instead, so afterwards both this binding and the bar report
            // pending bindings.
            mDirtyFlags = 0x2L;
        }
        bar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Own flags are read under the lock and the bar is asked separately. For example,
            // flags 0 with a bar that still has work still return true.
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
        return true;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        bar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the bar, is observed; any other id reports no change.
        switch (localFieldId) {
            case 0:
                return onChangeBar((com.zenvara.tennis.databinding.CommonActionbarBinding) object, fieldId);
        }
        return false;
    }

    private boolean onChangeBar(com.zenvara.tennis.databinding.CommonActionbarBinding Bar, int fieldId) {
        // Only a whole-object change of the bar (BR._all) sets flag 0. For example, flags 0x2
        // after invalidateAll become 0x3. Any other field id returns false and leaves the flags
        // alone.
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Flags are cleared before the bar executes, so a bar change marked during that call
            // leaves the flags nonzero and hasPendingBindings still reports it.
            mDirtyFlags = 0;
        }
        executeBindingsOn(bar);
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): bar
        flag 1 (0x2L): null
    flag mapping end*/
}
