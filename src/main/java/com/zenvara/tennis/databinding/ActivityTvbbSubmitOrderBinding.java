/*
 * Exposes typed handles to the views of the activity_tvbb_submit_order layout: two LinearLayouts,
 * the included action bar, a Button, two TextViews and a ListView, along with static inflate and
 * bind entry points. A subclass resolves the views and passes them to the constructor, which
 * stores each in a public final field and registers bar as a contained binding. Overloads without
 * a component argument fill it from DataBindingUtil.getDefaultComponent(), and all paths end in
 * inflateInternal or bind with this layout's id.
 */
package com.zenvara.tennis.databinding;

import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityTvbbSubmitOrderBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout balance;
    @NonNull
    public final LinearLayout balancePriceContent;
    @NonNull
    public final CommonActionbarBinding bar;
    @NonNull
    public final Button done;
    @NonNull
    public final TextView l;
    @NonNull
    public final ListView list;
    @NonNull
    public final TextView payPrice;

    protected ActivityTvbbSubmitOrderBinding(java.lang.Object _bindingComponent, android.view.View _root, int _localFieldCount
        , android.widget.LinearLayout _Balance, android.widget.LinearLayout _BalancePriceContent
        , com.zenvara.tennis.databinding.CommonActionbarBinding _Bar, android.widget.Button _Done
        , android.widget.TextView _L, android.widget.ListView _List, android.widget.TextView _PayPrice
    ) {
        // _localFieldCount goes straight to ViewDataBinding, which uses it to size its set of
        // field observers.
        super(_bindingComponent, _root, _localFieldCount);
        this.balance = _Balance;
        this.balancePriceContent = _BalancePriceContent;
        this.bar = _Bar;
        // This links bar to this binding so the bar's rebinds run as part of this binding's pass.
        setContainedBinding(this.bar);
        this.done = _Done;
        this.l = _L;
        this.list = _List;
        this.payPrice = _PayPrice;
    }
    @NonNull
    public static ActivityTvbbSubmitOrderBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        // This is the same as the two-argument inflate with the default component: no parent and
        // not attached.
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityTvbbSubmitOrderBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ActivityTvbbSubmitOrderBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable java.lang.Object component) {
        // With attachToRoot true the inflated view is added to root; with false, root only
        // supplies layout parameters.
        return (ActivityTvbbSubmitOrderBinding)androidx.databinding.ViewDataBinding.<ActivityTvbbSubmitOrderBinding>inflateInternal(inflater, com.zenvara.tennis.R.layout.activity_tvbb_submit_order, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull

    public static ActivityTvbbSubmitOrderBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable java.lang.Object component) {
        return (ActivityTvbbSubmitOrderBinding)androidx.databinding.ViewDataBinding.<ActivityTvbbSubmitOrderBinding>inflateInternal(inflater, com.zenvara.tennis.R.layout.activity_tvbb_submit_order, null, false, component);
    }
    @NonNull
    public static ActivityTvbbSubmitOrderBinding bind(@NonNull android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ActivityTvbbSubmitOrderBinding bind(@NonNull android.view.View view, @Nullable java.lang.Object component) {
        // view is expected to be the root of activity_tvbb_submit_order, and the binding found for
        // it is cast to this type.
        return (ActivityTvbbSubmitOrderBinding)bind(component, view, com.zenvara.tennis.R.layout.activity_tvbb_submit_order);
    }
}
