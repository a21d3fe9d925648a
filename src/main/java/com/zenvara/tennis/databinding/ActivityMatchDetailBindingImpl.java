/*
 * Binds the match detail screen's view tree. mapBindings sorts the root LinearLayout, two included
 * layouts and seven id-tagged views into a fixed slot array, which the private constructor hands
 * to the superclass. A long bitmask then records what needs rebinding. The layout has no
 * expressions of its own, so each pass only clears the mask and forwards to the bar and balance
 * bindings. The constructor ends with invalidateAll, so a first rebind is always scheduled.
 */
package com.zenvara.tennis.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.zenvara.tennis.R;

public class ActivityMatchDetailBindingImpl extends ActivityMatchDetailBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Ten slots: 0 for the root, 1 and 2 for the two includes, 3 to 9 for the id-tagged views.
        // The constructor passes the same count to mapBindings.
        sIncludes = new ViewDataBinding.IncludedLayouts(10);
        // Both includes sit under slot 0, the root. common_actionbar fills slot 1 and view_blance
        // slot 2, matching the casts in the private constructor.
        sIncludes.setIncludes(0, 
            new String[] {"common_actionbar", "view_blance"},
            new int[] {1, 2},
            new int[] {R.layout.common_actionbar, R.layout.view_blance});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.magic_indicator, 3);
        sViewsWithIds.put(R.id.pager, 4);
        sViewsWithIds.put(R.id.ll_register_nav, 5);
        sViewsWithIds.put(R.id.ll_personal, 6);
        sViewsWithIds.put(R.id.ll_register_body, 7);
        sViewsWithIds.put(R.id.iv_registering, 8);
        sViewsWithIds.put(R.id.tv_declare, 9);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;

    public ActivityMatchDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ActivityMatchDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observed local fields: bar and balance, which arrive in
        // onFieldChange as local field ids 0 and 1.
        super(bindingComponent, root, 2
            , (com.zenvara.tennis.databinding.ViewBlanceBinding) bindings[2]
            , (com.zenvara.tennis.databinding.CommonActionbarBinding) bindings[1]
            , (net.lucode.hackware.magicindicator.MagicIndicator) bindings[3]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[7]
            , (androidx.viewpager.widget.ViewPager) bindings[4]
            , (android.widget.TextView) bindings[9]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the flag mapped to null in the table below. It marks the whole binding
                // dirty, and any earlier 0x1 or 0x2 bits are overwritten.
                mDirtyFlags = 0x4L;
        }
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        bar.setLifecycleOwner(lifecycleOwner);
        balance.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId picks the child: 0 is bar and 1 is balance. Any other id returns false, so
        // no rebind follows.
        switch (localFieldId) {
            case 0 :
                return onChangeBar((com.zenvara.tennis.databinding.CommonActionbarBinding) object, fieldId);
            case 1 :
                return onChangeBalance((com.zenvara.tennis.databinding.ViewBlanceBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeBar(com.zenvara.tennis.databinding.CommonActionbarBinding Bar, int fieldId) {
        // Only field id 0 counts: it sets bit 0x1 and returns true so a rebind is requested. For
        // example, a clean mask of 0 becomes 0x1, and hasPendingBindings then reports true.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeBalance(com.zenvara.tennis.databinding.ViewBlanceBinding Balance, int fieldId) {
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
            // The mask is cleared before the children run. A change raised during the pass
            // therefore sets its bit again and is not lost.
            mDirtyFlags = 0;
        }
        executeBindingsOn(bar);
        executeBindingsOn(balance);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): bar
        flag 1 (0x2L): balance
        flag 2 (0x4L): null
    flag mapping end*/
}
