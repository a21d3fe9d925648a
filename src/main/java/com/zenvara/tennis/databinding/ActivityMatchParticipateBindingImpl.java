/*
 * Builds the binding from a 5-slot array: the root at 0, the LinearLayout lb at 1, the action bar
 * binding at 2, the balance binding at 3 and the list at 4. Two include groups place the nested
 * bindings: the action bar is included on the root, and the balance item is included inside lb.
 * The class has no variables of its own. It watches both nested bindings as observed fields 0 and
 * 1, records their changes as bits in a lock-guarded mDirtyFlags, and forwards invalidation,
 * pending checks, lifecycle owner and rebinds to both.
 */
package com.zenvara.tennis.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zenvara.tennis.R;

public class ActivityMatchParticipateBindingImpl extends ActivityMatchParticipateBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(5);
        // Group 0 is the root view and places the common_actionbar binding in slot 2.
        sIncludes.setIncludes(0, 
            new String[] {"common_actionbar"},
            new int[] {2},
            new int[] {R.layout.common_actionbar});
        // Group 1 is the view in slot 1, lb, and places the item_match_balance binding in slot 3,
        // so lb is the parent of the included balance view.
        sIncludes.setIncludes(1, 
            new String[] {"item_match_balance"},
            new int[] {3},
            new int[] {R.layout.item_match_balance});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.list, 4);
    }
    /**
     * Every bit starts set until the constructor's invalidateAll assigns 0x4.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityMatchParticipateBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ActivityMatchParticipateBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A count of 2 reserves observed field 0 for bar and field 1 for balance, matching the
        // cases in onFieldChange. Arguments follow the superclass parameter order: balance takes
        // bindings[3] and bar takes bindings[2].
        super(bindingComponent, root, 2
            , (com.zenvara.tennis.databinding.ItemMatchBalanceBinding) bindings[3]
            , (com.zenvara.tennis.databinding.CommonActionbarBinding) bindings[2]
            , (android.widget.LinearLayout) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            );
        // lb holds an include, so its tag is cleared along with the root tag before setRootTag
        // registers this binding on root.
        this.lb.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the whole-binding bit above the two per-child bits 0x1 and 0x2. Both
                // nested bindings are invalidated too.
                mDirtyFlags = 0x4L;
        }
        bar.invalidateAll();
        balance.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Pending if its own flags, read under the lock, are set, or if either nested binding
            // still has work, checking bar before balance.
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
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        bar.setLifecycleOwner(lifecycleOwner);
        // Both nested bindings get the same lifecycle owner.
        balance.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Observed field 0 goes to onChangeBar and field 1 to onChangeBalance. Any other id
        // returns false and requests no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeBar((com.zenvara.tennis.databinding.CommonActionbarBinding) object, fieldId);
            case 1 :
                return onChangeBalance((com.zenvara.tennis.databinding.ItemMatchBalanceBinding) object, fieldId);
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
    private boolean onChangeBalance(com.zenvara.tennis.databinding.ItemMatchBalanceBinding Balance, int fieldId) {
        switch (fieldId) {
            // Field id 0 from balance means it changed as a whole, which sets bit 0x2 and requests
            // a rebind.
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No variables exist, so any id is accepted with true.
        return true;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Flags are cleared first, so changes made while bar and then balance rebind set bits
            // again and stay pending.
            mDirtyFlags = 0;
        }
        // Inline ViewDataBinding branches
        executeBindingsOn(bar);
        // Runs after the bar rebind, so the balance item is updated second in each pass.
        executeBindingsOn(balance);
    }
    /* flag mapping
        flag 0 (0x1L): bar
        flag 1 (0x2L): balance
        flag 2 (0x4L): null
    flag mapping end*/
}
