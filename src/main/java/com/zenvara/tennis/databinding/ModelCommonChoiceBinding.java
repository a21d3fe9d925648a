package com.zenvara.tennis.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zenvara.tennis.R;
import com.zenvara.tennis.view.common.listhelper.SimpleItemEntity;

/**
 * Base for model_common_choice: a checkbox, the row container rlParent, a title and one bindable
 * model.
 */
public abstract class ModelCommonChoiceBinding extends ViewDataBinding {

    public final CheckBox checkbox;
    public final RelativeLayout rlParent;
    public final TextView title;
    /**
     * Holds whatever setModel last received. The getter only reads it.
     */
    @Bindable
    protected SimpleItemEntity mModel;

    protected ModelCommonChoiceBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                       CheckBox checkbox, RelativeLayout rlParent, TextView title) {
        super(_bindingComponent, _root, _localFieldCount);
        this.checkbox = checkbox;
        this.rlParent = rlParent;
        this.title = title;
    }

    /**
     * Implementations must store the model and schedule a rebind. The views change only on the
     * next executeBindings, not inside this call.
     */
    public abstract void setModel(SimpleItemEntity model);

    public SimpleItemEntity getModel() {
        // Null until setModel is called, or after null was passed.
        return mModel;
    }

    public static ModelCommonChoiceBinding inflate(LayoutInflater inflater, ViewGroup root,
                                                   boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent.
     * <p>
     * Use {@link #inflate(LayoutInflater, ViewGroup, boolean)} for the preferred
     * way to inflate bindings.
     */
    @Deprecated
    public static ModelCommonChoiceBinding inflate(LayoutInflater inflater, ViewGroup root,
                                                   boolean attachToRoot, @Nullable Object component) {
        // Passing a parent with attachToRoot false still lets the root's layout_* attributes be
        // applied.
        return ViewDataBinding.<ModelCommonChoiceBinding>inflateInternal(inflater, R.layout.model_common_choice, root, attachToRoot, component);
    }

    public static ModelCommonChoiceBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent.
     * <p>
     * Use {@link #inflate(LayoutInflater)} for the preferred way to inflate bindings.
     */
    @Deprecated
    public static ModelCommonChoiceBinding inflate(LayoutInflater inflater,
                                                   @Nullable Object component) {
        // No parent is given, so the root's layout_* attributes are ignored until the view is
        // added somewhere.
        return ViewDataBinding.<ModelCommonChoiceBinding>inflateInternal(inflater, R.layout.model_common_choice, null, false, component);
    }

    public static ModelCommonChoiceBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent.
     * <p>
     * Use {@link #bind(View)} for the preferred way to bind bindings.
     */
    @Deprecated
    public static ModelCommonChoiceBinding bind(View view, @Nullable Object component) {
        // The cast is valid only for views inflated from model_common_choice.
        return (ModelCommonChoiceBinding) bind(component, view, R.layout.model_common_choice);
    }
}
