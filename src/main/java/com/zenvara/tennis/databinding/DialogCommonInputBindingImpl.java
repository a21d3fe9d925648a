/*
 * Pushes a CommonInputConfig into the input dialog's views. setConfig stores the config, sets
 * dirty bit 0x1 and requests a rebind, while invalidateAll sets 0x2. executeBindings takes and
 * clears the bits under the lock, then, if either bit is set, reads every config field once. It
 * writes the title, the EditText's hint, text and input type, the bottom bar's visibility, and the
 * text and visibility of both buttons.
 */
package com.zenvara.tennis.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.zenvara.tennis.view.common.dialog.CommonInputConfig;

public class DialogCommonInputBindingImpl extends DialogCommonInputBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // No view is looked up by id; mapBindings fills every slot from the layout's binding tags.
        sViewsWithIds = null;
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public DialogCommonInputBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: root 0, title 1, text 2, bottom 3, navigate 4, positive 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private DialogCommonInputBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts reorder those slots into the base constructor's order: bottom, navigate,
        // positive, text, title.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.EditText) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        // Each tag is cleared after mapping has used it.
        this.bottom.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.navigate.setTag(null);
        this.positive.setTag(null);
        this.text.setTag(null);
        this.title.setTag(null);
        // Attaches this binding to the root so it can be found from that view.
        setRootTag(root);
        // Forces the first pass to write the views, even while no config has been set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces any pending bits; 0x2 alone makes executeBindings apply every field.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true from a setConfig or invalidateAll until executeBindings clears the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 2 is the generated id of the "config" variable
        if (2 == variableId) {
            // A variable of another type throws ClassCastException here.
            setConfig((CommonInputConfig) variable);
        }
        else {
            // A false result tells the caller that this binding has no variable with that id.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setConfig(@Nullable CommonInputConfig Config) {
        // Stored before the rebind is requested, so the coming pass reads this config.
        this.mConfig = Config;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies listeners with property id 2, which is the id setVariable accepts.
        notifyPropertyChanged(2);
        // Defers the view writes, so repeated setConfig calls before the next pass cause one
        // update.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        java.lang.String configHint = null;
        java.lang.String configNavigateText = null;
        java.lang.String configText = null;
        java.lang.String configTitle = null;
        java.lang.String configPositiveText = null;
        int configNavigateButtonVisibleInt = 0;
        int configInputType = 0;
        int configIsShowBottomButtonViewVISIBLEViewGONE = 0;
        int configPositiveButtonVisibleInt = 0;
        boolean configIsShowBottomButton = false;

        synchronized(this) {
            // Copying and clearing the flags in one locked step lets a setConfig made during this
            // pass set fresh bits and schedule another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once so that all the views in this pass come from the same config.
        com.zenvara.tennis.view.common.dialog.CommonInputConfig Config = mConfig;
        // Entered when bit 0x1 or 0x2 is set; with flags 0 nothing is read and no view changes.
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null config the strings stay null, showBottomButton stays false so bottom
                // becomes GONE, and the button ints and input type stay 0; a visibility of 0 is
                // View.VISIBLE.
                if (Config != null) {
                    // read Config.inputType
                    configInputType = Config.getInputType();
                    // read Config.navigateText
                    configNavigateText = Config.getNavigateText();
                    // read Config.positiveText
                    configPositiveText = Config.getPositiveText();
                    // read Config.text
                    configText = Config.getText();
                    // read Config.title
                    configTitle = Config.getTitle();
                    // read Config.showBottomButton
                    configIsShowBottomButton = Config.isShowBottomButton();
                    // read Config.positiveButtonVisible()
                    configPositiveButtonVisibleInt = Config.positiveButtonVisible();
                    // read Config.navigateButtonVisible()
                    configNavigateButtonVisibleInt = Config.navigateButtonVisible();
                    // read Config.hint
                    configHint = Config.getHint();
                }
            if((dirtyFlags & 0x3L) != 0) {
                if(configIsShowBottomButton) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }


                // read Config.showBottomButton ? View.VISIBLE : View.GONE
                configIsShowBottomButtonViewVISIBLEViewGONE = ((configIsShowBottomButton) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // Applies every update together whenever the config changed or everything was invalidated.
        if ((dirtyFlags & 0x3L) != 0) {

            // Example: showBottomButton false hides the bar as GONE, whatever the two button ints
            // are.
            this.bottom.setVisibility(configIsShowBottomButtonViewVISIBLEViewGONE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.navigate, configNavigateText);
            this.navigate.setVisibility(configNavigateButtonVisibleInt);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.positive, configPositiveText);
            this.positive.setVisibility(configPositiveButtonVisibleInt);
            // The hint is set before the text, and both come from the same config snapshot.
            this.text.setHint(configHint);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.text, configText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.title, configTitle);
        // The input type is applied only when getBuildSdkInt() returns at least 3, and it is
        // applied after the text has been set.
        if (getBuildSdkInt() >= 3) {
            this.text.setInputType(configInputType);
        }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
