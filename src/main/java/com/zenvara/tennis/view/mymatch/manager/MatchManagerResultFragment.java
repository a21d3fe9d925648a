/*
 * Shows a match's published results. It reads the match from its arguments and asks the presenter
 * for the card info and the result list. It then fills the header, the list and the empty state as
 * each answer arrives. The two requests run independently, so the header and the list may update
 * in either order. The share button does something only after card info has been stored in
 * mCardInfo.
 */
package com.zenvara.tennis.view.mymatch.manager;

import android.view.View;

import com.zenvara.tennis.R;
import com.zenvara.tennis.coach.bean.SmallProgramBean;
import com.zenvara.tennis.coach.fragment.PlayVideoFragment;
import com.zenvara.tennis.coach.util.TypeUtils;
import com.zenvara.tennis.coach.view.ShareSmallDialog;
import com.zenvara.tennis.databinding.FragmentMatchDetailResultBinding;
import com.zenvara.tennis.di.components.DaggerMatchManagerResultComponent;
import com.zenvara.tennis.http.entity.MatchCardInfo;
import com.zenvara.tennis.http.entity.MatchTeamResultVos;
import com.zenvara.tennis.http.entity.MineMatchSearchVosBean;
import com.zenvara.tennis.util.tool.BusMessage;
import com.zenvara.tennis.view.common.base.BaseFragment;
import com.zenvara.tennis.view.common.listhelper.ModelFactory;
import com.zenvara.tennis.view.common.listhelper.SimpleEntityCreator;
import com.zenvara.tennis.view.common.listhelper.SimpleItemEntity;
import com.zenvara.tennis.view.common.listhelper.SimpleModelAdapter;
import com.zenvara.tennis.view.match.modeview.MatchResultModelView;

import java.util.List;

import javax.inject.Inject;

/**
 * 教练赛事管理-成绩公布
 */
public class MatchManagerResultFragment extends BaseFragment implements MatchManagerResultContract.View {
    private FragmentMatchDetailResultBinding binding;
    private boolean isRelease = true;
    private MineMatchSearchVosBean matchDataInfo = null;
    String matchId = "";

    private SimpleModelAdapter adapter;

    @Inject
    MatchManagerResultPresenter presenter;
    /**
     * Set by queryMatchCardInfoSuccess and null until then, which makes the share button do
     * nothing.
     */
    MatchCardInfo mCardInfo;
    private PlayVideoFragment videoFragment;

    @Override
    public void onMsgEvent(BusMessage busMessage) {

    }

    @Override
    protected void setupComponent() {
        // Builds the injection graph with this fragment as the view, so the presenter injected
        // here calls back into this fragment.
        DaggerMatchManagerResultComponent.builder()
                .matchManagerResultPresenterModule(new MatchManagerResultPresenterModule(this))
                .netComponent(getNetComponent()).build().inject(this);
    }

    @Override
    protected void setupData() {
        // The arguments must hold a SimpleItemEntity under "data" whose extra data is a Boolean; a
        // missing or null extra fails on the unboxing cast.
        SimpleItemEntity entity = (SimpleItemEntity) getArguments().getSerializable("data");
        matchDataInfo = (MineMatchSearchVosBean) entity.getContent();
        isRelease = (boolean) entity.getExtraData();
        // Without a match there is no id, so neither request is sent and the screen keeps its
        // initial state.
        if (matchDataInfo == null) return;
        matchId = "" + matchDataInfo.getId();
        presenter.queryMatchCardInfo(matchId);
        presenter.queryMatchResult(matchId);
    }

    @Override
    protected void setupEvent() {
        // This dereferences binding, so setupView must already have run.
        binding.ivShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mCardInfo == null) return;
                SmallProgramBean bean = new SmallProgramBean();
                bean.setTitle("在同分赛场，遇见更好的自己~");
                bean.setPath("match/pages/match-info/match-info?id=" + mCardInfo.getId()+"&page=4");
                bean.setUserName("MINI_PROGRAM_ID_PLACEHOLDER");
                bean.setWebpageUrl("http://www.matchapp.example");
                bean.setImgurl("https://img.matchapp.example/matchResult.png");
                new ShareSmallDialog(getContext(),bean).show();
            }
        });
    }

    @Override
    protected View setupView() {
        binding = (FragmentMatchDetailResultBinding) inflate(R.layout.fragment_match_detail_result);
        // The adapter knows only MatchResultModelView, the single row type used when results
        // arrive.
        adapter = new SimpleModelAdapter(getContext(),
                new ModelFactory.Builder()
                        .addModel(MatchResultModelView.class)
                        .build());
        binding.list.setAdapter(adapter);
        return binding.getRoot();
    }

    @Override
    public void queryMatchCardInfoSuccess(MatchCardInfo matchCardInfo) {
        mCardInfo = matchCardInfo;
        binding.tvMatchName.setText(matchCardInfo.getTitle());
        binding.tvMatchCategory.setText(TypeUtils.INSTANCE.findFightingByType(String.valueOf(matchCardInfo.getProjectType())));
    }

    @Override
    public void queryMatchResultSuccess(List<MatchTeamResultVos> list) {
        // Each result becomes one row bound to MatchResultModelView, and the whole list replaces
        // the adapter's contents in one call.
        List<SimpleItemEntity> records = SimpleEntityCreator.create();
        for (MatchTeamResultVos bean:list) {
            SimpleEntityCreator.create(bean).setModelView(MatchResultModelView.class).attach(records);
        }
        adapter.handleModelList(records);
        // An empty list hides the data area and the share button and shows the empty view; any
        // result shows the list and lets the user share.
        if (list.size()>0){
            binding.llData.setVisibility(View.VISIBLE);
            binding.empty.setVisibility(View.GONE);
            binding.ivShare.setVisibility(View.VISIBLE);
        }else {
            binding.llData.setVisibility(View.GONE);
            binding.empty.setVisibility(View.VISIBLE);
            binding.ivShare.setVisibility(View.GONE);
        }
    }

    @Override
    public void noData() {

        // Leaves the share button's visibility unchanged, unlike the empty branch of
        // queryMatchResultSuccess.
        binding.llData.setVisibility(View.GONE);
        binding.empty.setVisibility(View.VISIBLE);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Forwards the visibility hint only when a video fragment has been set.
        if(videoFragment!=null){
            videoFragment.setUserVisible(isVisibleToUser);
        }
    }
}
