/*
 * Turns the inflated layout into typed view references and keeps its single included action bar
 * binding in step with it. Two static tables drive this: sIncludes puts the action bar binding at
 * slot 1, and sViewsWithIds gives each other identified view a slot from 2 to 30, with the root at
 * 0. The public constructor has mapBindings fill a 31-slot array from these tables, and the
 * private constructor casts each slot into a superclass field. The class has no variables of its
 * own, so the remaining methods share a lock-guarded mDirtyFlags and pass invalidation, pending
 * checks, lifecycle owner and rebinds on to bar.
 */
package com.zenvara.tennis.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zenvara.tennis.R;

public class ActivityMatchInstanceBindingImpl extends ActivityMatchInstanceBinding  {

    /**
     * One include group sits on the root view (index 0), and the common_actionbar binding goes
     * into slot 1, which becomes the bar field.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps each view id to its array slot, and every slot must stay below the 31 passed to
     * IncludedLayouts and mapBindings.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(31);
        sIncludes.setIncludes(0, 
            new String[] {"common_actionbar"},
            new int[] {1},
            new int[] {R.layout.common_actionbar});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.row_area, 2);
        sViewsWithIds.put(R.id.area, 3);
        sViewsWithIds.put(R.id.area_arrow, 4);
        sViewsWithIds.put(R.id.row_author, 5);
        sViewsWithIds.put(R.id.author, 6);
        sViewsWithIds.put(R.id.row_name, 7);
        sViewsWithIds.put(R.id.match_name, 8);
        sViewsWithIds.put(R.id.row_date, 9);
        sViewsWithIds.put(R.id.date_month_1, 10);
        sViewsWithIds.put(R.id.date_month_3, 11);
        sViewsWithIds.put(R.id.row_venus, 12);
        sViewsWithIds.put(R.id.tvTen, 13);
        sViewsWithIds.put(R.id.tvThree, 14);
        sViewsWithIds.put(R.id.tvLiu, 15);
        sViewsWithIds.put(2131365054, 16);
        sViewsWithIds.put(R.id.wrap, 17);
        sViewsWithIds.put(R.id.category_team, 18);
        sViewsWithIds.put(R.id.category_single, 19);
        sViewsWithIds.put(R.id.category_double, 20);
        sViewsWithIds.put(R.id.row_limit, 21);
        sViewsWithIds.put(R.id.limit, 22);
        sViewsWithIds.put(R.id.name, 23);
        sViewsWithIds.put(R.id.phone, 24);
        sViewsWithIds.put(R.id.online, 25);
        sViewsWithIds.put(R.id.rule, 26);
        sViewsWithIds.put(R.id.check_p, 27);
        sViewsWithIds.put(R.id.check_n, 28);
        sViewsWithIds.put(R.id.rule_link, 29);
        sViewsWithIds.put(R.id.submit, 30);
    }
    /**
     * Every bit starts set, so the binding counts as dirty until the constructor's invalidateAll
     * replaces the value with 0x2.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityMatchInstanceBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root and returns an array indexed by the slots above, and size 31
        // covers the root at 0, bar at 1 and slots 2 to 30.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 31, sIncludes, sViewsWithIds));
    }
    private ActivityMatchInstanceBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves observed field 0, which onFieldChange treats as bar.
        // The arguments follow the superclass parameter order, not slot order; for example
        // bindings[3] comes first and bindings[1] fourth, and a wrong order casts a view into the
        // wrong field or throws ClassCastException.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.EditText) bindings[6]
            , (com.zenvara.tennis.databinding.CommonActionbarBinding) bindings[1]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[18]
            , (android.widget.RadioButton) bindings[28]
            , (android.widget.RadioButton) bindings[27]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.widget.EditText) bindings[22]
            , (android.widget.EditText) bindings[8]
            , (android.widget.EditText) bindings[23]
            , (android.widget.EditText) bindings[25]
            , (android.widget.EditText) bindings[24]
            , (android.widget.RelativeLayout) bindings[2]
            , (android.widget.RelativeLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.RelativeLayout) bindings[21]
            , (android.widget.RelativeLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.RadioGroup) bindings[26]
            , (android.widget.TextView) bindings[29]
            , (android.widget.Button) bindings[30]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[14]
            , (am.widget.wraplayout.WrapLayout) bindings[17]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root's tag, and setRootTag then records this binding on root so that a later
        // bind on the same view finds it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 marks the whole binding dirty. Assigning it instead of ORing drops a pending
                // bar bit, and the full pass covers that change anyway.
                mDirtyFlags = 0x2L;
        }
        // With bar invalidated, the next pass also redraws the included action bar.
        bar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // The binding reports pending work if its own flags are set, which it reads under the
            // writers' lock, or if bar has pending bindings.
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
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        bar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Observed field 0 (bar) is the only one. Any other id returns false, so no rebind is
        // requested.
        switch (localFieldId) {
            case 0 :
                return onChangeBar((com.zenvara.tennis.databinding.CommonActionbarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeBar(com.zenvara.tennis.databinding.CommonActionbarBinding Bar, int fieldId) {
        // Field id 0 means bar changed as a whole, so it sets bit 0x1 and returns true to request
        // a rebind. Other ids from bar are ignored.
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // There are no variables to hold, so any id and value is accepted with true and then
        // dropped.
        return true;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Flags are cleared before bar is rebound, so a change that arrives during that rebind
            // sets a bit again and stays pending.
            mDirtyFlags = 0;
        }
        // Inline ViewDataBinding branches
        executeBindingsOn(bar);
    }
    /* flag mapping
        flag 0 (0x1L): bar
        flag 1 (0x2L): null
    flag mapping end*/
}
