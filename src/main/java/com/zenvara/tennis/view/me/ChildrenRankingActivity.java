/*
 * Screen that shows a child's ranking. setupComponent builds the Dagger component with this
 * activity as the view and injects presenter, setupView inflates the binding and attaches the
 * adapter over mList, and setupData starts the query with the current token. The presenter answers
 * through queryRankingSuccess, which fills the header fields and replaces the list rows. setupView
 * must have run before that answer arrives, because the callback writes to binding and adapter.
 */
package com.zenvara.tennis.view.me;

import android.os.Bundle;

import com.zenvara.tennis.R;
import com.zenvara.tennis.adapter.MyRankingAdapter;
import com.zenvara.tennis.app.TennisApplication;
import com.zenvara.tennis.coach.util.GlideUtils;
import com.zenvara.tennis.databinding.ActivityChildrenRankingBinding;
import com.zenvara.tennis.di.components.DaggerChildrenRankingComponent;
import com.zenvara.tennis.di.modules.ChildrenRankingModule;
import com.zenvara.tennis.http.entity.MatchValueUserVosBean;
import com.zenvara.tennis.http.entity.XiaomaMineRankingResult;
import com.zenvara.tennis.util.tool.RxEvent;
import com.zenvara.tennis.view.common.base.BaseBindingActivity;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class ChildrenRankingActivity extends BaseBindingActivity implements ChildrenRankingContract.View {
    private ActivityChildrenRankingBinding binding;

    @Inject
    ChildrenRankingPresenter presenter;

    /**
     * The list handed to the adapter in setupView; queryRankingSuccess refills this same instance.
     */
    List<MatchValueUserVosBean> mList = new ArrayList<>();
    MyRankingAdapter adapter;

    @Override
    protected void setupComponent() {
        DaggerChildrenRankingComponent.builder()
                .childrenRankingModule(new ChildrenRankingModule(this))
                .netComponent(TennisApplication.getInstance().getNetComponent())
                .build()
                .inject(this);
    }

    @Override
    protected void setupData() {
        presenter.queryRanking(getToken());
    }

    @Override
    protected void setupView() {
        binding = (ActivityChildrenRankingBinding) setContentBindingView(R.layout.activity_children_ranking);
        binding.bar.tvTitle.setText("少儿排位");
        binding.bar.llBack.setVisibility(android.view.View.VISIBLE);
        adapter = new MyRankingAdapter(this, mList, "");
        binding.lvList.setAdapter(adapter);
    }

    @Override
    protected void setupEvent() {
        // A click on the back area of the title bar closes the activity.
        RxEvent.clicks(binding.bar.llBack).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                finish();
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Adds nothing to the base class's creation; the setup steps above do the work.
        super.onCreate(savedInstanceState);
    }

    @Override
    public void queryRankingSuccess(XiaomaMineRankingResult.LittlehorsevalueminevoBean bean) {
        // The header is filled before the list, and a null bean would fail on this first getter.
        binding.tvName.setText(bean.getChildrenInfoName());
        GlideUtils.setImgCricle(this, bean.getChildrenInfoPhoto(), binding.ivUserIcon);
        binding.tvCity.setText(bean.getCityName());
        binding.tvCityRanking.setText(bean.getCityRanking());
        binding.tvProvince.setText(bean.getProvinceName());
        binding.tvProvinceRanking.setText(bean.getProvinceRanking());
        // Rows from an earlier result give way to this answer's, and the adapter is notified so the
        // list matches mList.
        mList.clear();
        mList.addAll(bean.getMatchValueUserVos());
        adapter.notifyDataSetChanged();
    }
}
