/*
 * Binds the children-info edit layout by mapping 24 slots of the inflated hierarchy onto the
 * parent's typed fields. It also keeps the included action bar binding in step. The root
 * LinearLayout sits in slot 0 and is exposed through the parent's llBg field rather than held in a
 * private field. The layout declares no variables, so each binding pass only clears the dirty
 * flags and forwards execution to the bar.
 */
package com.zenvara.tennis.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.zenvara.tennis.BR;
import com.zenvara.tennis.R;

public class ActivityChildrenInfoEditBindingImpl extends ActivityChildrenInfoEditBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // The 24 slots are 0 for the root, 1 for the included action bar binding, and 2 to 23 for
        // the views in the id table below.
        sIncludes = new ViewDataBinding.IncludedLayouts(24);
        sIncludes.setIncludes(0, new String[]{"common_actionbar"}, new int[]{1}, new int[]{R.layout.common_actionbar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.sl_content, 2);
        sViewsWithIds.put(R.id.l_Icon, 3);
        sViewsWithIds.put(R.id.icon, 4);
        sViewsWithIds.put(R.id.ivPhotoArrow, 5);
        sViewsWithIds.put(R.id.nkname, 6);
        sViewsWithIds.put(R.id.l_sex, 7);
        sViewsWithIds.put(R.id.sex, 8);
        sViewsWithIds.put(R.id.ivSexArrow, 9);
        sViewsWithIds.put(R.id.l_birthday, 10);
        sViewsWithIds.put(R.id.birthday, 11);
        sViewsWithIds.put(R.id.ivBrithdayArrow, 12);
        sViewsWithIds.put(R.id.school, 13);
        sViewsWithIds.put(R.id.parent_name, 14);
        sViewsWithIds.put(R.id.parent_phone, 15);
        sViewsWithIds.put(R.id.l_city, 16);
        sViewsWithIds.put(R.id.city, 17);
        sViewsWithIds.put(R.id.ivCityArrow, 18);
        sViewsWithIds.put(R.id.tv1, 19);
        sViewsWithIds.put(R.id.parent_idcard, 20);
        sViewsWithIds.put(R.id.view, 21);
        sViewsWithIds.put(R.id.note, 22);
        sViewsWithIds.put(R.id.submit, 23);
    }

    public ActivityChildrenInfoEditBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds));
    }

    private ActivityChildrenInfoEditBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent constructor's parameter order, not slot order. For example,
        // birthday comes from slot 11 and city from slot 17, matching their ids in the table
        // above. The 1 is the single observed local field, the bar.
        super(bindingComponent, root, 1
                , (com.zenvara.tennis.databinding.CommonActionbarBinding) bindings[1]
                , (android.widget.TextView) bindings[11]
                , (android.widget.TextView) bindings[17]
                , (android.widget.ImageView) bindings[4]
                , (android.widget.ImageView) bindings[12]
                , (android.widget.ImageView) bindings[18]
                , (android.widget.ImageView) bindings[5]
                , (android.widget.ImageView) bindings[9]
                , (android.widget.RelativeLayout) bindings[10]
                , (android.widget.RelativeLayout) bindings[16]
                , (android.widget.RelativeLayout) bindings[3]
                , (android.widget.RelativeLayout) bindings[7]
                , (android.widget.LinearLayout) bindings[0]
                , (android.widget.TextView) bindings[6]
                , (android.widget.TextView) bindings[22]
                , (android.widget.EditText) bindings[20]
                , (android.widget.TextView) bindings[14]
                , (android.widget.TextView) bindings[15]
                , (android.widget.TextView) bindings[13]
                , (android.widget.TextView) bindings[8]
                , (android.widget.ScrollView) bindings[2]
                , (android.widget.Button) bindings[23]
                , (android.widget.TextView) bindings[19]
                , (android.view.View) bindings[21]
        );
        // llBg is the root from slot 0. mapBindings has consumed its layout tag, so the tag is
        // cleared before setRootTag stores this binding on the same view.
        this.llBg.setTag(null);
        setRootTag(root);
        // Overwrites the all-ones initial flags with 0x2 and schedules the first binding pass;
        // without it nothing would be bound until a change marked the binding dirty.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Pending work becomes flag 1 alone, dropping any pending bar flag. The bar is
            // invalidated directly, so after this call both this binding and the bar report
            // pending work.
            mDirtyFlags = 0x2L;
        }
        bar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any nonzero value counts, so flags of 0x1 or 0x2 both return true without asking the
            // bar.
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
        // The bar is a separate binding, so it is given the same lifecycle owner explicitly.
        bar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the bar registered by the parent constructor; every other id returns
        // false.
        switch (localFieldId) {
            case 0:
                return onChangeBar((com.zenvara.tennis.databinding.CommonActionbarBinding) object, fieldId);
        }
        return false;
    }

    private boolean onChangeBar(com.zenvara.tennis.databinding.CommonActionbarBinding Bar, int fieldId) {
        // A whole-object bar change sets flag 0. For example, 0x2 | 0x1 gives 0x3. Other field ids
        // leave the flags unchanged and return false.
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
            // Clearing before executeBindingsOn(bar) means a bar change marked during that call
            // remains as a nonzero flag.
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
