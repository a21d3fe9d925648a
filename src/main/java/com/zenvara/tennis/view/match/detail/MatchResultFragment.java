/*
 * Shows a match's results tab. It reads the match id from the fragment arguments, asks the
 * injected presenter for the match card and the team results, and fills the header, result list
 * and empty state from the callbacks. The two requests run independently, so their callbacks can
 * arrive in either order and both set the same visibility flags. The share icon opens a dialog
 * with a mini-program path and a web link, and it does nothing until the card info has loaded.
 */
package com.zenvara.tennis.view.match.detail;

import android.view.View;

import com.zenvara.eshow.util.ESStrUtil;
import com.zenvara.tennis.R;
import com.zenvara.tennis.app.TennisApplication;
import com.zenvara.tennis.coach.bean.SmallProgramBean;
import com.zenvara.tennis.coach.view.ShareSmallAndWebDialog;
import com.zenvara.tennis.databinding.FragmentMatchDetailResultBinding;
import com.zenvara.tennis.di.components.DaggerMatchResultComponent;
import com.zenvara.tennis.http.entity.MatchCardInfo;
import com.zenvara.tennis.http.entity.MatchTeamResultVos;
import com.zenvara.tennis.view.common.DisplayUtil;
import com.zenvara.tennis.view.common.base.BaseFragment;
import com.zenvara.tennis.view.common.listhelper.ModelFactory;
import com.zenvara.tennis.view.common.listhelper.SimpleEntityCreator;
import com.zenvara.tennis.view.common.listhelper.SimpleItemEntity;
import com.zenvara.tennis.view.common.listhelper.SimpleModelAdapter;
import com.zenvara.tennis.view.match.modeview.MatchResultModelView;
import com.syvolio.main.entity.ShareEntity;

import java.util.List;

import javax.inject.Inject;

/**
 * <pre>
 *     desc   : 赛事-成绩Fragment
 * </pre>
 */
public class MatchResultFragment extends BaseFragment implements MatchResultContract.View {

    /**
     * Set in setupView; every view callback writes through it, so callbacks must not arrive before
     * the layout is inflated.
     */
    private FragmentMatchDetailResultBinding binding;

    @Inject
    MatchResultPresenter presenter;

    /**
     * Built once in setupView and given a fresh entity list on each results callback.
     */
    private SimpleModelAdapter adapter;

    @Override
    protected void setupComponent() {
        // Builds the component with this fragment as the contract view and the shared network
        // component, then injects presenter; setupData depends on this having run.
        DaggerMatchResultComponent.builder()
                .matchResultPresenterModule(new MatchResultPresenterModule(this))
                .netComponent(getNetComponent())
                .build()
                .inject(this);
    }

    @Override
    protected void setupData() {
        // The "data" argument must be a SimpleItemEntity, and + "" turns its content into a
        // String. Missing arguments throw a NullPointerException, and an argument of another type
        // throws a ClassCastException.
        String matchId = (((SimpleItemEntity) getArguments().getSerializable("data")).getContent()) + "";

        presenter.queryMatchCardInfo(matchId);

        // Sent straight after the card query without waiting for it, so results may come back
        // first.
        presenter.queryMatchResult(matchId);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
    }

    @Override
    protected void setupEvent() {
        binding.ivShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The share icon becomes visible as soon as results arrive, even if the card query
                // has not answered or has failed, so a tap without card info is ignored.
                if (mCardInfo == null) {
                    return;
                }
                SmallProgramBean programBean = new SmallProgramBean();
                programBean.setTitle("在同分赛场，遇见更好的自己~");
                // For a card id of 17 the path becomes
                // match/pages/match-info/match-info?id=17&page=4; the web link below repeats the
                // same id and page.
                programBean.setPath("match/pages/match-info/match-info?id=" + mCardInfo.getId() + "&page=4");
                programBean.setUserName("MINI_PROGRAM_ID");
                programBean.setWebpageUrl("http://www.tennis-club.example");
                programBean.setImgurl("https://qiniu.tennis-club.example/matchResult.png");

                //生成分享小程序和通用连接分享参数
                ShareEntity entity = new ShareEntity();
                entity.setTitle(programBean.getTitle());
                // Prefixed with the application-wide static shareBaseUrl, so this link follows
                // whatever that value holds.
                entity.setWebpageUrl(TennisApplication.shareBaseUrl+ "match/match-info?id=" + mCardInfo.getId() + "&page=4");
                entity.setThumbData(programBean.getImgurl());
                entity.setShareType(3);
                entity.setScene(1);

                ShareSmallAndWebDialog dialog = new ShareSmallAndWebDialog(getActivity(), programBean, entity);
                dialog.show();
            }
        });
    }

    @Override
    protected View setupView() {
        binding = (FragmentMatchDetailResultBinding) inflate(R.layout.fragment_match_detail_result);
        // MatchResultModelView is the only registered type, and it matches the model view set on
        // each entity in queryMatchResultSuccess.
        adapter = new SimpleModelAdapter(getContext(), new ModelFactory.Builder()
                .addModel(MatchResultModelView.class)
                .build());
        binding.list.setAdapter(adapter);

        return binding.getRoot();
    }

    /**
     * Null until the card query succeeds; read by the share handler.
     */
    private MatchCardInfo mCardInfo;

    @Override
    public void queryMatchCardInfoSuccess(MatchCardInfo mCardInfo) {

        this.mCardInfo = mCardInfo;

        binding.tvMatchName.setText(mCardInfo.getTitle());

        // Maps the raw project type to a category label; an empty label hides the category text
        // rather than showing a blank field.
        String projectType = DisplayUtil.Transform.getMatchCategory(mCardInfo.getProjectType());

        if (ESStrUtil.isEmpty(projectType)) {
            binding.tvMatchCategory.setVisibility(View.GONE);
        } else {
            binding.tvMatchCategory.setVisibility(View.VISIBLE);
            binding.tvMatchCategory.setText(projectType);
        }
    }

    @Override
    public void queryMatchCardInfoFailed() {
        // A later results callback with at least one entry makes llData visible again, so the
        // final state depends on which callback runs last.
        binding.llData.setVisibility(View.GONE);
        binding.empty.setVisibility(View.VISIBLE);
    }

    @Override
    public void queryMatchResultSuccess(List<MatchTeamResultVos> matchTeamResultVos) {
        List<SimpleItemEntity> entities = SimpleEntityCreator.create();
        // Each result is wrapped in a SimpleItemEntity bound to MatchResultModelView; a null
        // result list throws here.
        for (MatchTeamResultVos results :
                matchTeamResultVos) {
            SimpleItemEntity entity = SimpleEntityCreator.create(results);
            entity.setModelView(MatchResultModelView.class).attach(entities);
        }
        adapter.handleModelList(entities);
        // With three results the data area and share icon show and the empty view hides. With none
        // the reverse happens, so a successful but empty response also shows the empty view.
        if (matchTeamResultVos.size() > 0) {
            binding.llData.setVisibility(View.VISIBLE);
            binding.empty.setVisibility(View.GONE);
            binding.ivShare.setVisibility(View.VISIBLE);
        } else {
            binding.llData.setVisibility(View.GONE);
            binding.empty.setVisibility(View.VISIBLE);
            binding.ivShare.setVisibility(View.GONE);
        }

    }
}
