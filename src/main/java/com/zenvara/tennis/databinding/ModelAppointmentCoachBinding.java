package com.zenvara.tennis.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zenvara.tennis.R;

/**
 * Base type for model_appointment_coach. It exposes the three views, and the Impl subclass
 * supplies them from the inflated layout.
 */
public abstract class ModelAppointmentCoachBinding extends ViewDataBinding {

    public final AppCompatCheckBox check;
    public final ImageView icon;
    public final TextView name;

    protected ModelAppointmentCoachBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                        AppCompatCheckBox check, ImageView icon, TextView name) {
        // _localFieldCount is the number of observed fields the subclass tracks. The Impl passes 0
        // because nothing here is observed.
        super(_bindingComponent, _root, _localFieldCount);
        this.check = check;
        this.icon = icon;
        this.name = name;
    }

    public static ModelAppointmentCoachBinding inflate(LayoutInflater inflater, ViewGroup root,
            boolean attachToRoot) {
        // Uses the app-wide default DataBindingComponent, which is null unless one was set through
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
    public static ModelAppointmentCoachBinding inflate(LayoutInflater inflater, ViewGroup root,
            boolean attachToRoot, @Nullable Object component) {
        // The layout id must stay model_appointment_coach, or the result cannot be cast to this
        // type.
        return ViewDataBinding.<ModelAppointmentCoachBinding>inflateInternal(inflater, R.layout.model_appointment_coach, root, attachToRoot, component);
    }

    public static ModelAppointmentCoachBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent.
     *
     * Use {@link #inflate(LayoutInflater)} for the preferred way to inflate bindings.
     */
    @Deprecated
    public static ModelAppointmentCoachBinding inflate(LayoutInflater inflater,
            @Nullable Object component) {
        // With no parent and attachToRoot false, the view is returned detached, and the layout_*
        // attributes of its root are not turned into layout params.
        return ViewDataBinding.<ModelAppointmentCoachBinding>inflateInternal(inflater, R.layout.model_appointment_coach, null, false, component);
    }

    public static ModelAppointmentCoachBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent.
     *
     * Use {@link #bind(View)} for the preferred way to bind bindings.
     */
    @Deprecated
    public static ModelAppointmentCoachBinding bind(View view, @Nullable Object component) {
        // The cast holds only if the view was inflated from model_appointment_coach.
        return (ModelAppointmentCoachBinding)bind(component, view, R.layout.model_appointment_coach);
    }
}
