/*
 * Declares the typed view fields of the children-info edit layout and the static entry points that
 * create a binding for it. Those entry points either inflate the layout or attach to a view
 * already inflated from it. A concrete subclass fills the fields from its mapped view array
 * through the constructor. The included action bar arrives as its own binding and is linked to
 * this one as its container. Overloads without a component argument fetch the default binding
 * component and forward to the deprecated overloads that take one. Those overloads hand the layout
 * resource to the base class.
 */
package com.zenvara.tennis.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zenvara.tennis.R;

public abstract class ActivityChildrenInfoEditBinding extends ViewDataBinding {
    @NonNull
    public final CommonActionbarBinding bar;
    @NonNull
    public final TextView birthday;
    @NonNull
    public final TextView city;
    @NonNull
    public final ImageView icon;
    @NonNull
    public final ImageView ivBrithdayArrow;
    @NonNull
    public final ImageView ivCityArrow;
    @NonNull
    public final ImageView ivPhotoArrow;
    @NonNull
    public final ImageView ivSexArrow;
    @NonNull
    public final RelativeLayout lBirthday;
    @NonNull
    public final RelativeLayout lCity;
    @NonNull
    public final RelativeLayout lIcon;
    @NonNull
    public final RelativeLayout lSex;
    @NonNull
    public final LinearLayout llBg;
    @NonNull
    public final TextView nkname;
    @NonNull
    public final TextView note;
    @NonNull
    public final EditText parentIdcard;
    @NonNull
    public final TextView parentName;
    @NonNull
    public final TextView parentPhone;
    @NonNull
    public final TextView school;
    @NonNull
    public final TextView sex;
    @NonNull
    public final ScrollView slContent;
    @NonNull
    public final Button submit;
    @NonNull
    public final TextView tv1;
    @NonNull
    public final View view;

    protected ActivityChildrenInfoEditBinding(Object _bindingComponent, View _root, int _localFieldCount
            , CommonActionbarBinding Bar
            , TextView birthday
            , TextView city
            , ImageView icon
            , ImageView ivBrithdayArrow
            , ImageView ivCityArrow
            , ImageView ivPhotoArrow
            , ImageView ivSexArrow
            , RelativeLayout lBirthday
            , RelativeLayout lCity
            , RelativeLayout lIcon
            , RelativeLayout lSex
            , LinearLayout llBg
            , TextView nkname
            , TextView note
            , EditText parentIdcard
            , TextView parentName
            , TextView parentPhone
            , TextView school
            , TextView sex
            , ScrollView slContent
            , Button submit
            , TextView tv1
            , View view
    ) {
        // _localFieldCount tells the base class how many observed local fields to track.
        // ActivityChildrenInfoEditBindingImpl passes 1, for the bar.
        super(_bindingComponent, _root, _localFieldCount);
        this.bar = Bar;
        // Links the bar to this binding as its container, so rebind requests raised by the
        // included layout are routed through this binding.
        setContainedBinding(this.bar);
        this.birthday = birthday;
        this.city = city;
        this.icon = icon;
        this.ivBrithdayArrow = ivBrithdayArrow;
        this.ivCityArrow = ivCityArrow;
        this.ivPhotoArrow = ivPhotoArrow;
        this.ivSexArrow = ivSexArrow;
        this.lBirthday = lBirthday;
        this.lCity = lCity;
        this.lIcon = lIcon;
        this.lSex = lSex;
        this.llBg = llBg;
        this.nkname = nkname;
        this.note = note;
        this.parentIdcard = parentIdcard;
        this.parentName = parentName;
        this.parentPhone = parentPhone;
        this.school = school;
        this.sex = sex;
        this.slContent = slContent;
        this.submit = submit;
        this.tv1 = tv1;
        this.view = view;
    }

    @NonNull
    public static ActivityChildrenInfoEditBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityChildrenInfoEditBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates activity_children_info_edit and returns the binding created for
        // it, cast to this type.
        return ViewDataBinding.<ActivityChildrenInfoEditBinding>inflateInternal(inflater, R.layout.activity_children_info_edit, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityChildrenInfoEditBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and no attachment, so the caller must add the returned root to a
        // container itself.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityChildrenInfoEditBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // The null root and false attachToRoot give the same detached result as the one-argument
        // inflate, but with the given component.
        return ViewDataBinding.<ActivityChildrenInfoEditBinding>inflateInternal(inflater, R.layout.activity_children_info_edit, null, false, component);
    }

    public static ActivityChildrenInfoEditBinding bind(@NonNull View view) {
        // Used for a view that already exists, such as an activity's content view, instead of
        // inflating a new one.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityChildrenInfoEditBinding bind(@NonNull View view, @Nullable Object component) {
        return (ActivityChildrenInfoEditBinding) bind(component, view, R.layout.activity_children_info_edit);
    }
}
