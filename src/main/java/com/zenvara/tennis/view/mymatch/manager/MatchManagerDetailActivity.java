/*
 * Runs the match-management screen as a tabbed pager of six fragments. All but the album tab
 * receive the MineMatchSearchVosBean and the release flag read from the launching Intent. initData
 * must run before setupModelFactory and setupView, because both read matchDataInfo or isRelease.
 * setupData sends two share queries and two notice-presenter queries. Their callbacks fill the two
 * static share beans, which onDestroy clears, and switch the album tab's add-image control on or
 * off. Tab positions are fixed by the order in which the fragments are added, and several lines
 * rely on those positions.
 */
package com.zenvara.tennis.view.mymatch.manager;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.zenvara.eshow.util.ESStrUtil;
import com.zenvara.tennis.R;
import com.zenvara.tennis.coach.activity.WebWhiteTitleActivity;
import com.zenvara.tennis.coach.bean.ShareBean;
import com.zenvara.tennis.coach.bean.ShareDetailsBean;
import com.zenvara.tennis.coach.fragment.NewMatchAgainstManagerFragment;
import com.zenvara.tennis.coach.interator.ShareInterator;
import com.zenvara.tennis.coach.pressenter.SharePressenter;
import com.zenvara.tennis.databinding.ActivityCommonIndicatorPagerBinding;
import com.zenvara.tennis.http.entity.MatchCardInfo;
import com.zenvara.tennis.http.entity.MatchNoticeVo;
import com.zenvara.tennis.http.entity.MineMatchSearchVosBean;
import com.zenvara.tennis.util.tool.LogUtils;
import com.zenvara.tennis.util.tool.RxEvent;
import com.zenvara.tennis.util.tool.StartActivityUtil;
import com.zenvara.tennis.view.common.CommonIndicatorPagerActivity;
import com.zenvara.tennis.view.common.listhelper.SimpleItemEntity;
import com.zenvara.tennis.view.common.listhelper.pager.FragmentPagerModelFactory;
import com.zenvara.tennis.view.match.detail.MatchAlbumFragment;
import com.zenvara.tennis.view.match.detail.MatchNoticeContract;
import com.zenvara.tennis.view.match.detail.MatchNoticePresenter;

import io.reactivex.functions.Consumer;

public class MatchManagerDetailActivity extends CommonIndicatorPagerActivity
        implements ShareInterator.View, MatchNoticeContract.View {

    ActivityCommonIndicatorPagerBinding binding;
    SharePressenter sharePressenter;
    MatchNoticePresenter mCardInfoPresenter;
    /**
     * Starts true but is always overwritten in initData, where a missing extra gives false.
     */
    private boolean isRelease = true;
    private MineMatchSearchVosBean matchDataInfo = null;
    /**
     * Tab selected in setupData; 0 is the first (notice) tab.
     */
    int index = 0;
    MatchCardInfo mCardInfo;
    /**
     * Updated by queryNoticeSuccess; it still holds false when setupModelFactory runs unless the
     * notice reply has already arrived.
     */
    private boolean showAlbumCam;

    @Override
    protected void setupModelFactory(FragmentPagerModelFactory modelFactory) {
        // Assigns the static LogUtils.TAG, so log lines from every class written after this point
        // use this tag.
        LogUtils.TAG = "对阵";
        // Tab order sets the indices used below: 0 notice, 1 roster, 2 announcement, 3 draw, 4
        // results, 5 album.
        modelFactory.addFragment(MatchManagerNoticeFragment.class, new SimpleItemEntity()
                .setTitle("须知")
                .setContent(matchDataInfo)
                .setExtraData(isRelease));

        modelFactory.addFragment(MatchManagerRosterFragment.class, new SimpleItemEntity()
                .setTitle("名册")
                .setContent(matchDataInfo)
                .setExtraData(isRelease));
        modelFactory.addFragment(MatchManagerAnnouncementFragment.class, new SimpleItemEntity()
                .setTitle("公告")
                .setContent(matchDataInfo)
                .setExtraData(isRelease));
        modelFactory.addFragment(NewMatchAgainstManagerFragment.class, new SimpleItemEntity()
                .setTitle("对阵")
                .setContent(matchDataInfo)
                .setExtraData(isRelease));
        modelFactory.addFragment(MatchManagerResultFragment.class, new SimpleItemEntity()
                .setTitle("赛果")
                .setContent(matchDataInfo)
                .setExtraData(isRelease));
        // The album tab receives only the match id plus a canSaveMatchPhoto attribute of false,
        // not the whole bean, so matchDataInfo must already be non-null here.
        modelFactory.addFragment(MatchAlbumFragment.class, new SimpleItemEntity()
                .setTitle("相册")
                .setContent(matchDataInfo.getId())
                .addAttr("canSaveMatchPhoto" , false));

        // getItem(5) must be the album tab; adding or reordering tabs above breaks this cast and
        // the one in queryNoticeSuccess.
        MatchAlbumFragment albumFragment = (MatchAlbumFragment) modelFactory.getItem(5);
        albumFragment.setShowAddImg(showAlbumCam);

        ((MatchManagerNoticeFragment) modelFactory.getItem(0)).setOnClickListener(v -> {
            viewPager.setCurrentItem(2);
        });
    }

    @Override
    protected void initData() {
        isRelease = getIntent().getBooleanExtra("IsRelease", false);
        index = getIntent().getIntExtra("index", 0);
        // Yields null when the extra is absent; every later matchDataInfo.getId() call depends on
        // it being present.
        matchDataInfo = (MineMatchSearchVosBean) getIntent().getSerializableExtra("MatchDataInfo");

        sharePressenter = new SharePressenter(this);
        mCardInfoPresenter = new MatchNoticePresenter(this);
    }

    @Override
    protected void setupData() {
        // Both queries report back through queryShareBeanSuccess, which tells them apart by the
        // second argument. "MyHalvedMatch" fills joinShareBean, and the empty tag fills
        // matchResultBean.
        sharePressenter.queryShareBean(matchDataInfo.getId(), "MyHalvedMatch");
        sharePressenter.queryShareBean(matchDataInfo.getId(), "");
        viewPager.setCurrentItem(index);
        // A missing or empty token is sent as "" rather than null.
        mCardInfoPresenter.queryNotice(matchDataInfo.getId(), TextUtils.isEmpty(getToken()) ? "":getToken());
        mCardInfoPresenter.queryMatchCardInfo(matchDataInfo.getId());
    }

    @Override
    protected void setupComponent() {
    }

    @Override
    protected void setupView() {
        binding = setContentBindingView(R.layout.activity_common_indicator_pager);
        binding.bar.llBack.setVisibility(View.VISIBLE);
        setupTabPager(binding.indicator, binding.pager);

        binding.bar.tvTitle.setText("比赛管理");
        binding.bar.tvSubTitle.setVisibility(View.VISIBLE);
        // Uses the same isRelease choice as the subtitle click handler in setupEvent, so the label
        // matches the page it opens.
        if (isRelease) {
            binding.bar.tvSubTitle.setText("办赛须知");
        } else {
            binding.bar.tvSubTitle.setText("参赛指南");
        }
    }

    @Override
    protected void setupEvent() {
        RxEvent.clicks(binding.bar.llBack)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        finish();
                    }
                });
        // Opens a web page whose title and URL depend on isRelease, mirroring the subtitle text
        // set in setupView.
        RxEvent.clicks(binding.bar.tvSubTitle)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        Intent intent = new Intent(MatchManagerDetailActivity.this, WebWhiteTitleActivity.class);
                        intent.putExtra("right", "");
                        if (isRelease) {
                            intent.putExtra("title", "办赛须知");
                            intent.putExtra("url", "https://match-api.example/html/match-xuzhi/index.html");
                        } else {
                            intent.putExtra("title", "参赛指南");
                            intent.putExtra("url", "https://match-api.example/html/match-zhinan/index.html");
                        }
                        StartActivityUtil.toNextActivity(MatchManagerDetailActivity.this, intent);
                    }
                });
        binding.llShare.setOnClickListener(v -> {
        });
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        this.finish();
    }

    @Override
    public void queryShareBeanSuccess(ShareDetailsBean.SharevoBean sharevoBean, String s) {
        // A null reply leaves whatever bean an earlier reply stored.
        if (sharevoBean == null)
            return;
        if (s.equals("MyHalvedMatch")) {
            joinShareBean = new ShareBean();
            joinShareBean.setTitle(sharevoBean.getTitle());
            // The summary falls back to the title only when the content is null; an empty content
            // string is still used as is.
            joinShareBean.setSUMMARY(sharevoBean.getContent() == null ? sharevoBean.getTitle() : sharevoBean.getContent());
            // With no image URL, the launcher icon is used as the share picture.
            if (!ESStrUtil.isEmpty(sharevoBean.getImg())) {
                joinShareBean.setIMAGE_URL(sharevoBean.getImg());
            } else {
                joinShareBean.setDRAWABLE(R.mipmap.ic_launcher);
            }
            joinShareBean.setUrl(sharevoBean.getUrl());
        } else {
            matchResultBean = new ShareBean();
            matchResultBean.setTitle(sharevoBean.getTitle());
            matchResultBean.setSUMMARY(sharevoBean.getContent() == null ? sharevoBean.getTitle() : sharevoBean.getContent());
            if (!ESStrUtil.isEmpty(sharevoBean.getImg())) {
                matchResultBean.setIMAGE_URL(sharevoBean.getImg());
            } else {
                matchResultBean.setDRAWABLE(R.mipmap.ic_launcher);
            }
            matchResultBean.setUrl(sharevoBean.getUrl());
        }
    }

    /**
     * Static, so other classes can read the latest share data without a reference to this
     * activity. Each successful reply replaces the previous bean.
     */
    public static ShareBean joinShareBean;
    public static ShareBean matchResultBean;

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clearing both fields stops a later screen from reading the share data of the match shown
        // here.
        joinShareBean = null;
        matchResultBean = null;
    }

    @Override
    public void queryNoticeSuccess(MatchNoticeVo noticeVo) {
        // A canSaveMatchPhoto value of 1 shows the add-image control; any other value hides it.
        // The value is also stored for the case where the tabs are built after this reply.
        showAlbumCam = noticeVo.canSaveMatchPhoto == 1;
        // If the tabs are not built yet, or index 5 is not the album fragment, the exception is
        // printed and the stored flag is applied later in setupModelFactory.
        try {
            MatchAlbumFragment albumFragment1 = (MatchAlbumFragment) modelFactory.getItem(5);
            albumFragment1.setShowAddImg(noticeVo.canSaveMatchPhoto == 1);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void queryMatchCardInfoSuccess(MatchCardInfo cardInfo) {
        mCardInfo = cardInfo;
    }
}
