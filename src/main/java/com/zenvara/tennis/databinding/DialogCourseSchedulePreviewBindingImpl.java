/*
 * Concrete binding for the course schedule preview dialog; it maps six slots from the layout and
 * owns the included action bar binding. It has no expressions of its own. Its dirty bits only
 * track a full refresh (0x2) and changes in the included bar (0x1), and each pass clears them and
 * runs the bar's pending bindings. invalidateAll, hasPendingBindings and setLifecycleOwner all
 * forward to the bar, so the two bindings act as one unit.
 */
package com.zenvara.tennis.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class DialogCourseSchedulePreviewBindingImpl extends DialogCourseSchedulePreviewBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Six slots in total; slot 0, the root, includes the common_actionbar layout, whose
        // binding lands in slot 1.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(0, 
            new String[] {"common_actionbar"},
            new int[] {1},
            new int[] {com.zenvara.tennis.R.layout.common_actionbar});
        // These views are found by resource id and given fixed slots 2 to 5; the constructor casts
        // from the same indices, so ids and slots must stay in step.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.zenvara.tennis.R.id.llWeek, 2);
        sViewsWithIds.put(com.zenvara.tennis.R.id.listheader, 3);
        sViewsWithIds.put(com.zenvara.tennis.R.id.listtime, 4);
        sViewsWithIds.put(com.zenvara.tennis.R.id.listcourse, 5);
    }
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public DialogCourseSchedulePreviewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private DialogCourseSchedulePreviewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field: the bar binding is watched as field 0, which is the case onFieldChange
        // switches on.
        super(bindingComponent, root, 1
            , (com.zenvara.tennis.databinding.CommonActionbarBinding) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (android.widget.LinearLayout) bindings[2]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        // Invalidating the bar too makes the next pass refresh both layouts.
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
        // Pending work in the bar counts as pending work for this binding.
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // There are no variables; every id is reported as set and nothing is stored.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeBar((com.zenvara.tennis.databinding.CommonActionbarBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Only fieldId 0 sets bit 0x1 and returns true; any other id returns false, so no rebind is
     * requested.
     */
    private boolean onChangeBar(com.zenvara.tennis.databinding.CommonActionbarBinding Bar, int fieldId) {
        switch (fieldId) {
            // 0 means every property of the included bar changed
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
            mDirtyFlags = 0;
        }
        // Runs the bar's own pending bindings as part of this pass.
        executeBindingsOn(bar);
    }
    /**
     * All bits are set at the start; the constructor's invalidateAll replaces them with 0x2.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
