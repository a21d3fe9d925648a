/*
 * Declares the division ranking layout's typed fields, its bindable match value, and static
 * inflate and bind entry points. Two included layouts, the common action bar and the ranking
 * header, arrive as their own bindings. Both are linked to this binding as their container, so
 * rebind requests from either pass through it. The fields also include a pull-to-refresh view from
 * the XRefreshView library and a list view. setMatchValue is abstract, and getMatchValue returns
 * the value stored last. Overloads without a component use the default binding component and
 * forward to the deprecated ones that take it.
 */
package com.zenvara.tennis.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.andview.refreshview.XRefreshView;
import com.zenvara.tennis.R;
import com.zenvara.tennis.http.entity.GameValueFirstResult;
import com.zenvara.tennis.view.widget.CircleImageView;

public abstract class ActivityChildrendivisionRankingBinding extends ViewDataBinding {
    @Bindable
    protected GameValueFirstResult mMatchValue;

    protected ActivityChildrendivisionRankingBinding(Object _bindingComponent, View _root, int _localFieldCount
            , CommonActionbarBinding Bar
            , HeaderZoneRankingAdultChildrenBinding headerZoneRankingChildren
            , CircleImageView icon
            , LinearLayout llBg
            , RelativeLayout llContent
            , LinearLayout llMine
            , ListView lvList
            , TextView name
            , TextView num
            , XRefreshView refreshLayout
            , TextView tvScore
            , TextView tvTime
            , View viewpoint
    ) {
        // _localFieldCount is the number of observed local fields the base class allocates
        // tracking for.
        super(_bindingComponent, _root, _localFieldCount);
        this.bar = Bar;
        // Links the bar to this binding as its container, so the included layout's rebind requests
        // are routed through this one.
        setContainedBinding(this.bar);
        this.headerZoneRankingChildren = headerZoneRankingChildren;
        // The header is linked the same way, so both included bindings have this binding as their
        // container.
        setContainedBinding(this.headerZoneRankingChildren);
        this.icon = icon;
        this.llBg = llBg;
        this.llContent = llContent;
        this.llMine = llMine;
        this.lvList = lvList;
        this.name = name;
        this.num = num;
        this.refreshLayout = refreshLayout;
        this.tvScore = tvScore;
        this.tvTime = tvTime;
        this.viewpoint = viewpoint;
    }

    public abstract void setMatchValue(@Nullable GameValueFirstResult MatchValue);

    @Nullable
    public GameValueFirstResult getMatchValue() {
        // Returns null until a value has been stored.
        return mMatchValue;
    }

    @NonNull
    public static ActivityChildrendivisionRankingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default binding component. root becomes the parent only when attachToRoot is
        // true.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityChildrendivisionRankingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates activity_childrendivision_ranking and returns its binding cast
        // to this type.
        return ViewDataBinding.<ActivityChildrendivisionRankingBinding>inflateInternal(inflater, R.layout.activity_childrendivision_ranking, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityChildrendivisionRankingBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates detached, with no parent, so the caller adds the root to a container itself.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityChildrendivisionRankingBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ActivityChildrendivisionRankingBinding>inflateInternal(inflater, R.layout.activity_childrendivision_ranking, null, false, component);
    }

    public static ActivityChildrendivisionRankingBinding bind(@NonNull View view) {
        // Binds a view already inflated from this layout instead of inflating a new one.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityChildrendivisionRankingBinding bind(@NonNull View view, @Nullable Object component) {
        return (ActivityChildrendivisionRankingBinding) bind(component, view, R.layout.activity_childrendivision_ranking);
    }

    @NonNull
    public final CommonActionbarBinding bar;
    @NonNull
    public final HeaderZoneRankingAdultChildrenBinding headerZoneRankingChildren;
    @NonNull
    public final CircleImageView icon;
    @NonNull
    public final LinearLayout llBg;
    @NonNull
    public final RelativeLayout llContent;
    @NonNull
    public final LinearLayout llMine;
    @NonNull
    public final ListView lvList;
    @NonNull
    public final TextView name;
    @NonNull
    public final TextView num;
    @NonNull
    public final XRefreshView refreshLayout;
    @NonNull
    public final TextView tvScore;
    @NonNull
    public final TextView tvTime;
    @NonNull
    public final View viewpoint;
}
