/*
 * Hosts a three-tab pager of order lists, one TVOrderFragment per status 1, 2 and 3, under a title
 * bar whose back button finishes the screen. setupComponent injects the presenter, setupView
 * inflates the binding and links indicator to pager, and setupData then opens the tab named in the
 * intent. setupData and setupEvent read binding, so setupView must run before them.
 */
package com.zenvara.tennis.view.centervenues;

import android.view.View;

import com.zenvara.tennis.R;
import com.zenvara.tennis.databinding.ActivityCommonIndicatorPagerBinding;
import com.zenvara.tennis.di.components.DaggerTVOrdersComponent;
import com.zenvara.tennis.util.tool.RxEvent;
import com.zenvara.tennis.view.common.CommonIndicatorPagerActivity;
import com.zenvara.tennis.view.common.listhelper.SimpleItemEntity;
import com.zenvara.tennis.view.common.listhelper.pager.FragmentPagerModelFactory;

import io.reactivex.functions.Consumer;

import javax.inject.Inject;

public class TVOrdersActivity extends CommonIndicatorPagerActivity implements TVOrdersContract.View {

    /**
     * Holds the last instance that ran setupData and can be reached from other classes.
     */
    public static TVOrdersActivity instance;

    @Inject
    TVOrdersPresenter presenter;
    ActivityCommonIndicatorPagerBinding binding;

    @Override
    protected void setupComponent() {
        DaggerTVOrdersComponent.builder()
                .netComponent(getNetComponent())
                .tVOrdersPresenterModule(new TVOrdersPresenterModule(this))
                .build()
                .inject(this);
    }

    @Override
    protected void setupData() {
        instance = this;
        // A missing extra means tab 0; e.g. tab 2 opens the third page, status 3.
        int tab = getIntent().getIntExtra("tab", 0);
        binding.pager.setCurrentItem(tab);
    }

    @Override
    protected void setupView() {
        binding = (ActivityCommonIndicatorPagerBinding)setContentBindingView(R.layout.activity_common_indicator_pager);
        setupTabPager(binding.indicator, binding.pager);
        binding.bar.tvTitle.setText("订单列表");
        binding.bar.llBack.setVisibility(View.VISIBLE);
        // With three pages, a limit of 3 keeps every tab's fragment in memory while switching.
        viewPager.setOffscreenPageLimit(3);
    }

    @Override
    protected void setupEvent() {
        RxEvent.clicks(binding.bar.llBack).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                finish();
            }
        });
    }

    @Override
    protected void setupModelFactory(FragmentPagerModelFactory modelFactory) {
        // Status values 1 to 3 equal the venuesState cases of TVOrderModelView, and the order of
        // these calls fixes which index the "tab" extra selects.
        modelFactory.addFragment(TVOrderFragment.class,
                new SimpleItemEntity().setTitle("待预订").setStatus(1));
        modelFactory.addFragment(TVOrderFragment.class,
                new SimpleItemEntity().setTitle("待确认").setStatus(2));
        modelFactory.addFragment(TVOrderFragment.class,
                new SimpleItemEntity().setTitle("已处理").setStatus(3));
    }

}
