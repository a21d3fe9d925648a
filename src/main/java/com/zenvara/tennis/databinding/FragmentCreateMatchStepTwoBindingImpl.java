/*
 * Builds the step-two binding and pushes four variables into views: the two counts become the text
 * of the two EditTexts, and the two Booleans set whether the match add and subtract controls are
 * enabled. Each setter stores its value, ORs its own bit into mDirtyFlags under the object's lock,
 * notifies property observers and requests a rebind. When the pass runs, executeBindings takes and
 * clears the flags, then updates only the views whose bits are set. Bit 0x10 stands for
 * invalidate-all and is tested alongside every variable's bit.
 */
package com.zenvara.tennis.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.zenvara.tennis.R;

public class FragmentCreateMatchStepTwoBindingImpl extends FragmentCreateMatchStepTwoBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots start at 5 because slots 1 to 4 hold the four views that carry bound values. Those
        // views are found by their tags, not by id, which is why their tags are cleared after
        // mapping.
        sViewsWithIds.put(R.id.tv_step_title, 5);
        sViewsWithIds.put(R.id.tv_step_direction, 6);
        sViewsWithIds.put(R.id.tv_select_date, 7);
        sViewsWithIds.put(R.id.iv_select_arr, 8);
        sViewsWithIds.put(R.id.iv_people_subtract, 9);
        sViewsWithIds.put(R.id.iv_people_add, 10);
        sViewsWithIds.put(R.id.iv_tips, 11);
        sViewsWithIds.put(R.id.tv_tips, 12);
        sViewsWithIds.put(R.id.tv_next, 13);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public FragmentCreateMatchStepTwoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 14 slots: the root at 0, four tagged views at 1 to 4, and nine ids at 5 to 13.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private FragmentCreateMatchStepTwoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the abstract constructor's order, for example etMatchCount from
        // bindings[3] and etPeopleCount from bindings[1].
        super(bindingComponent, root, 0
            , (android.widget.EditText) bindings[3]
            , (android.widget.EditText) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[9]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[12]
            );
        // Clears the tags that mapBindings used to locate slots 1 to 4.
        this.etMatchCount.setTag(null);
        this.etPeopleCount.setTag(null);
        this.ivMatchAdd.setTag(null);
        this.ivMatchSubtract.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only the invalidate-all bit. Every test in executeBindings includes 0x10,
                // so all four views update on the next pass.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    // variable ids: 9 peopleCount, 6 matchCount, 10 subtractMatchEnable, 1 addMatchEnable
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // An id that is not listed yields false, meaning the variable is not part of this layout.
        boolean variableSet = true;
        if (9 == variableId) {
            // The cast is then unboxed to int, so ids 9 and 6 need a non-null Integer; a null
            // throws NullPointerException.
            setPeopleCount((Integer) variable);
        }
        else if (6 == variableId) {
            setMatchCount((Integer) variable);
        }
        else if (10 == variableId) {
            setSubtractMatchEnable((java.lang.Boolean) variable);
        }
        else if (1 == variableId) {
            setAddMatchEnable((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPeopleCount(int PeopleCount) {
        // Stores the value, marks bit 0x1, tells observers of property id 9, and schedules a pass.
        // Bits accumulate by OR, so several setters called before the pass are all handled in one
        // executeBindings run.
        this.mPeopleCount = PeopleCount;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }
    @Override
    public void setMatchCount(int MatchCount) {
        // Same sequence as setPeopleCount, using bit 0x2 and property id 6.
        this.mMatchCount = MatchCount;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }
    @Override
    public void setSubtractMatchEnable(@Nullable Boolean SubtractMatchEnable) {
        // Same sequence with bit 0x4 and property id 10; null is stored as is.
        this.mSubtractMatchEnable = SubtractMatchEnable;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }
    @Override
    public void setAddMatchEnable(@Nullable Boolean AddMatchEnable) {
        // Same sequence with bit 0x8 and property id 1.
        this.mAddMatchEnable = AddMatchEnable;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copies and clears the flags while holding the lock, so a setter that runs during the
            // pass marks a new bit for the next pass instead of losing it.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int peopleCount = mPeopleCount;
        int matchCount = mMatchCount;
        java.lang.Boolean subtractMatchEnable = mSubtractMatchEnable;
        java.lang.Boolean addMatchEnable = mAddMatchEnable;
        java.lang.String peopleCountString = null;
        java.lang.String matchCountString = null;
        boolean subtractMatchEnableBoolean = false;
        boolean addMatchEnableBoolean = false;

        // each value is only read when its own flag or the invalidate-all flag is set
        if ((dirtyFlags & 0x11L) != 0) {
            // For example, peopleCount 3 becomes "3", which is written to etPeopleCount further
            // down.
            peopleCountString = java.lang.String.valueOf(peopleCount);
        }
        if ((dirtyFlags & 0x12L) != 0) {
            matchCountString = java.lang.String.valueOf(matchCount);
        }
        if ((dirtyFlags & 0x14L) != 0) {
            // safeUnbox maps null to false, so a null switch disables the control.
            subtractMatchEnableBoolean = ViewDataBinding.safeUnbox(subtractMatchEnable);
        }
        if ((dirtyFlags & 0x18L) != 0) {
            addMatchEnableBoolean = ViewDataBinding.safeUnbox(addMatchEnable);
        }

        if ((dirtyFlags & 0x12L) != 0) {
            // Replaces any text the user typed in etMatchCount with the stored count.
            TextViewBindingAdapter.setText(this.etMatchCount, matchCountString);
        }
        if ((dirtyFlags & 0x11L) != 0) {
            TextViewBindingAdapter.setText(this.etPeopleCount, peopleCountString);
        }
        if ((dirtyFlags & 0x18L) != 0) {
            // For example, setAddMatchEnable(null) sets 0x8; 0x8 & 0x18 is nonzero, null unboxes
            // to false, and ivMatchAdd is disabled.
            this.ivMatchAdd.setEnabled(addMatchEnableBoolean);
        }
        if ((dirtyFlags & 0x14L) != 0) {
            // Runs on bit 0x4 or invalidate-all, leaving the control unchanged when only other
            // variables moved.
            this.ivMatchSubtract.setEnabled(subtractMatchEnableBoolean);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): peopleCount
        flag 1 (0x2L): matchCount
        flag 2 (0x4L): subtractMatchEnable
        flag 3 (0x8L): addMatchEnable
        flag 4 (0x10L): null
    flag mapping end*/
}
