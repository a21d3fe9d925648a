/*
 * Concrete little-horse profile binding that copies strings from data.littlehorsevaluevo into six
 * text views. mapBindings fills 16 slots: views 1–6 carry binding expressions and are found by
 * layout tag, the included action bar is slot 7, and views 8–15 are found by id. setData stores
 * the value, raises bit 0x2 and requests a rebind. executeBindings snapshots and clears the dirty
 * bits and recomputes every text when bit 0x2 (data) or 0x4 (full invalidation) is set. It binds
 * the bar afterwards.
 */
package com.zenvara.tennis.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LifecycleOwner;

import com.zenvara.tennis.BR;
import com.zenvara.tennis.R;
import com.zenvara.tennis.http.entity.LittleHorseResult;

public class ActivityMyXiaomaBindingImpl extends ActivityMyXiaomaBinding {

    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Sixteen slots, 0 to 15; slots 1–6 (tvName, tvParentsName, tvPrice, tvTrain, tvGrade,
        // tvRanking) are absent from sViewsWithIds because they are located by tag.
        sIncludes = new IncludedLayouts(16);
        // The include is a child of the root (slot 0), and its binding lands in slot 7.
        sIncludes.setIncludes(0, 
            new String[] {"common_actionbar"},
            new int[] {7},
            new int[] {R.layout.common_actionbar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(butterknife.R.id.icon, 8);
        sViewsWithIds.put(R.id.ivSex, 9);
        sViewsWithIds.put(R.id.tvAge, 10);
        sViewsWithIds.put(R.id.llMine, 11);
        sViewsWithIds.put(R.id.llDivision, 12);
        sViewsWithIds.put(R.id.tvLocation, 13);
        sViewsWithIds.put(R.id.tvDanda, 14);
        sViewsWithIds.put(R.id.tvShuangda, 15);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityMyXiaomaBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root once and returns the 16-slot array that the private constructor
        // unpacks.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private ActivityMyXiaomaBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent constructor's parameter order, not slot order; for example,
        // tvGrade comes from slot 5 and tvName from slot 1.
        super(bindingComponent, root, 1
            , (com.zenvara.tennis.databinding.CommonActionbarBinding) bindings[7]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[4]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // mapBindings has already used the tags of views 1–6 to find them, so the tags are
        // cleared; executeBindings supplies their text.
        this.tvGrade.setTag(null);
        this.tvName.setTag(null);
        this.tvParentsName.setTag(null);
        this.tvPrice.setTag(null);
        this.tvRanking.setTag(null);
        this.tvTrain.setTag(null);
        setRootTag(root);
        // Starts the binding with a full invalidation so the first pass fills all six texts.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the full-invalidation bit; it triggers the text pass because
                // executeBindings tests the mask 0x6.
                mDirtyFlags = 0x4L;
        }
        // The bar keeps its own dirty state and must be invalidated separately.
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 3 routes to setData; every other id returns false.
        if (3 == variableId) {
            setData((LittleHorseResult) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setData(@Nullable LittleHorseResult Data) {
        this.mData = Data;
        synchronized(this) {
                // Bit 0x2 makes the next executeBindings recompute all six texts from the new
                // value.
                mDirtyFlags |= 0x2L;
        }
        // Tells observers of this binding that its data property changed.
        notifyPropertyChanged(BR.data);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so the included bar observes LiveData with the same owner.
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
        // Only BR._all from the bar sets bit 0x1; returning true makes the base class schedule a
        // rebind.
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
        // Snapshot and clear under the lock, so setData calls made during binding raise bits for a
        // later pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
            // Every derived value starts as null or false, so when data or littlehorsevaluevo is
            // null each text view receives null text, except tvRanking, which gets "0".
            com.zenvara.tennis.http.entity.LittleHorseResult data = mData;
            java.lang.String dataLittlehorsevalueTrain = null;
            java.lang.String dataLittlehorsevalueChildrenInfoName = null;
            boolean dataLittlehorsevalueRankingNull = false;
            java.lang.String dataLittlehorsevalueParentsName = null;
            boolean dataLittlehorsevalueRankingEmpty = false;
            java.lang.String dataLittlehorsevalueRankingText = null;
            com.zenvara.tennis.http.entity.LittleHorseResult.LittlehorsevaluevoBean dataLittlehorsevalue = null;
            java.lang.String dataLittlehorsevalueRanking = null;
            java.lang.String dataLittlehorsevalueScores = null;
            java.lang.String dataLittlehorsevalueBonus = null;

        // The mask 0x6 covers both a data change and a full invalidation; the bar bit 0x1 alone
        // skips all text work.
        if ((dirtyFlags & 0x6L) != 0) {

                if (data != null) {
                    // read data.littlehorsevaluevo
                    dataLittlehorsevalue = data.getLittlehorsevaluevo();
                }

                if (dataLittlehorsevalue != null) {
                    // read data.littlehorsevaluevo.train
                    dataLittlehorsevalueTrain = dataLittlehorsevalue.getTrain();
                    // read data.littlehorsevaluevo.childrenInfoName
                    dataLittlehorsevalueChildrenInfoName = dataLittlehorsevalue.getChildrenInfoName();
                    // read data.littlehorsevaluevo.ranking
                    dataLittlehorsevalueRanking = dataLittlehorsevalue.getRanking();
                    // read data.littlehorsevaluevo.parentsName
                    dataLittlehorsevalueParentsName = dataLittlehorsevalue.getParentsName();
                    // read data.littlehorsevaluevo.scores
                    dataLittlehorsevalueScores = dataLittlehorsevalue.getScores();
                    // read data.littlehorsevaluevo.bonus
                    dataLittlehorsevalueBonus = dataLittlehorsevalue.getBonus();
                }

                // read (data.littlehorsevaluevo.ranking) == (null)
                dataLittlehorsevalueRankingNull = (dataLittlehorsevalueRanking) == (null);

            // Bits 0x10 and 0x8 record which side of the null test was taken; only 0x8 leads to
            // the length check below.
            if((dirtyFlags & 0x6L) != 0) {
                if(dataLittlehorsevalueRankingNull) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }
        }
        // Runs only for a non-null ranking: "" has length 0 and counts as empty, while "12" does
        // not.
        if ((dirtyFlags & 0x8L) != 0) {
            // read (data.littlehorsevaluevo.ranking.length()) == (0)
            dataLittlehorsevalueRankingEmpty = ((dataLittlehorsevalueRanking != null) ? dataLittlehorsevalueRanking.length() : 0) == 0;
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // A null ranking counts as empty without calling length().
            if (dataLittlehorsevalueRankingNull) {
                dataLittlehorsevalueRankingEmpty = true;
            }
            if((dirtyFlags & 0x6L) != 0) {
                // Records the outcome as 0x40 (null or empty) or 0x20 (has text) in the local copy
                // of the bits.
                if(dataLittlehorsevalueRankingEmpty) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }
        }
        else {
            // Reset when no text pass will run this time.
            dataLittlehorsevalueRankingEmpty = false;
        }
        // Trace: a null ranking sets 0x10 and empty true, giving "0"; "" goes through 0x8 with
        // length 0, also "0"; "7" is kept as "7".
        if ((dirtyFlags & 0x6L) != 0) {
            // a missing or empty ranking is shown as "0"
            dataLittlehorsevalueRankingText = dataLittlehorsevalueRankingEmpty ? String.valueOf(0) : dataLittlehorsevalueRanking;
        }
        // All six texts are rewritten together whenever bit 0x2 or 0x4 was set; tvGrade takes
        // scores and tvPrice takes bonus.
        if ((dirtyFlags & 0x6L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvGrade, dataLittlehorsevalueScores);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvName, dataLittlehorsevalueChildrenInfoName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvParentsName, dataLittlehorsevalueParentsName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvPrice, dataLittlehorsevalueBonus);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvRanking, dataLittlehorsevalueRankingText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTrain, dataLittlehorsevalueTrain);
        }
        // Runs the bar's own binding pass after this layout's texts, whichever bits were set.
        executeBindingsOn(bar);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): bar
        flag 1 (0x2L): data
        flag 2 (0x4L): null
        flag 3 (0x8L): data.littlehorsevaluevo.ranking is not null
        flag 4 (0x10L): data.littlehorsevaluevo.ranking is null
        flag 5 (0x20L): data.littlehorsevaluevo.ranking is not empty
        flag 6 (0x40L): data.littlehorsevaluevo.ranking is null or empty
    flag mapping end*/
}
