/*
 * Binds the child-ranking layout by mapping a 9-slot view array onto the parent's fields. It holds
 * the match value variable and keeps the included action bar binding in step. Slot 0 is the root,
 * slot 1 is the bar's binding, and slots 2 to 8 are the views from the id table. Setting the match
 * value only stores it. A binding pass clears the dirty flags and forwards execution to the bar.
 */
package com.zenvara.tennis.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.zenvara.tennis.BR;
import com.zenvara.tennis.R;
import com.zenvara.tennis.http.entity.GameValueFirstResult;

public class ActivityChildrenRankingBindingImpl extends ActivityChildrenRankingBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // The 9 slots are 0 for the root, 1 for the included bar, and 2 to 8 for the views below.
        sIncludes = new ViewDataBinding.IncludedLayouts(9);
        sIncludes.setIncludes(0, new String[]{"common_actionbar"}, new int[]{1}, new int[]{R.layout.common_actionbar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ivUserIcon, 2);
        sViewsWithIds.put(R.id.tvName, 3);
        sViewsWithIds.put(R.id.tvCity, 4);
        sViewsWithIds.put(R.id.tvCityRanking, 5);
        sViewsWithIds.put(R.id.tvProvince, 6);
        sViewsWithIds.put(R.id.tvProvinceRanking, 7);
        sViewsWithIds.put(R.id.lvList, 8);
    }

    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityChildrenRankingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private ActivityChildrenRankingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent constructor's parameter order. For example, tvName comes
        // from slot 3 and tvCity from slot 4.
        super(bindingComponent, root, 1
                , (com.zenvara.tennis.databinding.CommonActionbarBinding) bindings[1]
                , (com.zenvara.tennis.view.widget.CircleImageView) bindings[2]
                , (android.widget.ListView) bindings[8]
                , (android.widget.TextView) bindings[4]
                , (android.widget.TextView) bindings[5]
                , (android.widget.TextView) bindings[3]
                , (android.widget.TextView) bindings[6]
                , (android.widget.TextView) bindings[7]
        );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Replaces the all-ones initial flags with 0x4 and schedules the first binding pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x4 is flag 2, one position above the match value's flag 1; nothing in this class
            // sets 0x2.
            mDirtyFlags = 0x4L;
        }
        bar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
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
        // Returns true only for the match value's id, so callers can tell whether this layout uses
        // a variable. For any other id nothing is stored and false comes back.
        boolean variableSet = true;
        // 7 is the id of the matchValue variable
        if (7 == variableId) {
            // A non-null variable that is not a GameValueFirstResult throws ClassCastException
            // here; null passes through and clears the value.
            setMatchValue((GameValueFirstResult) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setMatchValue(@Nullable GameValueFirstResult MatchValue) {
        // Only stores the reference; this call neither sets a dirty flag nor requests a rebind.
        this.mMatchValue = MatchValue;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The bar is a separate binding, so it receives the same lifecycle owner explicitly.
        bar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the bar, is observed; other ids return false.
        switch (localFieldId) {
            case 0:
                return onChangeBar((com.zenvara.tennis.databinding.CommonActionbarBinding) object, fieldId);
        }
        return false;
    }

    private boolean onChangeBar(com.zenvara.tennis.databinding.CommonActionbarBinding Bar, int fieldId) {
        // A whole-object bar change sets flag 0. For example, 0x4 | 0x1 gives 0x5, which
        // hasPendingBindings reports as pending.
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
            // stays visible as a nonzero value.
            mDirtyFlags = 0;
        }
        executeBindingsOn(bar);
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): bar
        flag 1 (0x2L): mMatchValue
        flag 2 (0x4L): null
    flag mapping end*/
}
