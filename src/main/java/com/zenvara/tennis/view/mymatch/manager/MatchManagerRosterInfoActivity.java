/*
 * Shows one team's entry details: the team name, a circular photo and a list of its members.
 * initData reads the "teamId" extra and asks the presenter for the team. getInfoSuccess fills the
 * header and rebuilds the member list from the result. setupData does nothing, so initData is the
 * only place a load starts, and the binding from setupView must exist before the result arrives.
 */
package com.zenvara.tennis.view.mymatch.manager;

import android.view.View;

import com.zenvara.tennis.R;
import com.zenvara.tennis.coach.util.GlideUtils;
import com.zenvara.tennis.databinding.ActivityMatchDetailRosterInfoBinding;
import com.zenvara.tennis.di.components.DaggerMatchManagerRosterInfoComponent;
import com.zenvara.tennis.di.modules.MatchManagerRosterInfoPresenterModule;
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

public class MatchManagerRosterInfoActivity extends BaseBindingActivity implements MatchManagerRosterInfoContract.View {
    ActivityMatchDetailRosterInfoBinding binding;

    @Inject
    MatchManagerRosterInfoPresenter presenter;
    SimpleModelAdapter adapter;
    /**
     * Empty until initData runs; if the extra is missing, getStringExtra returns null and null
     * becomes the query id.
     */
    private String teamId = "";

    @Override
    protected void setupComponent() {
        // Injects the info presenter, built around this view and the shared net component.
        DaggerMatchManagerRosterInfoComponent.builder()
                .matchManagerRosterInfoPresenterModule(new MatchManagerRosterInfoPresenterModule(this))
                .netComponent(getNetComponent())
                .build()
                .inject(this);
    }

    @Override
    protected void setupData() {
    }

    @Override
    protected void initData() {
        teamId = getIntent().getStringExtra("teamId");
        presenter.getInfo(teamId);
    }

    @Override
    protected void setupView() {
        binding = (ActivityMatchDetailRosterInfoBinding) setContentBindingView(R.layout.activity_match_detail_roster_info);
        binding.bar.tvTitle.setText("参赛详情");
        binding.bar.llBack.setVisibility(View.VISIBLE);

        // A plain list adapter rather than the grid's recycler adapter, with one row for each
        // member.
        adapter = new SimpleModelAdapter(mContext, new ModelFactory.Builder()
                .addModel(MatchRosterInfoModelView.class)
                .build());
        binding.list.setAdapter(adapter);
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
    public void getInfoSuccess(MatchTeamViewResult.MatchteamviewvoBean resut) {
        binding.tvName.setText(resut.getName());
        // Loads the photo, cropped to a circle, into the header icon.
        GlideUtils.setImgCricle(this, resut.getPhoto(), binding.ivIcon);

        List<SimpleItemEntity> entities = SimpleEntityCreator.create();
        // An empty member list gives an empty list, while the header is still filled.
        for (MatchTeamViewResult.MatchteamviewvoBean.MatchUserVosBean data : resut.getMatchUserVos()) {
            SimpleEntityCreator.create(data)
                    .setModelView(MatchRosterInfoModelView.class)
                    .attach(entities);
        }
        // Replaces the list contents, so a repeated load does not stack rows.
        adapter.handleModelList(entities);
    }

}
