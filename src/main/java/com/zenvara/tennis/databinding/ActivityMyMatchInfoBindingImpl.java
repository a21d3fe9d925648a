/*
 * Concrete binding for activity_my_match_info. mapBindings fills a 17-slot array: the root in slot
 * 0, nkname in slot 1, the included action bar in slot 2 and id-mapped views in slots 3 to 16,
 * which the constructor casts into the parent's fields. The one bound expression writes
 * matchValue.matchvaluevo.matchUserInfoName into the nkname EditText. setMatchValue sets dirty bit
 * 0x2 and requests a rebind. executeBindings then takes and clears the flags under the lock,
 * updates nkname only when bit 0x2 or the full-refresh bit 0x4 is set, and finally runs the action
 * bar's bindings.
 */
package com.zenvara.tennis.databinding;

import android.view.View;

public class ActivityMyMatchInfoBindingImpl extends ActivityMyMatchInfoBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // 17 = the root, nkname, one include and fourteen views with ids.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(17);
        // The action bar include sits inside the root and fills slot 2, since slot 1 is taken by
        // nkname.
        sIncludes.setIncludes(0, 
            new String[] {"common_actionbar"},
            new int[] {2},
            new int[] {com.zenvara.tennis.R.layout.common_actionbar});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.zenvara.tennis.R.id.ll_content, 3);
        sViewsWithIds.put(com.zenvara.tennis.R.id.rlIcon, 4);
        sViewsWithIds.put(butterknife.R.id.icon, 5);
        sViewsWithIds.put(com.zenvara.tennis.R.id.ivPhotoArrow, 6);
        sViewsWithIds.put(com.zenvara.tennis.R.id.l_sex, 7);
        sViewsWithIds.put(com.zenvara.tennis.R.id.sex, 8);
        sViewsWithIds.put(com.zenvara.tennis.R.id.ivNameArrow, 9);
        sViewsWithIds.put(com.zenvara.tennis.R.id.l_brigthday, 10);
        sViewsWithIds.put(com.zenvara.tennis.R.id.birthday, 11);
        sViewsWithIds.put(com.zenvara.tennis.R.id.ivBirthdayArrow, 12);
        sViewsWithIds.put(com.zenvara.tennis.R.id.l_city, 13);
        sViewsWithIds.put(com.zenvara.tennis.R.id.city, 14);
        sViewsWithIds.put(com.zenvara.tennis.R.id.ivCityArrow, 15);
        sViewsWithIds.put(com.zenvara.tennis.R.id.confirm, 16);
    }
    private final android.widget.LinearLayout mboundView0;

    public ActivityMyMatchInfoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private ActivityMyMatchInfoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 1 is the bar binding; here nkname comes from bindings[1] and bar from
        // bindings[2].
        super(bindingComponent, root, 1
            , (com.zenvara.tennis.databinding.CommonActionbarBinding) bindings[2]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[14]
            , (android.widget.Button) bindings[16]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.RelativeLayout) bindings[10]
            , (android.widget.RelativeLayout) bindings[13]
            , (android.widget.RelativeLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.EditText) bindings[1]
            , (android.widget.RelativeLayout) bindings[4]
            , (android.widget.TextView) bindings[8]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // The tags of the root and of nkname are cleared once mapped; nkname is the one view this
        // binding writes to.
        this.nkname.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 makes the next executeBindings evaluate the nkname expression even if
                // matchValue has not changed.
                mDirtyFlags = 0x4L;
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
        if (bar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // 7 is the generated id of the matchValue variable
        if (7 == variableId) {
            setMatchValue((com.zenvara.tennis.http.entity.GameValueFirstResult) variable);
        }
        else {
            // Unknown ids return false, so a caller can tell the variable does not belong to this
            // layout.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setMatchValue(com.zenvara.tennis.http.entity.GameValueFirstResult MatchValue) {
        // The value is stored before the flag is set, and executeBindings reads mMatchValue after
        // taking the flags, so it sees the new value.
        this.mMatchValue = MatchValue;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // Notifies listeners of id 7 (matchValue), then requestRebind schedules executeBindings.
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        bar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the bar binding, is observed; other ids return false.
        switch (localFieldId) {
            case 0 :
                return onChangeBar((com.zenvara.tennis.databinding.CommonActionbarBinding) object, fieldId);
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

    @Override
    protected void executeBindings() {
        // The flags are copied to a local and cleared under the lock, so a change that arrives
        // during the pass sets fresh bits for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.zenvara.tennis.http.entity.GameValueFirstResult matchValue = mMatchValue;
        com.zenvara.tennis.http.entity.GameValueFirstResult.MatchvaluevoBean matchvaluevoObj = null;
        java.lang.String matchvaluevoMatchUserInfoName = null;

        // 0x6 is the matchValue bit (0x2) or the full refresh (0x4); a change from bar alone (0x1)
        // skips the lookup.
        if ((dirtyFlags & 0x6L) != 0) {



                // A null at either step leaves the name null; for example, a null matchValue or a
                // null matchvaluevo leads to setText(nkname, null).
                if (matchValue != null) {
                    // read matchValue.matchvaluevo
                    matchvaluevoObj = matchValue.getMatchvaluevo();
                }


                if (matchvaluevoObj != null) {
                    // read matchValue.matchvaluevo.matchUserInfoName
                    matchvaluevoMatchUserInfoName = matchvaluevoObj.getMatchUserInfoName();
                }
        }
        // Tested again with the same mask because the lookup above only computes the value; this
        // block applies it.
        if ((dirtyFlags & 0x6L) != 0) {

            // TextViewBindingAdapter.setText leaves the EditText alone when the new text equals
            // the current text, so an unchanged name does not reset what the user is editing.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nkname, matchvaluevoMatchUserInfoName);
        }
        // The action bar's own bindings run on every pass, whatever the flags.
        executeBindingsOn(bar);
    }
    /**
     * All bits stay set until the constructor's invalidateAll replaces the value with 0x4.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): bar
        flag 1 (0x2L): matchValue
        flag 2 (0x4L): null
    flag mapping end*/
}
