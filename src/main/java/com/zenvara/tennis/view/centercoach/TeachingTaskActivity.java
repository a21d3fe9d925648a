/*
 * Tabbed screen listing teaching tasks by status, built on CommonIndicatorPagerActivity. It binds
 * the shared indicator-pager layout and hands its indicator and pager to setupTabPager.
 * setupModelFactory registers three pages, each using the same fragment class with a different
 * status. The back button finishes the activity, and setupData loads nothing itself.
 */
package com.zenvara.tennis.view.centercoach;

import android.view.View;

import com.zenvara.tennis.R;
import com.zenvara.tennis.databinding.ActivityCommonIndicatorPagerBinding;
import com.zenvara.tennis.di.components.DaggerTeachingTaskComponent;
import com.zenvara.tennis.util.tool.RxEvent;
import com.zenvara.tennis.view.common.CommonIndicatorPagerActivity;
import com.zenvara.tennis.view.common.listhelper.SimpleItemEntity;
import com.zenvara.tennis.view.common.listhelper.pager.FragmentPagerModelFactory;

import io.reactivex.functions.Consumer;

import javax.inject.Inject;

public class TeachingTaskActivity extends CommonIndicatorPagerActivity implements TeachingTaskContract.View {

    ActivityCommonIndicatorPagerBinding binding;

    @Inject
    TeachingTaskPresenter presenter;

    @Override
    protected void setupComponent() {
        DaggerTeachingTaskComponent.builder()
                .netComponent(getNetComponent())
                .teachingTaskPresenterModule(new TeachingTaskPresenterModule(this))
                .build()
                .inject(this);
    }

    @Override
    protected void setupView() {
        binding = (ActivityCommonIndicatorPagerBinding) setContentBindingView(R.layout.activity_common_indicator_pager);
        // setupTabPager takes views from the binding, so the content binding must be set on the
        // line before.
        setupTabPager(binding.indicator, binding.pager);
        binding.bar.tvTitle.setText("订单列表");
        binding.bar.llBack.setVisibility(View.VISIBLE);
    }

    @Override
    protected void setupData() {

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
    protected void setupModelFactory(FragmentPagerModelFactory factory) {
        // Each tab's entity carries a title and a status (1, 2, 3); the fragment class is shared,
        // so the status is what tells the tabs apart.
        factory.addFragment(TeachingTaskHistoryFinishFragment.class, new SimpleItemEntity().setTitle("等确认").setStatus(1));
        factory.addFragment(TeachingTaskHistoryFinishFragment.class, new SimpleItemEntity().setTitle("已处理").setStatus(2));
        factory.addFragment(TeachingTaskHistoryFinishFragment.class, new SimpleItemEntity().setTitle("已结束").setStatus(3));
    }
}
