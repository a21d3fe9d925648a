/*
 * Shows one match's rounds and matchups as an expandable list, with each round as a group row and
 * its matchups as child rows. setupComponent injects the presenter, and each onResume asks it to
 * query with the token and the "matchId" intent extra. The presenter answers through
 * queryMyAgainstSuccess or noData. Both callbacks use the binding and adapter that setupView
 * creates, so setupView must have run before any result comes back.
 */
package com.zenvara.tennis.view.mymatch.manager;

import android.view.WindowManager;

import com.zenvara.tennis.R;
import com.zenvara.tennis.databinding.ActivityMatchMyManageAgainstBinding;
import com.zenvara.tennis.di.components.DaggerMyMatchAgainstManageComponent;
import com.zenvara.tennis.http.entity.MatchScheduleSearchVos;
import com.zenvara.tennis.http.entity.MatchVsSearchVos;
import com.zenvara.tennis.util.tool.RxEvent;
import com.zenvara.tennis.view.common.base.BaseBindingActivity;
import com.zenvara.tennis.view.common.listhelper.SimpleEntityCreator;
import com.zenvara.tennis.view.common.listhelper.SimpleExpandModelAdapter;
import com.zenvara.tennis.view.common.listhelper.SimpleItemEntity;
import com.zenvara.tennis.view.common.listhelper.expand.ExpandModeFactory;
import com.zenvara.tennis.view.match.modeview.MatchAgainstAreaModelView;
import com.zenvara.tennis.view.match.modeview.MatchAgainstRoundModeView;
import com.zenvara.tennis.view.mymatch.modelview.MatchManageAgainstAreaEditModelView;

import io.reactivex.functions.Consumer;

import java.util.List;

import javax.inject.Inject;

/**
 * Description:我发起的比赛对阵
 */

public class MyMatchAgainstManageActivity extends BaseBindingActivity implements MyMatchAgainstManageContract.View {
    private ActivityMatchMyManageAgainstBinding binding;

    @Inject
    MyMatchAgainstManagePresenter presenter;

    SimpleExpandModelAdapter adapter;


    @Override
    protected void setupComponent() {
        // The module hands this activity to the graph as the contract View, so the presenter's
        // constructor receives it; the net component is supplied as a dependency component.
        DaggerMyMatchAgainstManageComponent
                .builder()
                .myMatchAgainstManagePresenterModule(new MyMatchAgainstManagePresenterModule(this))
                .netComponent(getNetComponent())
                .build().inject(this);
    }

    @Override
    protected void setupData() {

    }

    @Override
    protected void setupView() {
        //输入法弹出时平移窗口，不调整布局大小
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);

        // The binding field is set only here, and the back-click handler and both result callbacks
        // read it.
        binding = ((ActivityMatchMyManageAgainstBinding) setContentBindingView(R.layout.activity_match_my_manage_against));

        binding.bar.tvTitle.setText(getTitle());

        // The factory registers one group model and two child models, and each row picks one of
        // them through setModelView.
        adapter = new SimpleExpandModelAdapter(this, new ExpandModeFactory.Builder()
                //轮次
                .addGroupModel(MatchAgainstRoundModeView.class)
                //小组编辑对阵
                .addChildModel(MatchManageAgainstAreaEditModelView.class)
                //对阵
                .addChildModel(MatchAgainstAreaModelView.class)
                .build());

        binding.list.setAdapter(adapter);
    }

    @Override
    protected void setupEvent() {
        //返回事件
        RxEvent.clicks(binding.bar.llBack).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object view) throws Exception {
                finish();
            }
        });
    }

    //接收刷新
    public void queryMyAgainstSuccess(List<MatchScheduleSearchVos> result) {
        // A fresh group list replaces the previous one on every result, so a repeated query
        // rebuilds the rows instead of adding to them.
        List<SimpleItemEntity> groupDatas = SimpleEntityCreator.create();
        adapter.setGroup(groupDatas);

        // The loop index i is also the group position given to addChild, which keeps each round's
        // children under its own row: the second round (i = 1) gets its matchups through
        // addChild(1, ...).
        for (int i = 0; i < result.size(); i++) {
            MatchScheduleSearchVos searchVos = result.get(i);
            //添加轮次
            SimpleEntityCreator.create(searchVos).setModelView(MatchAgainstRoundModeView.class).setFlag(0).attach(groupDatas);

            //编辑对阵（小组）
            List<SimpleItemEntity> group_0_datas = SimpleEntityCreator.create();

            //添加对阵（小组）
            for (MatchVsSearchVos vo : searchVos.getMatchVsSearchVos()) {

                // Each matchup in the round becomes one child row in that round's child list.
                SimpleEntityCreator.create(vo).setModelView(MatchAgainstAreaModelView.class).setFlag(1).attach(group_0_datas);

            }
            //绑定小组数据
            adapter.addChild(i, group_0_datas);

        }
        //全部完成之后，刷新数据
        adapter.notifyDataSetChanged();

        //判断是否有数据
        if (result.size() == 0) {
            // An empty list hides the list and shows the empty view, the same state noData sets,
            // so a success status with zero rounds looks like no data.
            binding.list.setVisibility(android.view.View.GONE);
            binding.empty.setVisibility(android.view.View.VISIBLE);
        } else {
            binding.list.setVisibility(android.view.View.VISIBLE);
            binding.empty.setVisibility(android.view.View.GONE);
        }
    }

    /**
     * The presenter calls this when the response status is not 1.
     */
    public void noData() {
        binding.list.setVisibility(android.view.View.GONE);
        binding.empty.setVisibility(android.view.View.VISIBLE);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The extra is read again on every resume, and a missing extra is passed on as null;
        // querying here reloads the matchups each time the screen returns to the foreground.
        String matchId = getIntent().getStringExtra("matchId");

        presenter.queryMyMatchAgainst(getToken(), matchId);
    }

}
