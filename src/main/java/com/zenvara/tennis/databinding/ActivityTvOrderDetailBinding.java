/*
 * Declares the typed view handles for the activity_tv_order_detail layout and the static entry
 * points that inflate it or bind to an existing view tree. A subclass resolves each view and
 * passes it to the constructor, which stores it in a public final field. The two included layouts,
 * bar and product, are registered as contained bindings so that their updates are routed through
 * this binding. The overloads that take no component argument fill it from
 * DataBindingUtil.getDefaultComponent(), and every path ends in ViewDataBinding.inflateInternal or
 * bind with this layout's id.
 */
package com.zenvara.tennis.databinding;

import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityTvOrderDetailBinding extends ViewDataBinding {
    @NonNull
    public final TextView amount;
    /**
     * This field holds the binding object of the included action bar layout, not a view; that
     * binding's root view lies inside this layout's tree.
     */
    @NonNull
    public final CommonActionbarBinding bar;
    @NonNull
    public final TextView createTime;
    @NonNull
    public final TextView discount;
    @NonNull
    public final android.view.View line;
    @NonNull
    public final TextView name;
    @NonNull
    public final Button navigate;
    @NonNull
    public final TextView note;
    @NonNull
    public final TextView outSn;
    @NonNull
    public final TextView payMethod;
    @NonNull
    public final TextView payTime;
    @NonNull
    public final TextView phone;
    @NonNull
    public final Button positive;
    @NonNull
    public final TextView price;
    @NonNull
    public final CommonLearnProductInfoBinding product;
    @NonNull
    public final TextView sn;
    @NonNull
    public final TextView state;
    @NonNull
    public final TextView successTime;
    @NonNull
    public final LinearLayout tvTiShi;

    /**
     * _localFieldCount goes straight to ViewDataBinding as the number of observed fields, and
     * every view argument must already be resolved from the inflated tree.
     */
    protected ActivityTvOrderDetailBinding(java.lang.Object _bindingComponent, android.view.View _root, int _localFieldCount
        , android.widget.TextView _Amount, com.zenvara.tennis.databinding.CommonActionbarBinding _Bar
        , android.widget.TextView _CreateTime, android.widget.TextView _Discount, android.view.View _Line
        , android.widget.TextView _Name, android.widget.Button _Navigate, android.widget.TextView _Note
        , android.widget.TextView _OutSn, android.widget.TextView _PayMethod, android.widget.TextView _PayTime
        , android.widget.TextView _Phone, android.widget.Button _Positive, android.widget.TextView _Price
        , com.zenvara.tennis.databinding.CommonLearnProductInfoBinding _Product, android.widget.TextView _Sn
        , android.widget.TextView _State, android.widget.TextView _SuccessTime, android.widget.LinearLayout _TvTiShi
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.amount = _Amount;
        this.bar = _Bar;
        // Registering the included binding makes this binding its container, so the bar's rebind
        // requests are handled through this one.
        setContainedBinding(this.bar);
        this.createTime = _CreateTime;
        this.discount = _Discount;
        this.line = _Line;
        this.name = _Name;
        this.navigate = _Navigate;
        this.note = _Note;
        this.outSn = _OutSn;
        this.payMethod = _PayMethod;
        this.payTime = _PayTime;
        this.phone = _Phone;
        this.positive = _Positive;
        this.price = _Price;
        this.product = _Product;
        // The product include is registered in the same way as bar.
        setContainedBinding(this.product);
        this.sn = _Sn;
        this.state = _State;
        this.successTime = _SuccessTime;
        this.tvTiShi = _TvTiShi;
    }
    @NonNull
    public static ActivityTvOrderDetailBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        // No parent is passed, so the root's XML layout parameters are not applied until the
        // caller attaches the view.
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityTvOrderDetailBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ActivityTvOrderDetailBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable java.lang.Object component) {
        // inflateInternal inflates the layout and returns the binding created for it; with
        // attachToRoot true the new view is also added to root.
        return (ActivityTvOrderDetailBinding)androidx.databinding.ViewDataBinding.<ActivityTvOrderDetailBinding>inflateInternal(inflater, com.zenvara.tennis.R.layout.activity_tv_order_detail, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull

    public static ActivityTvOrderDetailBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable java.lang.Object component) {
        // A null parent and false give the same result as the one-argument inflate.
        return (ActivityTvOrderDetailBinding)androidx.databinding.ViewDataBinding.<ActivityTvOrderDetailBinding>inflateInternal(inflater, com.zenvara.tennis.R.layout.activity_tv_order_detail, null, false, component);
    }
    @NonNull
    public static ActivityTvOrderDetailBinding bind(@NonNull android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ActivityTvOrderDetailBinding bind(@NonNull android.view.View view, @Nullable java.lang.Object component) {
        // The binding found for view is cast to this type; view is expected to be the root of an
        // activity_tv_order_detail layout.
        return (ActivityTvOrderDetailBinding)bind(component, view, com.zenvara.tennis.R.layout.activity_tv_order_detail);
    }
}
