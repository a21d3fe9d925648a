/*
 * Holds typed handles to the included action bar, a ListView and a TextView of the
 * activity_tv_today layout, and provides the static inflate and bind entry points for it. The
 * constructor stores the views a subclass passes in and registers bar as a contained binding.
 * Every overload without a component argument supplies DataBindingUtil.getDefaultComponent(), and
 * each one ends in inflateInternal or bind with this layout's id.
 */
package com.zenvara.tennis.databinding;

import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityTvTodayBinding extends ViewDataBinding {
    @NonNull
    public final CommonActionbarBinding bar;
    @NonNull
    public final ListView coachList;
    @NonNull
    public final TextView date;

    protected ActivityTvTodayBinding(java.lang.Object _bindingComponent, android.view.View _root, int _localFieldCount
        , com.zenvara.tennis.databinding.CommonActionbarBinding _Bar, android.widget.ListView _CoachList
        , android.widget.TextView _Date
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bar = _Bar;
        // This makes this binding the container of bar, so the bar's rebind requests go through
        // this binding.
        setContainedBinding(this.bar);
        this.coachList = _CoachList;
        this.date = _Date;
    }
    @NonNull
    public static ActivityTvTodayBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityTvTodayBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Callers who want the root's layout parameters applied pass the intended parent here;
        // attachToRoot decides whether the view is also added to it.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ActivityTvTodayBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable java.lang.Object component) {
        return (ActivityTvTodayBinding)androidx.databinding.ViewDataBinding.<ActivityTvTodayBinding>inflateInternal(inflater, com.zenvara.tennis.R.layout.activity_tv_today, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull

    public static ActivityTvTodayBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable java.lang.Object component) {
        // With a null parent and no attach, the view is returned detached.
        return (ActivityTvTodayBinding)androidx.databinding.ViewDataBinding.<ActivityTvTodayBinding>inflateInternal(inflater, com.zenvara.tennis.R.layout.activity_tv_today, null, false, component);
    }
    @NonNull
    public static ActivityTvTodayBinding bind(@NonNull android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ActivityTvTodayBinding bind(@NonNull android.view.View view, @Nullable java.lang.Object component) {
        // The binding recovered for view is cast to this type; view is expected to be the root of
        // activity_tv_today.
        return (ActivityTvTodayBinding)bind(component, view, com.zenvara.tennis.R.layout.activity_tv_today);
    }
}
