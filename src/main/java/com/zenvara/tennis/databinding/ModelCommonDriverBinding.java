package com.zenvara.tennis.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zenvara.tennis.R;

/**
 * Base for model_common_driver, a single view exposed as line. Other layouts include it and expose
 * it as driver.
 */
public abstract class ModelCommonDriverBinding extends ViewDataBinding {

    public final View line;

    protected ModelCommonDriverBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                       View line) {
        // _localFieldCount is the number of observed fields the subclass tracks. The Impl passes
        // 0.
        super(_bindingComponent, _root, _localFieldCount);
        this.line = line;
    }

    public static ModelCommonDriverBinding inflate(LayoutInflater inflater, ViewGroup root,
                                                   boolean attachToRoot) {
        // Uses the default DataBindingComponent, which is null unless one was set through
        // DataBindingUtil.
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
    public static ModelCommonDriverBinding inflate(LayoutInflater inflater, ViewGroup root,
                                                   boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot true, the view is added to root immediately.
        return ViewDataBinding.<ModelCommonDriverBinding>inflateInternal(inflater, R.layout.model_common_driver, root, attachToRoot, component);
    }

    public static ModelCommonDriverBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent.
     * <p>
     * Use {@link #inflate(LayoutInflater)} for the preferred way to inflate bindings.
     */
    @Deprecated
    public static ModelCommonDriverBinding inflate(LayoutInflater inflater,
                                                   @Nullable Object component) {
        // Returned detached, so the root's layout_* attributes are not applied.
        return ViewDataBinding.<ModelCommonDriverBinding>inflateInternal(inflater, R.layout.model_common_driver, null, false, component);
    }

    public static ModelCommonDriverBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent.
     * <p>
     * Use {@link #bind(View)} for the preferred way to bind bindings.
     */
    @Deprecated
    public static ModelCommonDriverBinding bind(View view, @Nullable Object component) {
        // The cast holds only for views inflated from model_common_driver.
        return (ModelCommonDriverBinding) bind(component, view, R.layout.model_common_driver);
    }
}
