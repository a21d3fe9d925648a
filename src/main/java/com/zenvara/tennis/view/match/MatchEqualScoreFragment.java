/*
 * Lists matches for the current city in a paged, pull-to-refresh list and opens
 * MatchDetailActivity for a tapped item. setupComponent injects the presenter through Dagger,
 * setupView hands the list views to the paging base class, and doQuery asks the presenter for a
 * page. Replies arrive through queryMatchListSuccess and queryFinish, which pass them to the base
 * class's paging handlers. The fragment also registers itself with MainActivity, so a refresh
 * request of type 1 reloads page 1.
 */
package com.zenvara.tennis.view.match;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import com.zenvara.tennis.MainActivity;
import com.zenvara.tennis.R;
import com.zenvara.tennis.databinding.CommonXrefreshListBinding;
import com.zenvara.tennis.di.components.DaggerMatchEqualScoreComponent;
import com.zenvara.tennis.http.entity.MatchCardInfo;
import com.zenvara.tennis.util.tool.LogUtils;
import com.zenvara.tennis.util.tool.RxEvent;
import com.zenvara.tennis.util.tool.SharedPrefUtil;
import com.zenvara.tennis.util.tool.StartActivityUtil;
import com.zenvara.tennis.view.common.base.BasePagerFragment;
import com.zenvara.tennis.view.common.listhelper.ModelFactory;
import com.zenvara.tennis.view.common.listhelper.SimpleEntityCreator;

import io.reactivex.functions.Consumer;

import java.util.List;

import javax.inject.Inject;

public class MatchEqualScoreFragment extends BasePagerFragment
        implements MatchEqualScoreContract.View, MainActivity.MainListener{
    CommonXrefreshListBinding binding;
    @Inject
    MatchEqualScorePresenter presenter;

    @Override
    protected void setupComponent() {
        // Must run before setupData, which calls presenter; the module receives this fragment as
        // the contract view.
        DaggerMatchEqualScoreComponent.builder()
                .netComponent(getNetComponent())
                .matchEqualScorePresenterModule(new MatchEqualScorePresenterModule(this))
                .build()
                .inject(this);
    }

    @Override
    protected void setupData() {
        doQuery(1);
    }

    @Override
    protected void setupEvent() {
        super.setupEvent();
        RxEvent.itemClicks(binding.list)
                .subscribe(new Consumer<Integer>() {
                    @Override
                    public void accept(Integer position) throws Exception {
                        // Each item's content is the MatchCardInfo attached in
                        // queryMatchListSuccess.
                        MatchCardInfo vo=(MatchCardInfo)adapter.getItem(position).getContent();
                        showParticipateView(vo);
                    }
                });
    }

    @Override
    protected View setupView() {
        binding = (CommonXrefreshListBinding) inflate(R.layout.common_xrefresh_list);
        setupPagerView(binding.refresh, binding.list, binding.llEmptyView);
        binding.list.setDivider(getResources().getDrawable(R.drawable.list_driver));
        binding.list.setDividerHeight(getResources().getDimensionPixelSize(R.dimen.common_list_driver_height));
        return binding.getRoot();
    }
    @Override
    protected void doQuery(int page) {
        // The city code is read from shared preferences on every query, so a changed city takes
        // effect on the next load.
        String cityCode = SharedPrefUtil.getCurCityCode(getActivity());
        presenter.queryMatchList(cityCode,page);
    }
    @Override
    protected ModelFactory getModelFactory() {
        return new ModelFactory.Builder()
                .addModel(MatchEqualScoreModelView.class)
                .build();
    }

    private void showParticipateView(MatchCardInfo vo) {
        Bundle bundle=new Bundle();
        // MatchDetailActivity reads this 'matchId' extra when it is not opened from a '/match'
        // link.
        bundle.putString("matchId",vo.getId());
        StartActivityUtil.toNextActivity(getContext(), MatchDetailActivity.class,bundle);
    }

    @Override
    public void queryMatchListSuccess(List<MatchCardInfo> result, int nextPage, int totalPage) {
        // Wraps each match in an item bound to MatchEqualScoreModelView and keeps the reply order;
        // an empty result gives an empty list.
        List simpleItemEntities = SimpleEntityCreator.create();
        for (MatchCardInfo vo : result){
            SimpleEntityCreator.create(vo).
                    setModelView(MatchEqualScoreModelView.class).
                    attach(simpleItemEntities);
        }
        LogUtils.e(getClass().getName(),"list :" + simpleItemEntities.size()+"----totalPage:"+totalPage);
        handleQuerySuccess(simpleItemEntities, nextPage, totalPage);
    }

    @Override
    public void queryFinish() {
        handleQueryFinish();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ((MainActivity)activity).setListener(this);
    }

    @Override
    public void Refurbish(int type) {
        // Only type 1 reloads from page 1; other types are ignored.
        if (type==1){
            doQuery(1);
        }
    }
}
