/*
 * Shows a match's roster as a read-only five-column grid inside a detail page and opens the roster
 * management activity on request. setupData reads the match bean and a release flag from a
 * serialized SimpleItemEntity in the arguments. onResume queries the roster every time the
 * fragment returns, so removals made in the management activity show up on return. The isCreat
 * flag, set at the end of setupData, keeps setUserVisibleHint from touching the views before they
 * exist.
 */
package com.zenvara.tennis.view.mymatch.manager;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;

import com.zenvara.tennis.R;
import com.zenvara.tennis.coach.util.BasMesage;
import com.zenvara.tennis.databinding.FragmentMatchDetailRosterBinding;
import com.zenvara.tennis.di.components.DaggerMatchManagerRosterComponent;
import com.zenvara.tennis.http.entity.MatchTeamVos;
import com.zenvara.tennis.http.entity.Matchteamsearchvo;
import com.zenvara.tennis.http.entity.MineMatchSearchVosBean;
import com.zenvara.tennis.util.tool.LogUtils;
import com.zenvara.tennis.util.tool.RxEvent;
import com.zenvara.tennis.view.common.base.BaseFragment;
import com.zenvara.tennis.view.common.listhelper.SimpleEntityCreator;
import com.zenvara.tennis.view.common.listhelper.SimpleItemEntity;
import com.zenvara.tennis.view.common.listhelper.recycler.RecyclerModelFactory;
import com.zenvara.tennis.view.common.listhelper.recycler.SimpleRecyclerModelAdapter;
import com.zenvara.tennis.view.match.modeview.MatchRosterModelView;
import com.syvolio.man.ui.activity.TrainingDetailActivity;

import io.reactivex.functions.Consumer;

import java.util.List;

import javax.inject.Inject;

public class MatchManagerRosterFragment extends BaseFragment implements MatchManagerRosterContract.View {

    FragmentMatchDetailRosterBinding binding;
    private RecyclerModelFactory recyclerModelFactory;
    @Inject
    MatchManagerRosterPresenter presenter;
    SimpleRecyclerModelAdapter adapter;
    /**
     * Comes from the entity's extra data; it decides whether the button row shows, and each tile
     * receives it as the "isRelease" attribute.
     */
    private boolean isRelease = false;
    private MineMatchSearchVosBean matchDataInfo = null;
    /**
     * Stays false until setupData has the binding and match ready; setUserVisibleHint checks it.
     */
    boolean isCreat = false;

    @Override
    protected void setupComponent() {
        DaggerMatchManagerRosterComponent.builder()
                .matchManagerRosterPresenterModule(new MatchManagerRosterPresenterModule(this))
                .netComponent(getNetComponent())
                .build().inject(this);
    }

    @Override
    protected void setupData() {
        // The arguments must hold a "data" entity whose content is the match bean and whose extra
        // data is a Boolean; a null extra throws when unboxed to boolean.
        SimpleItemEntity itemEntity = (SimpleItemEntity) getArguments().getSerializable("data");
        matchDataInfo = (MineMatchSearchVosBean) itemEntity.getContent();
        isRelease = (boolean) itemEntity.getExtraData();
        if (matchDataInfo == null) {
            return;
        }

        // The button row is made visible only when the flag is set and the match state is 1 or 2;
        // in every other case the layout's own visibility is kept.
        if (isRelease) {
            if (matchDataInfo.getMatchState() == 1 || matchDataInfo.getMatchState() == 2) {
                binding.llBtn.setVisibility(View.VISIBLE);
            }
        }
        isCreat=true;


        // The image and the training id sent on tap are constants and do not depend on the match.
        binding.ivQm.setTeachingPlanImg("http://images.example/FsaOizW5Hfg6OBO2TmtOJYoZLZLj");
        binding.ivQm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putString("trainingID","3276afbb66eb4f46979195a2ccdc11cc");
                startNewActivity(TrainingDetailActivity.class,bundle);
            }
        });
    }

    @Override
    protected void setupEvent() {
        RxEvent.clicks(binding.managerRoster).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                // Hands the same match bean to the management activity, which reads it back from
                // the "MatchDataInfo" extra.
                Intent intent = new Intent(getContext(), MatchManagerRosterActivity.class);
                intent.putExtra("MatchDataInfo", matchDataInfo);
                startActivity(intent);
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // matchDataInfo is null until setupData has set it, so an early resume or a missing bean
        // skips the query.
        if (matchDataInfo == null) {
            return;
        }
        String matchId = matchDataInfo.getId() + "";
        presenter.queryRoster(matchId);
    }

    @Override
    protected View setupView() {
        binding = (FragmentMatchDetailRosterBinding) inflate(R.layout.fragment_match_detail_roster);
        recyclerModelFactory = new RecyclerModelFactory.Builder()
                .addModel(MatchRosterModelView.class)
                .build();
        adapter = new SimpleRecyclerModelAdapter(getContext(), recyclerModelFactory);
        binding.list.setLayoutManager(new GridLayoutManager(getContext(), 5));
        binding.list.setAdapter(adapter);
        return binding.getRoot();
    }

    @Override
    public void queryRosterSuccess(Matchteamsearchvo resut) {
        binding.count.setText(getString(R.string.match_roster_count, resut.getNowNum(), resut.getMaxNum()));
        List<MatchTeamVos> info = resut.getMatchTeamVos();
        List<SimpleItemEntity> entities = SimpleEntityCreator.create();
        for (MatchTeamVos data : info) {
            // Copies the response's person type onto each team so that each tile can read it.
            data.setPersonType(resut.getPersonType());
            SimpleEntityCreator.create(data)
                    .setModelView(MatchRosterModelView.class)
                    .addAttr("isRelease", isRelease)
                    .attach(entities);
        }
        // Keeps no copy of the roster; each result rebuilds the grid straight from the response.
        adapter.handleModelList(entities);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void delRosterSuccess() {

    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        //注意判断，否则fragment在onCreateView之前调用会出现空指针
        if (!isCreat) {
            // Only logs and returns, leaving the button row untouched until setupData has run.
            LogUtils.e(getClass().getName(),"这是初始化数据");
            return;
        }

        //状态动态改变
        if (BasMesage.matchState == 6) {
            binding.llBtn.setVisibility(View.GONE);
        }
    }

    /**
     * Copies the given bundle into the intent extras and starts the target activity.
     */
    protected void startNewActivity(Class<TrainingDetailActivity> cls, Bundle bdPut) {
        Intent intent = new Intent(getContext(), cls);
        Bundle bd = bdPut;
        intent.putExtras(bd);
        startActivity(intent);
    }
}
