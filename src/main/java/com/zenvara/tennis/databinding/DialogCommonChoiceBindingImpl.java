/*
 * Pushes a CommonChoiceConfig into the choice dialog's views. setModel stores the model, sets
 * dirty bit 0x1 and requests a rebind, while invalidateAll sets bit 0x2. executeBindings takes and
 * clears the bits under the lock, then, if either bit is set, reads every field from the model
 * once and applies text and visibility to the title, bottom bar and two buttons. The list view is
 * only located here and is never written.
 */
package com.zenvara.tennis.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.zenvara.tennis.R;

public class DialogCommonChoiceBindingImpl extends DialogCommonChoiceBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only list is found by id, in slot 6; slots 1 to 5 are filled by mapBindings from the
        // layout's binding tags and slot 0 is the root.
        sViewsWithIds.put(R.id.list, 6);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public DialogCommonChoiceBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots: the root, five tagged views and the id-mapped list.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private DialogCommonChoiceBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts reorder slots: bottom 3, list 6, ltitle 1, navigate 5, positive 4, title 2.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.ListView) bindings[6]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[2]
            );
        // Each tagged view's tag is cleared once its slot has been filled.
        this.bottom.setTag(null);
        this.ltitle.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.navigate.setTag(null);
        this.positive.setTag(null);
        this.title.setTag(null);
        // Attaches this binding to the root so the root view can find it again.
        setRootTag(root);
        // Forces the first pass to apply the model, even while mModel is still null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces rather than ORs, but 0x2 alone is enough for executeBindings to update
                // every view.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true from a setModel or invalidateAll until executeBindings zeroes the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 8 is the generated id of the "model" variable
        if (8 == variableId) {
            // A variable with a different type reaches this cast and throws ClassCastException.
            setModel((com.zenvara.tennis.view.common.choice.CommonChoiceConfig) variable);
        }
        else {
            // Other ids are left to the caller, which learns from the false result that this
            // binding does not own them.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable com.zenvara.tennis.view.common.choice.CommonChoiceConfig Model) {
        // Stored before the rebind is requested, so the next executeBindings reads the new model.
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies listeners of property id 8, which is the id setVariable accepts.
        notifyPropertyChanged(8);
        // Schedules executeBindings instead of updating the views immediately, so several setModel
        // calls before the next pass cause one update.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        int modelPositiveButtonVisibleInt0 = 0;
        java.lang.String ModelNavigateText = null;
        boolean modelIsShowTitle = false;
        java.lang.String ModelTitle = null;
        boolean modelIsShowBottomButton = false;
        int modelIsShowTitleViewVISIBLEViewGONE1 = 0;
        int modelIsShowBottomButtonViewVISIBLEViewGONE2 = 0;
        java.lang.String modelPositiveText = null;
        int modelNavigateButtonVisibleInt = 0;

        synchronized(this) {
            // Taking and clearing the flags in one locked step means a setModel that arrives
            // during this pass sets fresh bits and causes another pass, so it is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once so that every view in this pass comes from the same model instance.
        com.zenvara.tennis.view.common.choice.CommonChoiceConfig Model = mModel;
        // True for bit 0x1 (setModel) or 0x2 (invalidateAll); with flags 0 nothing is read and no
        // view is touched.
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null model the defaults stay: texts null, both show flags false so ltitle
                // and bottom become GONE, and both button ints stay 0, which equals View.VISIBLE.
                if (Model != null) {
                    // read Model.positiveButtonVisible()
                    modelPositiveButtonVisibleInt0 = Model.positiveButtonVisible();
                    // read Model.navigateText
                    ModelNavigateText = Model.getNavigateText();
                    // read Model.title
                    ModelTitle = Model.getTitle();
                    // read Model.showTitle
                    modelIsShowTitle = Model.isShowTitle();
                    // read Model.showBottomButton
                    modelIsShowBottomButton = Model.isShowBottomButton();
                    // read Model.positiveText
                    modelPositiveText = Model.getPositiveText();
                    // read Model.navigateButtonVisible()
                    modelNavigateButtonVisibleInt = Model.navigateButtonVisible();
                }
            if((dirtyFlags & 0x3L) != 0) {
                if(modelIsShowTitle) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(modelIsShowBottomButton) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }


                // read Model.showTitle ? View.VISIBLE : View.GONE
                modelIsShowTitleViewVISIBLEViewGONE1 = ((modelIsShowTitle) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read Model.showBottomButton ? View.VISIBLE : View.GONE
                modelIsShowBottomButtonViewVISIBLEViewGONE2 = ((modelIsShowBottomButton) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // Applies all seven updates together whenever the model was set or everything was
        // invalidated; nothing is updated per field.
        if ((dirtyFlags & 0x3L) != 0) {

            // Example: showBottomButton true and showTitle false leave bottom VISIBLE and ltitle
            // GONE.
            this.bottom.setVisibility(modelIsShowBottomButtonViewVISIBLEViewGONE2);
            this.ltitle.setVisibility(modelIsShowTitleViewVISIBLEViewGONE1);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.navigate, ModelNavigateText);
            // The button visibilities come directly from the model's int methods and are passed on
            // without a check.
            this.navigate.setVisibility(modelNavigateButtonVisibleInt);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.positive, modelPositiveText);
            this.positive.setVisibility(modelPositiveButtonVisibleInt0);
            // title gets its text even when ltitle is GONE, so showing the title again later
            // displays the current title.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.title, ModelTitle);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
