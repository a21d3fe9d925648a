package com.zenvara.tennis.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zenvara.tennis.R;

/**
 * Base for model_common_text: two text views plus the binding of an included model_common_driver.
 */
public abstract class ModelCommonTextBinding extends ViewDataBinding {

    public final ModelCommonDriverBinding driver;
    public final TextView title;
    public final TextView value;

    protected ModelCommonTextBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                     ModelCommonDriverBinding driver, TextView title, TextView value) {
        super(_bindingComponent, _root, _localFieldCount);
        this.driver = driver;
        // Registers driver as contained here, so its rebind requests go through this binding.
        setContainedBinding(this.driver);
        this.title = title;
        this.value = value;
    }

    public static ModelCommonTextBinding inflate(LayoutInflater inflater, ViewGroup root,
                                                              boolean attachToRoot) {
        // Uses the default DataBindingComponent, which is null unless one was set through
        // DataBindingUtil.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent.
     *
     * Use {@link #inflate(LayoutInflater, ViewGroup, boolean)} for the preferred
     * way to inflate bindings.
     */
    @Deprecated
    public static ModelCommonTextBinding inflate(LayoutInflater inflater, ViewGroup root,
                                                              boolean attachToRoot, @Nullable Object component) {
        // The layout id must stay model_common_text, or the result cannot be cast to this type.
        return ViewDataBinding.<ModelCommonTextBinding>inflateInternal(inflater, R.layout.model_common_text, root, attachToRoot, component);
    }

    public static ModelCommonTextBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent.
     *
     * Use {@link #inflate(LayoutInflater)} for the preferred way to inflate bindings.
     */
    @Deprecated
    public static ModelCommonTextBinding inflate(LayoutInflater inflater,
                                                              @Nullable Object component) {
        // Returned detached, so the root's layout_* attributes are not applied.
        return ViewDataBinding.<ModelCommonTextBinding>inflateInternal(inflater, R.layout.model_common_text, null, false, component);
    }

    public static ModelCommonTextBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent.
     *
     * Use {@link #bind(View)} for the preferred way to bind bindings.
     */
    @Deprecated
    public static ModelCommonTextBinding bind(View view, @Nullable Object component) {
        // The cast holds only for views inflated from model_common_text.
        return (ModelCommonTextBinding)bind(component, view, R.layout.model_common_text);
    }
}
