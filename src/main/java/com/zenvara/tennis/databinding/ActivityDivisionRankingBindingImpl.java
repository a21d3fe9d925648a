/*
 * Binds the division ranking screen by resolving fourteen view slots from the inflated tree,
 * passing them to the abstract parent in its constructor order, and tracking pending work in a bit
 * set guarded by the object lock. Two included bindings, the action bar and the ranking header,
 * are observed as local fields 0 and 1; a change in either sets its own bit, and a rebind executes
 * both children. The matchValue variable is stored when set, but no expression in this class reads
 * it, so executeBindings itself sets no view properties.
 */
package com.zenvara.tennis.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.zenvara.tennis.R;
import com.zenvara.tennis.http.entity.GameValueFirstResult;

public class ActivityDivisionRankingBindingImpl extends ActivityDivisionRankingBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Fourteen slots: 0 the root, 1 llContent, 2 and 3 the two includes, and 4 to 13 the
        // id-mapped views listed below.
        sIncludes = new ViewDataBinding.IncludedLayouts(14);
        // The action bar include is a child of the root in slot 0 and its binding lands in slot 2.
        sIncludes.setIncludes(0, 
            new String[] {"common_actionbar"},
            new int[] {2},
            new int[] {com.zenvara.tennis.R.layout.common_actionbar});
        // The header include sits inside the view in slot 1, which the constructor passes on as
        // llContent, and its binding lands in slot 3.
        sIncludes.setIncludes(1, 
            new String[] {"header_zone_ranking_adult_children"},
            new int[] {3},
            new int[] {R.layout.header_zone_ranking_adult_children});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.refresh_layout, 4);
        sViewsWithIds.put(R.id.lv_list, 5);
        sViewsWithIds.put(R.id.llBg, 6);
        sViewsWithIds.put(R.id.llMine, 7);
        sViewsWithIds.put(R.id.viewpoint, 8);
        sViewsWithIds.put(R.id.num, 9);
        sViewsWithIds.put(butterknife.R.id.icon, 10);
        sViewsWithIds.put(R.id.name, 11);
        sViewsWithIds.put(R.id.tvScore, 12);
        sViewsWithIds.put(R.id.tvTime, 13);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityDivisionRankingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private ActivityDivisionRankingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 reserves two observed local fields, id 0 for the action bar and id 1 for the
        // header, matching onFieldChange. Arguments follow the parent constructor's order, not
        // slot order: icon comes from slot 10 while llBg comes from slot 6.
        super(bindingComponent, root, 2
            , (com.zenvara.tennis.databinding.CommonActionbarBinding) bindings[2]
            , (com.zenvara.tennis.databinding.HeaderZoneRankingAdultChildrenBinding) bindings[3]
            , (com.zenvara.tennis.view.widget.CircleImageView) bindings[10]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.ListView) bindings[5]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[9]
            , (com.andview.refreshview.XRefreshView) bindings[4]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[13]
            , (android.view.View) bindings[8]
            );
        // llContent and the root are mapped by position rather than id, so their layout tags are
        // cleared once they are captured.
        this.llContent.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x8 is the full-refresh flag; bits 0x1 and 0x2 belong to the bar and the
                // header.
                mDirtyFlags = 0x8L;
        }
        // Each include is invalidated as well, so a full refresh reaches every nested view.
        bar.invalidateAll();
        headerZoneRankingAdult.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The checks stop at the first pending source: own flags, then the bar, then the header.
        if (bar.hasPendingBindings()) {
            return true;
        }
        if (headerZoneRankingAdult.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 7 is accepted; any other id leaves the binding untouched and returns
        // false.
        if (7 == variableId) {
            setMatchValue((com.zenvara.tennis.http.entity.GameValueFirstResult) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setMatchValue(@Nullable GameValueFirstResult MatchValue) {
        this.mMatchValue = MatchValue;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // The base observers and both includes follow the same lifecycle owner.
        super.setLifecycleOwner(lifecycleOwner);
        bar.setLifecycleOwner(lifecycleOwner);
        headerZoneRankingAdult.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeBar((com.zenvara.tennis.databinding.CommonActionbarBinding) object, fieldId);
            case 1 :
                return onChangeHeaderZoneRankingAdult((com.zenvara.tennis.databinding.HeaderZoneRankingAdultChildrenBinding) object, fieldId);
        }
        return false;
    }

    private boolean onChangeBar(com.zenvara.tennis.databinding.CommonActionbarBinding Bar, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        // Bit 0x1 records a bar change; true tells the base class to schedule a
                        // rebind, while other field ids return false.
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeHeaderZoneRankingAdult(com.zenvara.tennis.databinding.HeaderZoneRankingAdultChildrenBinding HeaderZoneRankingAdult, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        // Bit 0x2 records a header change in the same way as the bar.
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Resetting the flags first means changes arriving mid-pass set new bits and cause
            // another pass.
            mDirtyFlags = 0;
        }
        executeBindingsOn(bar);
        // Both children are executed whichever bit was set, since the snapshot of flags is not
        // inspected here.
        executeBindingsOn(headerZoneRankingAdult);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
