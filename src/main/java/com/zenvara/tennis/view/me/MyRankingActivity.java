/*
 * Screen that shows the user's own match ranking: name, avatar, city and province positions, and a
 * list of ranking entries. The BaseBindingActivity setup hooks split the work. setupComponent
 * injects the presenter, setupView binds the layout and the adapter, setupEvent wires up the back
 * button, and setupData requests the ranking with the user token. queryRankingSuccess fills in the
 * header fields and replaces the list contents in place.
 */
package com.zenvara.tennis.view.me;

import android.os.Bundle;
import android.view.View;

import com.zenvara.tennis.R;
import com.zenvara.tennis.adapter.MyRankingAdapter;
import com.zenvara.tennis.app.TennisApplication;
import com.zenvara.tennis.coach.util.GlideUtils;
import com.zenvara.tennis.databinding.ActivityMyRankingBinding;
import com.zenvara.tennis.di.components.DaggerMyRankingComponent;
import com.zenvara.tennis.di.modules.MyRankingModule;
import com.zenvara.tennis.http.entity.MatchValueUserVosBean;
import com.zenvara.tennis.http.entity.MineRankingResult;
import com.zenvara.tennis.util.tool.RxEvent;
import com.zenvara.tennis.view.common.base.BaseBindingActivity;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class MyRankingActivity extends BaseBindingActivity implements MyRankingContract.View{
    @Inject
    MyRankingPresenter presenter;
    private ActivityMyRankingBinding binding;
    @Override
    protected void setupComponent() {
        // This module takes the activity as the contract view, so the presenter reports back to
        // queryRankingSuccess.
        DaggerMyRankingComponent.builder()
                .myRankingModule(new MyRankingModule(this))
                .netComponent(TennisApplication.getInstance().getNetComponent())
                .build().inject(this);
    }

    @Override
    protected void setupData() {
        presenter.queryRanking(getToken());
    }

    @Override
    protected void setupView() {
        binding=   (ActivityMyRankingBinding) setContentBindingView(R.layout.activity_my_ranking);
        binding.bar.tvTitle.setText("我的排位");
        binding.bar.llBack.setVisibility(View.VISIBLE);
        // The subtitle gets its text but stays hidden.
        binding.bar.tvSubTitle.setVisibility(View.GONE);
        binding.bar.tvSubTitle.setText("卡位赛说明");
        // The adapter holds mList itself, so results must be written into that same list object.
        adapter=new MyRankingAdapter(this,mList,"");
        binding.lvList.setAdapter(adapter);
    }

    @Override
    protected void setupEvent() {
        // RxEvent.clicks turns back-button clicks into a stream, and each click finishes the
        // activity.
        RxEvent.clicks(binding.bar.llBack).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                MyRankingActivity.this.finish();
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
    MyRankingAdapter adapter;
    List<MatchValueUserVosBean> mList=new ArrayList<>();
    @Override
    public void queryRankingSuccess(MineRankingResult.MatchvalueminevoBean matchvalueminevoBean) {
        binding.tvName.setText(matchvalueminevoBean.getMatchUserInfoName());
        GlideUtils.setImgCricle(this,matchvalueminevoBean.getMatchUserInfoPhoto(),binding.ivUserIcon);
        binding.tvCity.setText(matchvalueminevoBean.getCityName());
        binding.tvCityRanking.setText(matchvalueminevoBean.getCityRanking());
        binding.tvProvince.setText(matchvalueminevoBean.getProvinceName());
        binding.tvProvinceRanking.setText(matchvalueminevoBean.getProvinceRanking());
        // Clearing and then calling addAll keeps the list object the adapter was given, so
        // notifyDataSetChanged shows the new entries.
        mList.clear();
        mList.addAll(matchvalueminevoBean.getMatchValueUserVos());
        adapter.notifyDataSetChanged();
    }
}
