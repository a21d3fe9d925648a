/*
 * Declares the child-ranking layout's view fields, its bindable match value, and static entry
 * points that inflate the layout or bind to an existing view. A concrete subclass passes the
 * mapped views in through the constructor, and the included action bar is linked as a child
 * binding. setMatchValue is abstract, so the subclass decides how a new value is stored.
 * getMatchValue returns whatever was stored last. Overloads without a component use the default
 * binding component and forward to those that take one.
 */
package com.zenvara.tennis.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zenvara.tennis.R;
import com.zenvara.tennis.http.entity.GameValueFirstResult;
import com.zenvara.tennis.view.widget.CircleImageView;

public abstract class ActivityChildrenRankingBinding extends ViewDataBinding {
    @Bindable
    protected GameValueFirstResult mMatchValue;

    protected ActivityChildrenRankingBinding(Object _bindingComponent, View _root, int _localFieldCount
            , CommonActionbarBinding Bar
            , CircleImageView ivUserIcon
            , ListView lvList
            , TextView tvCity
            , TextView tvCityRanking
            , TextView tvName
            , TextView tvProvince
            , TextView tvProvinceRanking
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bar = Bar;
        // Links the bar to this binding as its container, so rebind requests from the included
        // layout pass through this one.
        setContainedBinding(this.bar);
        this.ivUserIcon = ivUserIcon;
        this.lvList = lvList;
        this.tvCity = tvCity;
        this.tvCityRanking = tvCityRanking;
        this.tvName = tvName;
        this.tvProvince = tvProvince;
        this.tvProvinceRanking = tvProvinceRanking;
    }

    public abstract void setMatchValue(@Nullable GameValueFirstResult MatchValue);

    @Nullable
    public GameValueFirstResult getMatchValue() {
        // Returns the stored reference, which is null before any value is set.
        return mMatchValue;
    }

    @NonNull
    @Deprecated
    public static ActivityChildrenRankingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // root supplies layout parameters and becomes the parent only when attachToRoot is true.
        return ViewDataBinding.<ActivityChildrenRankingBinding>inflateInternal(inflater, R.layout.activity_children_ranking, root, attachToRoot, component);
    }

    public static ActivityChildrenRankingBinding bind(@NonNull View view) {
        // Binds a view already inflated from activity_children_ranking, using the default
        // component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityChildrenRankingBinding bind(@NonNull View view, @Nullable Object component) {
        return (ActivityChildrenRankingBinding) bind(component, view, R.layout.activity_children_ranking);
    }

    @NonNull
    public static ActivityChildrenRankingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityChildrenRankingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityChildrenRankingBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates detached: there is no parent and no attachment.
        return ViewDataBinding.<ActivityChildrenRankingBinding>inflateInternal(inflater, R.layout.activity_children_ranking, null, false, component);
    }

    @NonNull
    public final CommonActionbarBinding bar;
    @NonNull
    public final CircleImageView ivUserIcon;
    @NonNull
    public final ListView lvList;
    @NonNull
    public final TextView tvCity;
    @NonNull
    public final TextView tvCityRanking;
    @NonNull
    public final TextView tvName;
    @NonNull
    public final TextView tvProvince;
    @NonNull
    public final TextView tvProvinceRanking;
}
