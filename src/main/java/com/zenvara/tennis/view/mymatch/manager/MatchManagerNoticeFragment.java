/*
 * Shows the match notice tab: a picture or video header card above a list of labelled match
 * details. setupData reads the tab arguments and starts two independent queries, for the notice
 * and for the card info. Their replies can arrive in either order. Each callback stores its own
 * result, and the list and header are filled only once both results are present, so the fill
 * happens in whichever callback arrives second. The share icon builds a mini-program share from
 * the card image once card info has arrived.
 */
package com.zenvara.tennis.view.mymatch.manager;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.zenvara.tennis.R;
import com.zenvara.tennis.adapter.NoticeListAdapter;
import com.zenvara.tennis.coach.bean.Photos;
import com.zenvara.tennis.coach.bean.SmallProgramBean;
import com.zenvara.tennis.coach.fragment.PhotoFragment;
import com.zenvara.tennis.coach.fragment.PlayVideoFragment;
import com.zenvara.tennis.coach.util.BasMesage;
import com.zenvara.tennis.coach.util.TypeUtils;
import com.zenvara.tennis.coach.view.ShareSmallDialog;
import com.zenvara.tennis.coach.weight.divider.NoticeListDecoration;
import com.zenvara.tennis.databinding.FragmentMatchmanagerDetailNoticeBinding;
import com.zenvara.tennis.di.components.DaggerMatchManagerNoticeComponent;
import com.zenvara.tennis.http.entity.MatchCardInfo;
import com.zenvara.tennis.http.entity.MatchNoticeVo;
import com.zenvara.tennis.http.entity.MineMatchSearchVosBean;
import com.zenvara.tennis.view.common.DisplayUtil;
import com.zenvara.tennis.view.common.base.BaseFragment;
import com.zenvara.tennis.view.common.listhelper.SimpleItemEntity;

import java.util.ArrayList;
import java.util.LinkedHashMap;

import javax.inject.Inject;

public class MatchManagerNoticeFragment extends BaseFragment implements MatchManagerNoticeContract.View {

    private FragmentMatchmanagerDetailNoticeBinding binding;
    @Inject
    MatchManagerNoticePresenter presenter;
    private MineMatchSearchVosBean matchDataInfo = null;
    private boolean isRelease;
    private NoticeListAdapter mNoticeAdapter;
    /**
     * The adapter holds this same map. Insertion order sets the row order, and putting a label
     * that already exists overwrites its row instead of adding a new one.
     */
    private LinkedHashMap<String, String> noticeContentMap = new LinkedHashMap<>();
    private PlayVideoFragment videoFragment;
    private MatchCardInfo mCardInfo;
    /**
     * Set by the host activity; it reaches the adapter only if it is set before setupData creates
     * the adapter.
     */
    private View.OnClickListener mOnClickListener;

    public void setOnClickListener(View.OnClickListener onClickListener) {
        this.mOnClickListener = onClickListener;
    }

    @Override
    protected void setupComponent() {
        // The module receives this fragment as the presenter's view, so replies come back to the
        // callbacks below.
        DaggerMatchManagerNoticeComponent.builder()
                .matchManagerNoticePresenterModule(new MatchManagerNoticePresenterModule(this))
                .netComponent(getNetComponent())
                .build()
                .inject(this);
    }

    @Override
    protected void setupData() {
        binding.cvMatchNotice.getViewTreeObserver()
                .addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                    }
                });
        binding.rlNoticeList.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.rlNoticeList.addItemDecoration(new NoticeListDecoration(1));

        mNoticeAdapter = new NoticeListAdapter(noticeContentMap, mOnClickListener);
        binding.rlNoticeList.setAdapter(mNoticeAdapter);


        // Expects a SimpleItemEntity under "data" whose content is the match bean and whose extra
        // data is a Boolean.
        Bundle bundle = getArguments();
        SimpleItemEntity serializable = (SimpleItemEntity) bundle.getSerializable("data");
        matchDataInfo = (MineMatchSearchVosBean) serializable.getContent();
        isRelease = (Boolean) serializable.getExtraData();
        // Without match info, no query is made and the submit button keeps its layout visibility.
        if (matchDataInfo == null) return;
        // Stores the state in a static field that other classes can read.
        BasMesage.matchState = matchDataInfo.getMatchState();
        String matchId = "" + matchDataInfo.getId();
        presenter.queryNotice(matchId);
        presenter.queryMatchCardInfo(matchId);
        binding.submit.setVisibility(View.GONE);
        isCreate = true;
    }

    @Override
    protected void setupEvent() {
        binding.ivShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The share icon does nothing until the card info reply has arrived.
                if (mCardInfo == null)
                    return;

                String img = "";
                // A dialog is shown only when the image path contains "matchImg". The checks run
                // in order, so "matchImg12" picks share image 1 because it also contains
                // "matchImg1". Any other "matchImg" path falls through to image 5.
                if (mCardInfo.getImg().contains("matchImg")) {
                    img = mCardInfo.getImg().contains("matchImg1") ? "https://images.example/matchShare1.png" :
                            mCardInfo.getImg().contains("matchImg2") ? "https://images.example/matchShare2.png" :
                                    mCardInfo.getImg().contains("matchImg3") ? "https://images.example/matchShare3.png" :
                                            mCardInfo.getImg().contains("matchImg4") ? "https://images.example/matchShare4.png" :
                                                    "https://images.example/matchShare5.png";
                    SmallProgramBean bean = new SmallProgramBean();
                    bean.setTitle("一起参加网球班同分赛吧！");

                    // The mini-program page receives the match id as its id query parameter.
                    bean.setPath("match/pages/match-info/match-info?id=" + matchDataInfo.getId());
                    bean.setUserName("YOUR_MINI_PROGRAM_ID");
                    bean.setWebpageUrl("http://www.app.example");
                    bean.setImgurl(img);

                    new ShareSmallDialog(getContext(), bean).show();
                }
            }
        });
    }

    @Override
    protected View setupView() {
        binding = inflate(R.layout.fragment_matchmanager_detail_notice);
        return binding.getRoot();
    }

    @Override
    public void queryNoticeSuccess(MatchNoticeVo noticeVo) {
        // Setting the binding model also records that the notice has arrived, which
        // queryMatchCardInfoSuccess checks.
        binding.setModel(noticeVo);
        if (mCardInfo != null) {
            updateInfo(noticeVo);
            updateTopData(mCardInfo);
        }
    }

    /**
     * Fills the title and category, then eight label/value rows. Rounds is converted with
     * String.valueOf. The last row is fixed text rather than data from the notice.
     */
    private void updateInfo(MatchNoticeVo noticeVo) {
        binding.tvMatchName.setText(noticeVo.getTitle());
        binding.tvMatchCategory.setText(TypeUtils.INSTANCE.findFightingByType(
                String.valueOf(noticeVo.getProjectType())
        ));


        noticeContentMap.put(getResources().getString(R.string.match_city),
                noticeVo.getCityName());

        noticeContentMap.put(getResources().getString(R.string._label_register_deadline),
                noticeVo.getSignupEndTime());

        noticeContentMap.put(getResources().getString(R.string.opening_time),
                noticeVo.getDateTime());

        noticeContentMap.put(getResources().getString(R.string.match_address),
                noticeVo.getAddress());

        noticeContentMap.put(getResources().getString(R.string.match_host),
                noticeVo.getName());

        noticeContentMap.put(getResources().getString(R.string.min_number_of_matches_per_person),
                String.valueOf(noticeVo.rounds));

        noticeContentMap.put(getResources().getString(R.string.register_requirements),
                TypeUtils.INSTANCE.findPersonType(noticeVo.getPersonType()));

        noticeContentMap.put(getResources().getString(R.string.match_methods),
                getResources().getString(R.string.see_announcement_for_details));

        // The map was changed in place, so the adapter must be told to redraw.
        mNoticeAdapter.notifyDataSetChanged();
    }

    @Override
    public void queryMatchCardInfoSuccess(MatchCardInfo cardInfo) {
        mCardInfo = cardInfo;
        // If the card info arrives first, nothing is drawn until the notice reply triggers the
        // update.
        if (binding.getModel() != null) {
            updateInfo(binding.getModel());
            updateTopData(cardInfo);
        }
    }

    private void updateTopData(MatchCardInfo cardInfo) {
        // imgType "1" gives a picture header and "2" a video header; any other value leaves the
        // header card unchanged.
        switch (cardInfo.imgType) {
            case "1":
                // picture header
                final FrameLayout.LayoutParams layoutParams1 = (FrameLayout.LayoutParams) binding.cvMatchNotice.getLayoutParams();
                // The height keeps a 686:322 ratio with integer division: a width of 1080 gives
                // 347760 / 686 = 506. If the card has not been laid out yet, its width is 0 and so
                // is the height.
                layoutParams1.height = binding.cvMatchNotice.getWidth() * 322 / 686;
                binding.cvMatchNotice.setLayoutParams(layoutParams1);
                String state = DisplayUtil.Transform.getMatchState(cardInfo.getState());
                ArrayList<String> images = new ArrayList<>();
                images.add(cardInfo.getImg());
                // Reads the issue state from the binding model, which both callers have already
                // checked is non-null.
                Photos bean = new Photos(images, state, binding.getModel().getIssueState());
                getChildFragmentManager().beginTransaction().add(R.id.rlMatchManagerNoticeContainer, PhotoFragment.Companion.newInstance(bean)).commit();
                break;
            case "2":
                // video header
                final FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) binding.cvMatchNotice.getLayoutParams();
                // Uses a taller 686:400 ratio for video: a width of 686 gives 400.
                layoutParams.height = binding.cvMatchNotice.getWidth() * 400 / 686;
                binding.cvMatchNotice.setLayoutParams(layoutParams);

                // The video fragment is created once and reused. The "video" tag lookup shows an
                // already added instance instead of adding a second one.
                if (videoFragment == null) {
                    videoFragment = PlayVideoFragment.Companion.newInstance(cardInfo.getImg());
                }
                Fragment fragment = getChildFragmentManager().findFragmentByTag("video");
                if (fragment != null) {
                    getChildFragmentManager().beginTransaction().show(fragment).commit();
                } else {
                    getChildFragmentManager().beginTransaction().add(R.id.rlMatchManagerNoticeContainer, videoFragment, "video").commit();
                }
                break;
        }
    }

    boolean isCreate = false;

    /**
     * Closes the host activity; the fragment's context is cast to an Activity for this.
     */
    @Override
    public void startMatchSuccess() {
        ((Activity) getContext()).finish();
    }

    @Override
    public void cacelParticipationSuccess() {
        ((Activity) getContext()).finish();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Forwards tab visibility to the video player, but only once the video header has been
        // created.
        if (videoFragment != null) {
            videoFragment.setUserVisible(isVisibleToUser);
        }
    }
}
