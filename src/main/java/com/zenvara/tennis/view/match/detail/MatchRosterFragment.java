/*
 * Shows a match's sign-up roster. It reads the match id from the arguments, asks the injected
 * presenter for the roster, and on success fills a count line and a five-column grid of teams. A
 * fixed header image opens a training detail screen.
 */
package com.zenvara.tennis.view.match.detail;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;

import com.zenvara.tennis.R;
import com.zenvara.tennis.databinding.FragmentMatchDetailRosterBinding;
import com.zenvara.tennis.di.components.DaggerMatchRosterComponent;
import com.zenvara.tennis.http.entity.MatchTeamVos;
import com.zenvara.tennis.http.entity.Matchteamsearchvo;
import com.zenvara.tennis.view.common.base.BaseFragment;
import com.zenvara.tennis.view.common.listhelper.SimpleEntityCreator;
import com.zenvara.tennis.view.common.listhelper.SimpleItemEntity;
import com.zenvara.tennis.view.common.listhelper.recycler.RecyclerModelFactory;
import com.zenvara.tennis.view.common.listhelper.recycler.SimpleRecyclerModelAdapter;
import com.zenvara.tennis.view.match.modeview.MatchRosterModelView;
import com.syvolio.man.ui.activity.TrainingDetailActivity;

import java.util.List;

import javax.inject.Inject;

/**
 * <pre>
 *     desc   : 赛事-报名名单Fragment
 * </pre>
 */
public class MatchRosterFragment extends BaseFragment implements MatchRosterContract.View {

    FragmentMatchDetailRosterBinding binding;
    SimpleRecyclerModelAdapter adapter;

    @Inject
    MatchRosterPresenter presenter;

    private String matchId;

    @Override
    protected void setupComponent() {
        DaggerMatchRosterComponent.builder()
                .matchRosterPresenterModule(new MatchRosterPresenterModule(this))
                .netComponent(getNetComponent())
                .build()
                .inject(this);
    }

    @Override
    protected void setupData() {
        // The "data" argument must be a SimpleItemEntity, and + "" turns its content into a
        // String.
        matchId = ((SimpleItemEntity) getArguments().getSerializable("data")).getContent() + "";
        presenter.queryRoster(matchId);

        // Loads a fixed image into ivQm, independent of the match.
        binding.ivQm.setTeachingPlanImg("http://qiniu.tennis-club.example/FsaOizW5Hfg6OBO2TmtOJYoZLZLj");
        binding.ivQm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                // The training id is a constant, so every match opens the same training detail
                // screen.
                bundle.putString("trainingID", "3276afbb66eb4f46979195a2ccdc11cc");
                startNewActivity(TrainingDetailActivity.class, bundle);
            }
        });
    }

    @Override
    protected void setupEvent() {

    }

    @Override
    protected View setupView() {
        binding = (FragmentMatchDetailRosterBinding) inflate(R.layout.fragment_match_detail_roster);
        adapter = new SimpleRecyclerModelAdapter(getContext(), new RecyclerModelFactory.Builder()
                .addModel(MatchRosterModelView.class)
                .build());
        // Five columns: a roster of 12 teams fills two full rows and two cells of a third.
        binding.list.setLayoutManager(new GridLayoutManager(getContext(), 5));
        binding.list.setAdapter(adapter);
        return binding.getRoot();
    }

    @Override
    public void queryRosterSuccess(Matchteamsearchvo roster) {
        // Formats the match_roster_count resource with the roster's own nowNum and maxNum, e.g. 8
        // and 16, not with the list size.
        binding.count.setText(getString(R.string.match_roster_count, roster.getNowNum(), roster.getMaxNum()));
        List<SimpleItemEntity> entities = SimpleEntityCreator.create();
        for (MatchTeamVos vo : roster.getMatchTeamVos()) {
            // Copies the roster-level person type onto each team before wrapping, so every item
            // carries it; this changes the objects from the response.
            vo.setPersonType(roster.getPersonType());
            SimpleEntityCreator.create(vo).setModelView(MatchRosterModelView.class).attach(entities);
        }
        adapter.handleModelList(entities);

        // An empty team list hides the grid, while the count line still shows.
        if (entities.size() > 0) {
            binding.list.setVisibility(View.VISIBLE);
        } else {
            binding.list.setVisibility(View.GONE);
        }

    }

    /**
     * 跳转界面
     *
     * @param clz 界面
     */
    protected void startNewActivity(Class<TrainingDetailActivity> clz, Bundle bundle) {
        // The bundle's keys, here trainingID, become extras of the intent.
        Intent intent = new Intent(getContext(), clz);
        intent.putExtras(bundle);
        startActivity(intent);
    }
}
