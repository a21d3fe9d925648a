/*
 * Binds an icon-and-text row whose LinearLayout root also includes the driver layout as a nested
 * ModelCommonDriverBinding. The included binding is held as local field 0, so its changes arrive
 * through onFieldChange and onChangeDriver and set bit 0x1, while invalidateAll sets bit 0x2.
 * Invalidation, pending checks, the lifecycle owner and execution are each forwarded to the
 * driver, which keeps the nested binding in step with this one. executeBindings has nothing of its
 * own to apply beyond clearing its flags and running the driver's bindings.
 */
package com.zenvara.tennis.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.zenvara.tennis.R;

public class ModelCommonIconTextClickableBindingImpl extends ModelCommonIconTextClickableBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        // The include sits in the root (slot 0) and its binding fills slot 1. The 6 given to
        // IncludedLayouts matches the slot count passed to mapBindings.
        sIncludes.setIncludes(0
                , new String[]{"model_common_driver"}
                , new int[]{1}
                , new int[]{R.layout.model_common_driver});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.img_left, 2);
        sViewsWithIds.put(R.id.title, 3);
        // The view with this id ends up in the value field, through slot 4 in the constructor
        // below.
        sViewsWithIds.put(R.id.mlayout, 4);
        sViewsWithIds.put(R.id.img_right, 5);
    }
    @NonNull
    private final LinearLayout mboundView0;
    private long mDirtyFlags = -1L;

    public ModelCommonIconTextClickableBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private ModelCommonIconTextClickableBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves one observed slot for the driver binding, which is why
        // onFieldChange handles localFieldId 0.
        super(bindingComponent, root, 1
                , (ModelCommonDriverBinding) bindings[1]
                , (ImageView) bindings[2]
                , (ImageView) bindings[5]
                , (TextView) bindings[3]
                , (TextView) bindings[4]
        );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        // Without this call, the driver would keep its old state and its views would not be
        // refreshed on a full rebind.
        driver.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A rebind is pending if either this binding or the nested one still has work left.
        if (driver.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so the nested binding observes with the same owner as this one.
        driver.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeDriver((ModelCommonDriverBinding) object, fieldId);
        }
        return false;
    }

    /**
     * Returns true only for fieldId 0, which marks this binding as pending. Any other field id is
     * reported as unhandled.
     */
    private boolean onChangeDriver(ModelCommonDriverBinding Driver, int fieldId) {
        switch (fieldId) {
            // 0 stands for a change of the whole included binding
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
        // Runs the nested binding's pending work after this binding's own flags are cleared.
        executeBindingsOn(driver);
    }
}
