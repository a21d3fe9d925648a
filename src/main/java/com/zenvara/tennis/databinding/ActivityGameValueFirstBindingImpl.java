/*
 * Binds the game value screen by mapping thirteen slots from the inflated tree, keeping the
 * included action bar as observed field 0, and rendering the gameValue variable into six text
 * views. Setting gameValue sets dirty bit 0x2, notifies property 5 and schedules a rebind;
 * invalidateAll sets 0x4 and bar changes set 0x1. In executeBindings the text work runs only when
 * 0x2 or 0x4 is present: it reads the nested matchvaluevo object once, substitutes "0" for an
 * absent ranking and pushes the strings to the views, after which the included bar is executed on
 * every pass.
 */
package com.zenvara.tennis.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.zenvara.tennis.R;
import com.zenvara.tennis.http.entity.GameValueFirstResult;

public class ActivityGameValueFirstBindingImpl extends ActivityGameValueFirstBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slots 1 to 6 are the text views that receive expressions, slot 7 is the action bar
        // included in the root at slot 0, and slots 8 to 12 come from the id table.
        sIncludes = new ViewDataBinding.IncludedLayouts(13);
        sIncludes.setIncludes(0, 
            new String[] {"common_actionbar"},
            new int[] {7},
            new int[] {com.zenvara.tennis.R.layout.common_actionbar});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(butterknife.R.id.icon, 8);
        sViewsWithIds.put(R.id.ibSetting, 9);
        sViewsWithIds.put(R.id.llMine, 10);
        sViewsWithIds.put(R.id.llDivision, 11);
        sViewsWithIds.put(R.id.tvLocation, 12);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityGameValueFirstBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private ActivityGameValueFirstBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The argument order follows the parent constructor: tvName comes from slot 1, tvGrade 3,
        // tvPrice 2, tvRanking 4, tvDanda 5 and tvShuangda 6.
        super(bindingComponent, root, 1
            , (com.zenvara.tennis.databinding.CommonActionbarBinding) bindings[7]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[6]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Views that receive expressions have their layout tags cleared once they are captured.
        this.tvDanda.setTag(null);
        this.tvGrade.setTag(null);
        this.tvName.setTag(null);
        this.tvPrice.setTag(null);
        this.tvRanking.setTag(null);
        this.tvShuangda.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 is the full refresh; together with the gameValue bit 0x2 it forms the
                // 0x6 mask tested in executeBindings.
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable id 5 selects gameValue, the same id notified in setGameValue; any other id
        // returns false.
        if (5 == variableId) {
            setGameValue((com.zenvara.tennis.http.entity.GameValueFirstResult) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setGameValue(@Nullable GameValueFirstResult GameValue) {
        this.mGameValue = GameValue;
        synchronized(this) {
            // Bit 0x2 makes the next pass recompute the gameValue text, alongside any bar change.
            mDirtyFlags |= 0x2L;
        }
        // Observers of property 5 are told first; requestRebind then schedules executeBindings
        // rather than running it at once.
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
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
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and cleared under the lock, so this pass works on a snapshot
            // while new changes set fresh bits.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once into a local, so a setGameValue arriving during this pass does not change the
        // object used for the remaining reads.
        com.zenvara.tennis.http.entity.GameValueFirstResult gameValue = mGameValue;
        boolean tvRankingTvRankingTextEmpty = false;
        boolean tvRankingTextLengthZero = false;
        boolean androidxDatabindingViewDataBindingSafeUnboxTvRankingTvRankingTextLengthI0 = false;
        java.lang.String tvScoresGameValueMatchvaluevoScores = null;
        java.lang.String tvDandaGameValueMatchvaluevoSigleZhanji = null;
        com.zenvara.tennis.http.entity.GameValueFirstResult.MatchvaluevoBean gameValueMatchvaluevo = null;
        java.lang.String tvShuangdaGameValueMatchvaluevoDoubleZhanji = null;
        java.lang.String tvPriceGameValueMatchvaluevoBonus = null;
        java.lang.String tvNameGameValueMatchvaluevoMatchUserInfoName = null;
        java.lang.String tvRankingGameValueMatchvaluevoRanking = null;

        // Skipped when only the bar bit 0x1 is set, which leaves the text views untouched.
        if ((dirtyFlags & 0x6L) != 0) {

                if (gameValue != null) {
                    // read gameValue.matchvaluevo
                    gameValueMatchvaluevo = gameValue.getMatchvaluevo();
                }

                // With a null gameValue or null matchvaluevo every string stays null, so the
                // ranking shows "0" and the other five views receive null text.
                if (gameValueMatchvaluevo != null) {
                    tvDandaGameValueMatchvaluevoSigleZhanji = gameValueMatchvaluevo.getSigleZhanji();
                    tvRankingGameValueMatchvaluevoRanking = gameValueMatchvaluevo.getRanking();
                    tvPriceGameValueMatchvaluevoBonus = gameValueMatchvaluevo.getBonus();
                    tvScoresGameValueMatchvaluevoScores = gameValueMatchvaluevo.getScores();
                    tvNameGameValueMatchvaluevoMatchUserInfoName = gameValueMatchvaluevo.getMatchUserInfoName();
                    tvShuangdaGameValueMatchvaluevoDoubleZhanji = gameValueMatchvaluevo.getDoubleZhanji();
                }

                tvRankingTvRankingTextEmpty = tvRankingGameValueMatchvaluevoRanking == null;
                if((dirtyFlags & 0x6L) != 0) {
                    if(tvRankingTvRankingTextEmpty) {
                            // Bits 0x40 and 0x20 live only in the local copy and decide whether
                            // the length check below runs.
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                }
        }
        if ((dirtyFlags & 0x20L) != 0) {
                // Runs only for a non-null ranking: "" gives length 0 and so true, while "12"
                // gives false.
                tvRankingTextLengthZero = ((tvRankingGameValueMatchvaluevoRanking != null) ? tvRankingGameValueMatchvaluevoRanking.length() : 0) == 0;
        }

        if ((dirtyFlags & 0x6L) != 0) {
            // True when the ranking is null or empty: null gives true without the length check, ""
            // gives true through it, and "3" gives false, so "3" is shown as is.
            androidxDatabindingViewDataBindingSafeUnboxTvRankingTvRankingTextLengthI0 = tvRankingTvRankingTextEmpty ? true : tvRankingTextLengthZero;
            if((dirtyFlags & 0x6L) != 0) {
                if(androidxDatabindingViewDataBindingSafeUnboxTvRankingTvRankingTextLengthI0) {
                        // Bits 0x10 and 0x8 record the chosen branch in the local copy only;
                        // nothing later in this method reads them.
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }

            // a missing or empty ranking is shown as "0"
            if (androidxDatabindingViewDataBindingSafeUnboxTvRankingTvRankingTextLengthI0) {
                    tvRankingGameValueMatchvaluevoRanking = String.valueOf(0);
            }
            // TextViewBindingAdapter.setText leaves a view alone when the new text equals its
            // current text, so repeating a value causes no redraw.
            TextViewBindingAdapter.setText(this.tvDanda, tvDandaGameValueMatchvaluevoSigleZhanji);
            // tvGrade is filled from the scores field, and tvPrice below from the bonus field.
            TextViewBindingAdapter.setText(this.tvGrade, tvScoresGameValueMatchvaluevoScores);
            TextViewBindingAdapter.setText(this.tvName, tvNameGameValueMatchvaluevoMatchUserInfoName);
            TextViewBindingAdapter.setText(this.tvPrice, tvPriceGameValueMatchvaluevoBonus);
            TextViewBindingAdapter.setText(this.tvRanking, tvRankingGameValueMatchvaluevoRanking);
            TextViewBindingAdapter.setText(this.tvShuangda, tvShuangdaGameValueMatchvaluevoDoubleZhanji);
        }
        // The included bar is executed on every pass, whatever bits were set.
        executeBindingsOn(bar);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
