/*
 * Binds a selectable list row to a SimpleItemEntity: the entity's content becomes the title text,
 * and its isCheck flag drives the checkbox. setModel stores the entity, sets bit 0x1 in
 * mDirtyFlags and requests a rebind, while invalidateAll sets bit 0x2. executeBindings takes and
 * clears the flags under the instance lock, then pushes both values whenever either bit is set.
 * The root RelativeLayout is exposed as rlParent instead of being kept privately.
 */
package com.zenvara.tennis.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.zenvara.tennis.view.common.listhelper.SimpleItemEntity;

public class ModelCommonChoiceBindingImpl extends ModelCommonChoiceBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // With no id map, mapBindings finds the three views by the binding tags on them, and the
        // constructor clears those tags afterwards.
        sViewsWithIds = null;
    }

    private long mDirtyFlags = -1L;

    public ModelCommonChoiceBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private ModelCommonChoiceBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (CheckBox) bindings[2]
                , (RelativeLayout) bindings[0]
                , (TextView) bindings[1]
        );
        this.checkbox.setTag(null);
        this.rlParent.setTag(null);
        this.title.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x2 stands for a full rebind; bit 0x1 is left for model changes made through
            // setModel.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 8 is the generated id of the "model" variable
        if (8 == variableId) {
            setModel((SimpleItemEntity) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setModel(@Nullable SimpleItemEntity Model) {
        this.mModel = Model;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // Listeners registered for property 8 are notified only after the field has been replaced,
        // so they read the new entity.
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        String modelContentName = null;
        boolean modelCheckIsCheck = false;

        synchronized (this) {
            // The flags are copied and reset in one locked step, so a setModel call arriving
            // during the bind sets fresh bits for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        SimpleItemEntity model = mModel;
        // The mask 0x3 covers both bits. For example, after setModel alone the flags are 0x1, and
        // 0x1 & 0x3 is nonzero, so the values are read. A null model keeps the defaults, which
        // gives an unchecked box and a null title.
        if ((dirtyFlags & 0x3L) != 0) {
                if (model != null) {
                    modelContentName = (String) model.getContent();
                    modelCheckIsCheck = model.isCheck();
                }
        }
        // With flags of 0, nothing is written, so a rebind with no pending change leaves the views
        // untouched.
        if ((dirtyFlags & 0x3L) != 0) {
            CompoundButtonBindingAdapter.setChecked(this.checkbox, modelCheckIsCheck);
            TextViewBindingAdapter.setText(this.title, modelContentName);
        }
    }
}
