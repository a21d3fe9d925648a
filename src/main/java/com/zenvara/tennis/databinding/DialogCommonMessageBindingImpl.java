/*
 * Copies values from a CommonMessageConfig into the common message dialog's views. Construction
 * maps eight view slots from the layout, clears their tags and calls invalidateAll, so the first
 * pass writes every view. setModel and invalidateAll each set a bit in mDirtyFlags under the
 * object lock and ask for a rebind. executeBindings later takes and clears those bits, reads the
 * model once, and pushes text and visibility to the views, so the bits are the state shared
 * between callers and the binding pass.
 */
package com.zenvara.tennis.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class DialogCommonMessageBindingImpl extends DialogCommonMessageBinding {

    /**
     * Both are null because the layout includes no other layouts and looks up no view by resource
     * id, so all eight slots are filled from the tagged views.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    /**
     * Unnamed containers in slots 0, 1 and 3; slot 1 takes its visibility from the title flag and
     * slot 3 from the message flag.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    @NonNull
    private final android.widget.LinearLayout mboundView3;

    public DialogCommonMessageBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Builds an array of eight slots, one per bound view, before delegating to the private
        // constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private DialogCommonMessageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields means nothing observable is watched; slot indices decide which view
        // lands in each field, for example slot 2 becomes title and slot 5 the bottom row.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[2]
            );
        // Clears the tag on each mapped view once it has been found.
        this.bottom.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView3 = (android.widget.LinearLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.message.setTag(null);
        this.navigate.setTag(null);
        this.positive.setTag(null);
        this.title.setTag(null);
        // Records this binding on the root view.
        setRootTag(root);
        // Forces a complete first pass even before any model is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 stands for a full refresh; plain assignment is enough because a full
                // refresh already rereads the model.
                mDirtyFlags = 0x2L;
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 8 is the id of the "model" variable
        if (8 == variableId) {
            setModel((com.zenvara.tennis.view.common.dialog.CommonMessageConfig) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setModel(@Nullable com.zenvara.tennis.view.common.dialog.CommonMessageConfig Model) {
        // A null model is accepted; bit 0x1 then makes the next pass clear the texts and hide the
        // containers.
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Tells observers of this binding that property 8 changed, then schedules the pass.
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no field change can mark the binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the bits in one locked step, so a setModel arriving mid-pass sets fresh
        // bits and schedules another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.zenvara.tennis.view.common.dialog.CommonMessageConfig model = mModel;
        java.lang.String modelMessage = null;
        boolean modelIsShowBottomButton = false;
        java.lang.String modelGetNavigateText = null;
        java.lang.String modelTitle = null;
        boolean modelIsShowMessage = false;
        boolean modelIsShowTitle = false;
        int modelIsShowTitleViewVISIBLEViewGONE = 0;
        int modelIsShowBottomButtonBottomJavaLangObjectNullViewVISIBLEViewGONE = 0;
        int modelPositiveButtonVisible = 0;
        java.lang.String modelGetPositiveText = null;
        int modelIsShowMessageMessageJavaLangObjectNullViewVISIBLEViewGONE = 0;
        int modelNavigateButtonVisible = 0;

        // Mask 0x3 covers the model bit and the full-refresh bit; after setModel the flags are
        // 0x1, 0x1 & 0x3 is nonzero, and the model is read.
        if ((dirtyFlags & 0x3L) != 0) {



                    // With a null model every local keeps its default: the texts stay null, the
                    // three show flags stay false, and both button visibilities stay 0, which
                    // equals View.VISIBLE.
                    if (model != null) {
                        // read model.positiveButtonVisible()
                        modelPositiveButtonVisible = model.positiveButtonVisible();
                        // read model.message
                        modelMessage = model.getMessage();
                        // read model.navigateText
                        modelGetNavigateText = model.getNavigateText();
                        // read model.title
                        modelTitle = model.getTitle();
                        // read model.showMessage
                        modelIsShowMessage = model.isShowMessage();
                        // read model.showTitle
                        modelIsShowTitle = model.isShowTitle();
                        // read model.showBottomButton
                        modelIsShowBottomButton = model.isShowBottomButton();
                        // read model.navigateButtonVisible()
                        modelNavigateButtonVisible = model.navigateButtonVisible();
                        // read model.positiveText
                        modelGetPositiveText = model.getPositiveText();
                    }
                if((dirtyFlags & 0x3L) != 0) {
                    if(modelIsShowMessage) {
                            dirtyFlags |= 0x8L;
                    }
                    else {
                            dirtyFlags |= 0x4L;
                    }
                }
                if((dirtyFlags & 0x3L) != 0) {
                    if(modelIsShowTitle) {
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                    }
                }
                if((dirtyFlags & 0x3L) != 0) {
                    if(modelIsShowBottomButton) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }


                    // read model.isShowTitle() ? View.VISIBLE : View.GONE
                    modelIsShowTitleViewVISIBLEViewGONE = ((modelIsShowTitle) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                    // read model.isShowBottomButton() ? View.VISIBLE : View.GONE
                    modelIsShowBottomButtonBottomJavaLangObjectNullViewVISIBLEViewGONE = ((modelIsShowBottomButton) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                    // read model.isShowMessage() ? View.VISIBLE : View.GONE
                    modelIsShowMessageMessageJavaLangObjectNullViewVISIBLEViewGONE = ((modelIsShowMessage) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
        // All views are written together; with a null model the title, message and bottom
        // containers become GONE, while navigate and positive get visibility 0 (VISIBLE) and null
        // text.
        if ((dirtyFlags & 0x3L) != 0) {

            this.bottom.setVisibility(modelIsShowBottomButtonBottomJavaLangObjectNullViewVISIBLEViewGONE);
            this.mboundView1.setVisibility(modelIsShowTitleViewVISIBLEViewGONE);
            this.mboundView3.setVisibility(modelIsShowMessageMessageJavaLangObjectNullViewVISIBLEViewGONE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.message, modelMessage);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.navigate, modelGetNavigateText);
            this.navigate.setVisibility(modelNavigateButtonVisible);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.positive, modelGetPositiveText);
            this.positive.setVisibility(modelPositiveButtonVisible);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.title, modelTitle);
        }
    }
    /**
     * Starts with every bit set, so any check before the constructor's invalidateAll reports
     * pending work; the constructor replaces it with 0x2.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
