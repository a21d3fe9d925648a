/*
 * Shows the signup details of one match team: the team id comes from the launching intent, the
 * injected presenter fetches the team, and getInfoSuccess fills the name, a circular avatar and a
 * list of member rows. Dagger wires the presenter with this activity as its view in
 * setupComponent, and initData relies on that presenter being set when it calls getInfo. Each
 * member becomes a SimpleItemEntity shown by MatchRosterInfoModelView inside the shared
 * SimpleModelAdapter.
 */
package com.zenvara.tennis.view.match;

import android.view.View;

import com.zenvara.tennis.R;
import com.zenvara.tennis.coach.util.GlideUtils;
import com.zenvara.tennis.databinding.ActivityMatchDetailRosterInfoBinding;
import com.zenvara.tennis.di.components.DaggerMatchRosterInfoComponent;
import com.zenvara.tennis.di.modules.MatchRosterInfoPresenterModule;
import com.zenvara.tennis.http.entity.MatchTeamViewResult;
import com.zenvara.tennis.util.tool.RxEvent;
import com.zenvara.tennis.view.common.base.BaseBindingActivity;
import com.zenvara.tennis.view.common.listhelper.ModelFactory;
import com.zenvara.tennis.view.common.listhelper.SimpleEntityCreator;
import com.zenvara.tennis.view.common.listhelper.SimpleItemEntity;
import com.zenvara.tennis.view.common.listhelper.SimpleModelAdapter;
import com.zenvara.tennis.view.match.modeview.MatchRosterInfoModelView;

import io.reactivex.functions.Consumer;

import java.util.List;

import javax.inject.Inject;

public class MatchRosterInfoActivity extends BaseBindingActivity implements MatchRosterInfoContract.View {

    ActivityMatchDetailRosterInfoBinding binding;
    SimpleModelAdapter adapter;
    @Inject
    MatchRosterInfoPresenter presenter;

    /**
     * Starts empty but is overwritten by the intent extra, which is null if the caller did not put
     * "teamId".
     */
    private String teamId="";

    @Override
    protected void setupComponent() {
        DaggerMatchRosterInfoComponent.builder()
                .matchRosterInfoPresenterModule(new MatchRosterInfoPresenterModule(this))
                .netComponent(getNetComponent())
                .build()
                .inject(this);
    }

    @Override
    protected void setupData() {

    }

    @Override
    protected void initData() {
        teamId=getIntent().getStringExtra("teamId");
        presenter.getInfo(teamId);
    }

    @Override
    protected void setupView() {
        binding=setContentBindingView(R.layout.activity_match_detail_roster_info);
        binding.bar.tvTitle.setText("报名详情");
        binding.bar.llBack.setVisibility(View.VISIBLE);
        // Only MatchRosterInfoModelView is registered, the single row type each member entity is
        // bound to in getInfoSuccess.
        adapter=new SimpleModelAdapter(mContext,new ModelFactory.Builder()
                .addModel(MatchRosterInfoModelView.class)
                .build());
        binding.list.setAdapter(adapter);
    }

    @Override
    protected void setupEvent() {
        // Tapping the back area in the bar closes this screen.
        RxEvent.clicks(binding.bar.llBack).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                finish();
            }
        });
    }

    @Override
    public void getInfoSuccess(MatchTeamViewResult.MatchteamviewvoBean bean) {
        binding.tvName.setText(bean.getName());
        GlideUtils.setImgCricle(this,bean.getPhoto(),binding.ivIcon);
        // Starts a fresh list; each attach call appends one member entity, and the whole list is
        // then handed to the adapter.
        List<SimpleItemEntity> list=SimpleEntityCreator.create();
        for(MatchTeamViewResult.MatchteamviewvoBean.MatchUserVosBean userVo:bean.getMatchUserVos()){
            SimpleEntityCreator.create(userVo)
                    .setModelView(MatchRosterInfoModelView.class)
                    .attach(list);
        }
        adapter.handleModelList(list);
    }
}
