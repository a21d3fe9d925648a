package com.zenvara.tennis.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zenvara.tennis.R;

/**
 * Base for model_common_icon_text_clickable. driver is the binding of the included
 * model_common_driver layout, and the rest are plain views.
 */
public abstract class ModelCommonIconTextClickableBinding extends ViewDataBinding {

    public final ModelCommonDriverBinding driver;
    public final ImageView imgLeft;
    public final ImageView imgRight;
    public final TextView title;
    public final TextView value;

    protected ModelCommonIconTextClickableBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                                  ModelCommonDriverBinding driver, ImageView imgLeft, ImageView imgRight, TextView title, TextView value) {
        super(_bindingComponent, _root, _localFieldCount);
        this.driver = driver;
        // Marks driver as contained in this binding, so its rebind requests are routed through
        // this parent rather than run on their own.
        setContainedBinding(this.driver);
        this.imgLeft = imgLeft;
        this.imgRight = imgRight;
        this.title = title;
        this.value = value;
    }

    public static ModelCommonIconTextClickableBinding inflate(LayoutInflater inflater, ViewGroup root,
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
    public static ModelCommonIconTextClickableBinding inflate(LayoutInflater inflater, ViewGroup root,
            boolean attachToRoot, @Nullable Object component) {
        // The layout id must stay model_common_icon_text_clickable, or the cast to this type
        // fails.
        return ViewDataBinding.<ModelCommonIconTextClickableBinding>inflateInternal(inflater, R.layout.model_common_icon_text_clickable, root, attachToRoot, component);
    }

    public static ModelCommonIconTextClickableBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent.
     *
     * Use {@link #inflate(LayoutInflater)} for the preferred way to inflate bindings.
     */
    @Deprecated
    public static ModelCommonIconTextClickableBinding inflate(LayoutInflater inflater,
            @Nullable Object component) {
        // Returned detached, so the root's layout_* attributes are not applied.
        return ViewDataBinding.<ModelCommonIconTextClickableBinding>inflateInternal(inflater, R.layout.model_common_icon_text_clickable, null, false, component);
    }

    public static ModelCommonIconTextClickableBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent.
     *
     * Use {@link #bind(View)} for the preferred way to bind bindings.
     */
    @Deprecated
    public static ModelCommonIconTextClickableBinding bind(View view, @Nullable Object component) {
        // Valid only for views inflated from model_common_icon_text_clickable. The included driver
        // is bound along with it.
        return (ModelCommonIconTextClickableBinding)bind(component, view, R.layout.model_common_icon_text_clickable);
    }
}
