/*
 * Resolves every view of the layout in one mapBindings pass over a 21-slot array and passes them
 * to ActivityTvOrderDetailBinding. The two included bindings, bar and product, are observed local
 * fields 0 and 1. Changes they report set bits 0x1 and 0x2 in mDirtyFlags, and invalidateAll sets
 * 0x4. executeBindings clears every bit and runs both children's pending bindings, while
 * invalidateAll, hasPendingBindings and setLifecycleOwner each pass on to both children.
 */
package com.zenvara.tennis.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ActivityTvOrderDetailBindingImpl extends ActivityTvOrderDetailBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // There are 21 slots: 0 and 1 are the LinearLayouts kept as mboundView0 and mboundView1, 2
        // is bar, 3 is product, and 4 to 20 are the views with ids listed below.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(21);
        // The bar include sits directly inside slot 0, the root.
        sIncludes.setIncludes(0, 
            new String[] {"common_actionbar"},
            new int[] {2},
            new int[] {com.zenvara.tennis.R.layout.common_actionbar});
        // The product include is nested inside the LinearLayout at slot 1 rather than the root, so
        // mapBindings finds it while walking that view.
        sIncludes.setIncludes(1, 
            new String[] {"common_learn_product_info"},
            new int[] {3},
            new int[] {com.zenvara.tennis.R.layout.common_learn_product_info});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.zenvara.tennis.R.id.state, 4);
        sViewsWithIds.put(com.zenvara.eshow.R.id.line, 5);
        sViewsWithIds.put(com.zenvara.tennis.R.id.price, 6);
        sViewsWithIds.put(com.zenvara.tennis.R.id.discount, 7);
        sViewsWithIds.put(com.zenvara.tennis.R.id.amount, 8);
        sViewsWithIds.put(com.zenvara.tennis.R.id.sn, 9);
        sViewsWithIds.put(com.zenvara.tennis.R.id.create_time, 10);
        sViewsWithIds.put(com.zenvara.tennis.R.id.outSn, 11);
        sViewsWithIds.put(com.zenvara.tennis.R.id.pay_method, 12);
        sViewsWithIds.put(com.zenvara.tennis.R.id.pay_time, 13);
        sViewsWithIds.put(com.zenvara.tennis.R.id.success_time, 14);
        sViewsWithIds.put(com.zenvara.tennis.R.id.name, 15);
        sViewsWithIds.put(com.zenvara.tennis.R.id.phone, 16);
        sViewsWithIds.put(com.zenvara.tennis.R.id.tvTiShi, 17);
        sViewsWithIds.put(com.zenvara.tennis.R.id.note, 18);
        sViewsWithIds.put(com.zenvara.tennis.R.id.positive, 19);
        sViewsWithIds.put(com.zenvara.tennis.R.id.navigate, 20);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;

    public ActivityTvOrderDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }
    private ActivityTvOrderDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow the base constructor's parameter order, not slot order: amount
        // comes first from slot 8 and bar second from slot 2. The 2 is the count of observed
        // fields, bar and product.
        super(bindingComponent, root, 2
            , (android.widget.TextView) bindings[8]
            , (com.zenvara.tennis.databinding.CommonActionbarBinding) bindings[2]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[7]
            , (android.view.View) bindings[5]
            , (android.widget.TextView) bindings[15]
            , (android.widget.Button) bindings[20]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[16]
            , (android.widget.Button) bindings[19]
            , (android.widget.TextView) bindings[6]
            , (com.zenvara.tennis.databinding.CommonLearnProductInfoBinding) bindings[3]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[14]
            , (android.widget.LinearLayout) bindings[17]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // This replaces the all-ones initial flags with 0x4 and schedules the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        bar.invalidateAll();
        product.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // This binding's own bits are checked first, then each child in turn; the first one
            // with work makes the method return true.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (bar.hasPendingBindings()) {
            return true;
        }
        if (product.hasPendingBindings()) {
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
        bar.setLifecycleOwner(lifecycleOwner);
        // Both includes get the same owner as this binding.
        product.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId 0 is bar and 1 is product, matching the two fields declared to the base
        // constructor; any other id returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeBar((com.zenvara.tennis.databinding.CommonActionbarBinding) object, fieldId);
            case 1 :
                return onChangeProduct((com.zenvara.tennis.databinding.CommonLearnProductInfoBinding) object, fieldId);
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
    private boolean onChangeProduct(com.zenvara.tennis.databinding.CommonLearnProductInfoBinding Product, int fieldId) {
        // For example, with flags at 0, product reporting fieldId 0 gives 0x2; a later bar report
        // makes it 0x3, and the next executeBindings clears both.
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
            mDirtyFlags = 0;
        }
        // bar is brought up to date before product.
        executeBindingsOn(bar);
        executeBindingsOn(product);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): bar
        flag 1 (0x2L): product
        flag 2 (0x4L): null
    flag mapping end*/
}
