/*
 * Maps an inflated activity_venues_center tree onto the fields of ActivityVenuesCenterBinding and
 * keeps its rebind state. A static table gives each id-tagged view a slot in a 41-entry array. The
 * constructor lets mapBindings fill that array, passes the slots to the parent in its parameter
 * order, then schedules a first rebind. The included action bar is the only thing rebound, and
 * invalidateAll, hasPendingBindings, setLifecycleOwner and executeBindings each act on it as well.
 * mDirtyFlags, guarded by this object's monitor, records what is pending.
 */
package com.zenvara.tennis.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.zenvara.tennis.BR;

public class ActivityVenuesCenterBindingImpl extends ActivityVenuesCenterBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // There are 41 slots: 0 is the root LinearLayout, 1 is the common_actionbar include nested
        // under slot 0, and 2 to 40 are the 39 id-tagged views listed below.
        sIncludes = new ViewDataBinding.IncludedLayouts(41);
        sIncludes.setIncludes(0, 
            new String[] {"common_actionbar"},
            new int[] {1},
            new int[] {com.zenvara.tennis.R.layout.common_actionbar});
        // Each put tells mapBindings to store the view with that id at that slot index; ids absent
        // from this table get no slot.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.zenvara.tennis.R.id.llCt, 2);
        sViewsWithIds.put(com.zenvara.tennis.R.id.image, 3);
        sViewsWithIds.put(com.zenvara.tennis.R.id.venues_name, 4);
        sViewsWithIds.put(com.zenvara.tennis.R.id.role, 5);
        sViewsWithIds.put(com.zenvara.tennis.R.id.viewLine, 6);
        sViewsWithIds.put(com.zenvara.tennis.R.id.phone, 7);
        sViewsWithIds.put(com.zenvara.tennis.R.id.llTime, 8);
        sViewsWithIds.put(com.zenvara.tennis.R.id.tv_vip_tag, 9);
        sViewsWithIds.put(com.zenvara.tennis.R.id.tv_time, 10);
        sViewsWithIds.put(com.zenvara.tennis.R.id.tv_vip_tag_open, 11);
        // Slots follow layout order: row1 is at 12, then each of ic1, ic2 and ic3 takes four slots
        // in turn, as container, icon, title and count.
        sViewsWithIds.put(com.zenvara.tennis.R.id.row1, 12);
        sViewsWithIds.put(com.zenvara.tennis.R.id.ic1, 13);
        sViewsWithIds.put(com.zenvara.tennis.R.id.ic1_icon, 14);
        sViewsWithIds.put(com.zenvara.tennis.R.id.ic1_title, 15);
        sViewsWithIds.put(com.zenvara.tennis.R.id.ic1_count, 16);
        sViewsWithIds.put(com.zenvara.tennis.R.id.ic2, 17);
        sViewsWithIds.put(com.zenvara.tennis.R.id.ic2_icon, 18);
        sViewsWithIds.put(com.zenvara.tennis.R.id.ic2_title, 19);
        sViewsWithIds.put(com.zenvara.tennis.R.id.ic2_count, 20);
        sViewsWithIds.put(com.zenvara.tennis.R.id.ic3, 21);
        sViewsWithIds.put(com.zenvara.tennis.R.id.ic3_icon, 22);
        sViewsWithIds.put(com.zenvara.tennis.R.id.ic3_title, 23);
        sViewsWithIds.put(com.zenvara.tennis.R.id.ic3_count, 24);
        sViewsWithIds.put(com.zenvara.tennis.R.id.row2, 25);
        sViewsWithIds.put(com.zenvara.tennis.R.id.ic4, 26);
        sViewsWithIds.put(com.zenvara.tennis.R.id.ic4_icon, 27);
        sViewsWithIds.put(com.zenvara.tennis.R.id.ic4_title, 28);
        sViewsWithIds.put(com.zenvara.tennis.R.id.ic4_count, 29);
        sViewsWithIds.put(com.zenvara.tennis.R.id.ic5, 30);
        sViewsWithIds.put(com.zenvara.tennis.R.id.ic5_icon, 31);
        sViewsWithIds.put(com.zenvara.tennis.R.id.ic5_title, 32);
        sViewsWithIds.put(com.zenvara.tennis.R.id.ic5_count, 33);
        sViewsWithIds.put(com.zenvara.tennis.R.id.ic6, 34);
        sViewsWithIds.put(com.zenvara.tennis.R.id.ic6_icon, 35);
        sViewsWithIds.put(com.zenvara.tennis.R.id.ic6_title, 36);
        sViewsWithIds.put(com.zenvara.tennis.R.id.ic6_count, 37);
        sViewsWithIds.put(com.zenvara.tennis.R.id.row3, 38);
        sViewsWithIds.put(com.zenvara.tennis.R.id.rlVipMager, 39);
        sViewsWithIds.put(com.zenvara.tennis.R.id.ivVipMager, 40);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityVenuesCenterBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 41 passed here sizes the array that mapBindings returns, so it has to exceed the
        // highest slot in the table, 40.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 41, sIncludes, sViewsWithIds));
    }
    private ActivityVenuesCenterBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are handed over in the parent's alphabetical parameter order, not in slot order.
        // For ic1 the parent takes container, count, icon, title, so slots 13, 16, 14 and 15 are
        // passed in that sequence. Likewise image comes from slot 3 before llCt from slot 2. The 1
        // is the local field count used for the bar.
        super(bindingComponent, root, 1
            , (com.zenvara.tennis.databinding.CommonActionbarBinding) bindings[1]
            , (android.widget.RelativeLayout) bindings[13]
            , (com.zenvara.tennis.view.common.SquareTextView) bindings[16]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.TextView) bindings[15]
            , (android.widget.RelativeLayout) bindings[17]
            , (com.zenvara.tennis.view.common.SquareTextView) bindings[20]
            , (android.widget.ImageView) bindings[18]
            , (android.widget.TextView) bindings[19]
            , (android.widget.RelativeLayout) bindings[21]
            , (com.zenvara.tennis.view.common.SquareTextView) bindings[24]
            , (android.widget.ImageView) bindings[22]
            , (android.widget.TextView) bindings[23]
            , (android.widget.RelativeLayout) bindings[26]
            , (com.zenvara.tennis.view.common.SquareTextView) bindings[29]
            , (android.widget.ImageView) bindings[27]
            , (android.widget.TextView) bindings[28]
            , (android.widget.RelativeLayout) bindings[30]
            , (com.zenvara.tennis.view.common.SquareTextView) bindings[33]
            , (android.widget.ImageView) bindings[31]
            , (android.widget.TextView) bindings[32]
            , (android.widget.RelativeLayout) bindings[34]
            , (com.zenvara.tennis.view.common.SquareTextView) bindings[37]
            , (android.widget.ImageView) bindings[35]
            , (android.widget.TextView) bindings[36]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[40]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.TextView) bindings[7]
            , (android.widget.LinearLayout) bindings[39]
            , (android.widget.TextView) bindings[5]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.LinearLayout) bindings[25]
            , (android.widget.LinearLayout) bindings[38]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[4]
            , (android.view.View) bindings[6]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Stores this binding on the root view so that later library lookups on that view return
        // it.
        setRootTag(root);
        // Field initializers have already set mDirtyFlags to all ones. This call replaces that
        // value with 0x2, invalidates the bar and requests the first rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is a plain assignment, so a pending 0x1 from the bar is overwritten; the
                // bar is invalidated directly on the next line.
                mDirtyFlags = 0x2L;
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
        // Work pending inside the bar makes this binding pending too, even with mDirtyFlags at 0.
        if (bar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variable is stored; true is returned for any variableId.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so the included bar observes under the same lifecycle owner as this binding.
        bar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeBar((com.zenvara.tennis.databinding.CommonActionbarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeBar(com.zenvara.tennis.databinding.CommonActionbarBinding Bar, int fieldId) {
        // Only the whole-object BR._all notice counts: flags at 0x2 become 0x3 and true is
        // returned. A single-field notice changes nothing and returns false.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Flags are cleared under the lock before the bar rebinds, so a notice arriving during
            // executeBindingsOn leaves fresh bits for hasPendingBindings.
            mDirtyFlags = 0;
        }
        executeBindingsOn(bar);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): bar
        flag 1 (0x2L): null
    flag mapping end*/
}
