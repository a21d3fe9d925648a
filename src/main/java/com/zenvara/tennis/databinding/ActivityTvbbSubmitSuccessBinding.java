/*
 * Holds typed handles to the activity_tvbb_submit_success layout (two Buttons, an ImageView and
 * the included action bar), along with static inflate and bind entry points. The constructor
 * stores the views a subclass resolved and registers bar as a contained binding. Every overload
 * that lacks a component argument supplies DataBindingUtil.getDefaultComponent(), and all of them
 * end in inflateInternal or bind with this layout's id, casting the result to this type.
 */
package com.zenvara.tennis.databinding;

import android.widget.Button;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityTvbbSubmitSuccessBinding extends ViewDataBinding {
    @NonNull
    public final Button backHome;
    @NonNull
    public final CommonActionbarBinding bar;
    @NonNull
    public final ImageView image;
    @NonNull
    public final Button preview;

    protected ActivityTvbbSubmitSuccessBinding(java.lang.Object _bindingComponent, android.view.View _root, int _localFieldCount
        , android.widget.Button _BackHome, com.zenvara.tennis.databinding.CommonActionbarBinding _Bar
        , android.widget.ImageView _Image, android.widget.Button _Preview
    ) {
        // _localFieldCount is passed unchanged to ViewDataBinding as the number of observed
        // fields.
        super(_bindingComponent, _root, _localFieldCount);
        this.backHome = _BackHome;
        this.bar = _Bar;
        // Registering bar as contained routes its rebind requests through this binding.
        setContainedBinding(this.bar);
        this.image = _Image;
        this.preview = _Preview;
    }
    @NonNull
    public static ActivityTvbbSubmitSuccessBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        // No parent is given, so the view comes back detached and without its XML layout
        // parameters applied.
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityTvbbSubmitSuccessBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ActivityTvbbSubmitSuccessBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable java.lang.Object component) {
        // With attachToRoot true the inflated view is added to root; with false, root only
        // supplies layout parameters.
        return (ActivityTvbbSubmitSuccessBinding)androidx.databinding.ViewDataBinding.<ActivityTvbbSubmitSuccessBinding>inflateInternal(inflater, com.zenvara.tennis.R.layout.activity_tvbb_submit_success, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull

    public static ActivityTvbbSubmitSuccessBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable java.lang.Object component) {
        return (ActivityTvbbSubmitSuccessBinding)androidx.databinding.ViewDataBinding.<ActivityTvbbSubmitSuccessBinding>inflateInternal(inflater, com.zenvara.tennis.R.layout.activity_tvbb_submit_success, null, false, component);
    }
    @NonNull
    public static ActivityTvbbSubmitSuccessBinding bind(@NonNull android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ActivityTvbbSubmitSuccessBinding bind(@NonNull android.view.View view, @Nullable java.lang.Object component) {
        // view is expected to be the root of activity_tvbb_submit_success, and the binding found
        // for it is cast to this type.
        return (ActivityTvbbSubmitSuccessBinding)bind(component, view, com.zenvara.tennis.R.layout.activity_tvbb_submit_success);
    }
}
