/*
 * Shows one match's details as a six-tab pager with a bottom bar for sharing, phone enquiry, a
 * guide page and sign-up. initData takes the match id from a deep-link URI parsed by getJumpIntent
 * or from the "matchId" extra, and creates both presenters. setupData then starts the share,
 * notice and card queries. Their callbacks fill mCardInfo, matchNoticeVo and the two static share
 * beans, and the share, call and sign-up actions use those values. setupView must run before
 * setupData because both the queries' callbacks and setupData use binding. Back navigation either
 * finishes the screen or, for a '/match' link, may open MainActivity and clear the activity stack.
 */
package com.zenvara.tennis.view.match;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import com.zenvara.eshow.global.ESActivityManager;
import com.zenvara.eshow.util.ESAppUtil;
import com.zenvara.eshow.util.ESStrUtil;
import com.zenvara.eshow.util.ESViewUtil;
import com.zenvara.tennis.MainActivity;
import com.zenvara.tennis.R;
import com.zenvara.tennis.app.TennisApplication;
import com.zenvara.tennis.coach.activity.MatchJuvenileSignUpActivity;
import com.zenvara.tennis.coach.activity.MatchSignUpActivity;
import com.zenvara.tennis.coach.activity.SinginPwActivity;
import com.zenvara.tennis.coach.activity.WebActivity;
import com.zenvara.tennis.coach.bean.ShareBean;
import com.zenvara.tennis.coach.bean.ShareDetailsBean;
import com.zenvara.tennis.coach.bean.SmallProgramBean;
import com.zenvara.tennis.coach.fragment.NewMatchAgainstFragment;
import com.zenvara.tennis.coach.interator.ShareInterator;
import com.zenvara.tennis.coach.pressenter.SharePressenter;
import com.zenvara.tennis.coach.view.ShareSmallAndWebDialog;
import com.zenvara.tennis.databinding.ActivityMatchDetailBinding;
import com.zenvara.tennis.http.entity.MatchCardInfo;
import com.zenvara.tennis.http.entity.MatchNoticeVo;
import com.zenvara.tennis.util.tool.LogUtils;
import com.zenvara.tennis.util.tool.NumberUtil;
import com.zenvara.tennis.util.tool.RxEvent;
import com.zenvara.tennis.util.tool.StartActivityUtil;
import com.zenvara.tennis.view.common.CommonIndicatorPagerActivity;
import com.zenvara.tennis.view.common.listhelper.SimpleItemEntity;
import com.zenvara.tennis.view.common.listhelper.pager.FragmentPagerModelFactory;
import com.zenvara.tennis.view.match.detail.MatchAlbumFragment;
import com.zenvara.tennis.view.match.detail.MatchAnnouncementFragment;
import com.zenvara.tennis.view.match.detail.MatchNoticeContract;
import com.zenvara.tennis.view.match.detail.MatchNoticeFragment;
import com.zenvara.tennis.view.match.detail.MatchNoticePresenter;
import com.zenvara.tennis.view.match.detail.MatchResultFragment;
import com.zenvara.tennis.view.match.detail.MatchRosterFragment;
import com.syvolio.main.entity.ShareEntity;
import com.syvolio.man.ui.activity.CreateMatchActivity;

import io.reactivex.functions.Consumer;

/**
 * 赛事信息详情
 */
public class MatchDetailActivity extends CommonIndicatorPagerActivity implements ShareInterator.View, MatchNoticeContract.View {
    /**
     * Set in setupView; setupData and queryNoticeSuccess dereference it, so both must run after
     * setupView.
     */
    ActivityMatchDetailBinding binding;
    MatchNoticePresenter presenter;
    SharePressenter sharePressenter;//分享
    /**
     * Static and public, so it outlives this instance until onDestroy clears it; it stays null
     * until the 'MyHalvedMatch' share query returns a non-null vo.
     */
    public static ShareBean joinShareBean;   //我要参赛分享
    /**
     * Filled by the share query of any type other than 'MyHalvedMatch', which includes the empty
     * type sent in setupData; it has the same lifetime as joinShareBean.
     */
    public static ShareBean matchResultBean;

    /**
     * Whether the album tab may show its add-image control; setupModelFactory passes it to the
     * album tab, and queryNoticeSuccess updates it from the notice reply.
     */
    private boolean showAlbumCam;
    /**
     * Card data from queryMatchCardInfoSuccess; the share button does nothing while this is null.
     */
    private MatchCardInfo mCardInfo;

    private String matchId;
    /**
     * Kept so the consultation button can dial its mobile number; null until queryNoticeSuccess
     * runs.
     */
    private MatchNoticeVo matchNoticeVo;

    /**
     * Deep-link fields filled by getJumpIntent; they stay empty strings when the screen is not
     * opened from a URI, and model holds the URI path that is compared with '/match'.
     */
    String id = "";
    String state = "";
    String model = "";
    String scheme = "";
    String host = "";

    @Override
    protected void setupComponent() {
    }

    @Override
    protected void initData() {

        getJumpIntent();
        // A URI counts as an external link only with a scheme, a host and the path '/match'; for
        // example a link with path '/match' and query 'id=42' yields matchId '42', and anything
        // else falls back to the 'matchId' extra, which MatchEqualScoreFragment sends.
        if (ESStrUtil.isEmpty(scheme) || ESStrUtil.isEmpty(host) || !model.equals("/match")) {
            //来自其他页面
            matchId = getIntent().getStringExtra("matchId");
        } else {
            //来自外部链接
            matchId = id;
        }

        LogUtils.VALUES = matchId;

        sharePressenter = new SharePressenter(this);
        presenter = new MatchNoticePresenter(this);
    }

    @Override
    protected void setupData() {
        ESViewUtil.scaleView(binding.tvCost);
        // 查询分享详情
        sharePressenter.queryShareBean(matchId, "MyHalvedMatch");
        sharePressenter.queryShareBean(matchId, "");
        // 查询参赛须知
        presenter.queryNotice(matchId, TextUtils.isEmpty(getToken()) ? "" : getToken());
        // 查询小程序
        presenter.queryMatchCardInfo(matchId);
    }

    @Override
    protected void setupModelFactory(FragmentPagerModelFactory factory) {
        // Registers the six tabs in a fixed order, each carrying matchId as content; the indexes
        // matter because the notice tab jumps to index 2, the album tab is fetched at index 5 and
        // the share title checks selectPosition 4, the result tab.
        LogUtils.TAG = "对阵";

        factory.addFragment(MatchNoticeFragment.class, new SimpleItemEntity().setTitle("须知").setContent(matchId));
        factory.addFragment(MatchRosterFragment.class, new SimpleItemEntity().setTitle("名册").setContent(matchId));
        factory.addFragment(MatchAnnouncementFragment.class, new SimpleItemEntity().setTitle("公告").setContent(matchId));
        factory.addFragment(NewMatchAgainstFragment.class, new SimpleItemEntity().setTitle("对阵").setContent(matchId));
        factory.addFragment(MatchResultFragment.class, new SimpleItemEntity().setTitle("赛果").setContent(matchId));
        factory.addFragment(MatchAlbumFragment.class, new SimpleItemEntity().setTitle("相册").setContent(matchId).
                addAttr("canSaveMatchPhoto ", false));
        MatchNoticeFragment f = (MatchNoticeFragment) factory.getItem(0);
        // When the notice fragment fires its page-select listener, the pager moves to index 2, the
        // announcement tab.
        f.setOnPageSelectListener(view -> {
            viewPager.setCurrentItem(2);
        });
        MatchAlbumFragment f1 = (MatchAlbumFragment) factory.getItem(5);
        // Applies the current showAlbumCam, which is false unless the notice reply has already
        // arrived; queryNoticeSuccess applies the reply's value again later.
        f1.setShowAddImg(showAlbumCam);
    }

    @Override
    protected void setupView() {
        binding = (ActivityMatchDetailBinding) setContentBindingView(R.layout.activity_match_detail);
        // The layout is bound first because every listener below, setupData and the callbacks use
        // binding.
        binding.llShare.setOnClickListener(view -> {
            // Taps are ignored until queryMatchCardInfoSuccess has stored the card data.
            if (mCardInfo != null) {
                String imgUrl;
                // Picks a share thumbnail from the card image name: names containing 'matchImg1',
                // 'matchImg2' or 'matchImg3' each get their own image, other 'matchImg' names get
                // the fourth, and any other name gets the fifth; because 'matchImg1' is checked
                // first, a name such as 'matchImg12' takes the first image.
                if (mCardInfo.getImg().contains("matchImg")) {
                    if (mCardInfo.getImg().contains("matchImg1")) {
                        imgUrl = "https://img.sports.example/matchShare1.png";
                    } else if (mCardInfo.getImg().contains("matchImg2")) {
                        imgUrl = "https://img.sports.example/matchShare2.png";
                    } else if (mCardInfo.getImg().contains("matchImg3")) {
                        imgUrl = "https://img.sports.example/matchShare3.png";
                    } else {
                        imgUrl = "https://img.sports.example/matchShare4.png";
                    }
                } else {
                    imgUrl = "https://img.sports.example/matchShare5.png";
                }

                SmallProgramBean bean = new SmallProgramBean();
                // Shares made from tab index 4 get the title prefixed with the sign-up label; this
                // title is then copied into the web share entity below.
                if (selectPosition == 4) {
                    bean.setTitle("报名|" + mCardInfo.getTitle());
                } else {
                    bean.setTitle(mCardInfo.getTitle());
                }
                // The program path and the web share URL both carry the card id, so either share
                // target points at the same match.
                bean.setPath("/match/pages/match-info/match-info?id=" + mCardInfo.getId());
                bean.setUserName("YOUR_MINI_PROGRAM_ID");
                bean.setWebpageUrl("http://www.sports.example");
                bean.setImgurl(imgUrl);


                // Web share built from the same title and thumbnail; shareType 3 and scene 1 are
                // passed to the share layer as they are.
                ShareEntity shareEntity = new ShareEntity();
                shareEntity.setTitle(bean.getTitle());
                shareEntity.setWebpageUrl(TennisApplication.shareBaseUrl + "match/match-info?id="+ mCardInfo.getId());
                shareEntity.setThumbData(bean.getImgurl());
                shareEntity.setShareType(3);
                shareEntity.setScene(1);


                new ShareSmallAndWebDialog(this,bean,shareEntity).show();
            }

        });

        binding.llRegisterNav.setVisibility(View.VISIBLE);
        binding.llConsultation.setOnClickListener(view -> {
            // The phone number comes from the notice reply, so taps before that reply arrives are
            // ignored.
            if (matchNoticeVo == null) {
                return;
            }
            ESAppUtil.callPhone(this, matchNoticeVo.mobile);
        });

        binding.llPersonal.setOnClickListener(view -> {
            //参赛指南
            Intent intent = new Intent(MatchDetailActivity.this, WebActivity.class);
            intent.putExtra("title", "参赛指南");
            intent.putExtra("url", "https://match-api.sports.example/html/match-zhinan/index.html");
            intent.putExtra("right", "");
            startActivity(intent);
        });
        binding.bar.llBack.setVisibility(View.VISIBLE);
        setupTabPager(binding.indicator, binding.pager);
        binding.bar.tvTitle.setText(R.string.match_detail);
        binding.bar.tvSubTitle.setText("自助办赛");
        binding.bar.tvSubTitle.setVisibility(View.VISIBLE);
        // The title-bar subtitle opens CreateMatchActivity.
        binding.bar.tvSubTitle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, CreateMatchActivity.class);
                startActivity(intent);
            }
        });
    }

    @Override
    protected void setupEvent() {
        // The title-bar back button applies the same rule as onBackPressed but without calling
        // super: a plain opening just finishes; a '/match' deep link also finishes when
        // ESActivityManager reports MainActivity on top for this screen, and otherwise starts
        // MainActivity and calls clearAllActivity.
        RxEvent.clicks(binding.bar.llBack).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                if (ESStrUtil.isEmpty(scheme) || ESStrUtil.isEmpty(host) || !model.equals("/match")) {
                    finish();
                } else {
                    if (ESActivityManager.getInstance()
                            .isActivityTop(MainActivity.class, MatchDetailActivity.this)) {
                        finish();
                    } else {
                        Intent intent = new Intent(MatchDetailActivity.this, MainActivity.class);
                        startActivity(intent);
                        ESActivityManager.getInstance().clearAllActivity();
                    }
                }
            }
        });

    }

    /**
     * 分享详情查询结果
     *
     * @param shareType
     */
    @Override
    public void queryShareBeanSuccess(ShareDetailsBean.SharevoBean vo, String shareType) {
        // A null vo leaves the matching static bean unchanged, still null or holding an earlier
        // value.
        if (vo == null) {
            return;
        }
        // Only 'MyHalvedMatch' goes to joinShareBean, and every other type fills matchResultBean;
        // both branches fall back to the title when the content is null and to the launcher icon
        // when the image is empty.
        if (shareType.equals("MyHalvedMatch")) {
            joinShareBean = new ShareBean();
            joinShareBean.setTitle(vo.getTitle());
            joinShareBean.setSUMMARY(vo.getContent() == null ? vo.getTitle() : vo.getContent());
            if (!ESStrUtil.isEmpty(vo.getImg())) {
                joinShareBean.setIMAGE_URL(vo.getImg());
            } else {
                joinShareBean.setDRAWABLE(R.mipmap.ic_launcher);
            }
            joinShareBean.setUrl(vo.getUrl());
        } else {
            matchResultBean = new ShareBean();
            matchResultBean.setTitle(vo.getTitle());
            matchResultBean.setSUMMARY(vo.getContent() == null ? vo.getTitle() : vo.getContent());
            if (!ESStrUtil.isEmpty(vo.getImg())) {
                matchResultBean.setIMAGE_URL(vo.getImg());
            } else {
                matchResultBean.setDRAWABLE(R.mipmap.ic_launcher);
            }
            matchResultBean.setUrl(vo.getUrl());
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the static share beans so they hold no data once this screen is destroyed.
        joinShareBean = null;
        matchResultBean = null;
    }

    /**
     * 赛事须知
     *
     * @param vo
     */
    @Override
    public void queryNoticeSuccess(MatchNoticeVo vo) {
        // Stored before the UI updates so the consultation button can use it.
        this.matchNoticeVo = vo;
        //赛事状态 1 报名中，其他为不可报名
        if (vo.getState() == 1) {
            binding.tvCost.setVisibility(View.VISIBLE);
            binding.tvCost.setEnabled(true);
            binding.tvCost.setText("¥" + NumberUtil.subZeroAndDot(vo.getPrice()) + "  立即报名");
        } else {
            binding.tvCost.setVisibility(View.VISIBLE);
            binding.tvCost.setEnabled(false);
            binding.tvCost.setBackgroundResource(R.drawable.sel_bg_gray_conrners_all);
            binding.tvCost.setText("报名结束");
        }
        // Saved for setupModelFactory in case the tabs are not built yet, and also pushed straight
        // to the album tab if it exists; any failure to reach index 5 is swallowed so the notice
        // still shows.
        showAlbumCam = vo.canSaveMatchPhoto == 1;
        try {
            MatchAlbumFragment f1 = (MatchAlbumFragment) modelFactory.getItem(5);
            f1.setShowAddImg(vo.canSaveMatchPhoto == 1);
        } catch (Exception e) {

        }


        // The listener is set in both states, but a disabled view delivers no clicks, so only
        // state 1 reaches signUpImmediately.
        binding.tvCost.setOnClickListener(view -> signUpImmediately(vo));
    }

    /**
     * 立即报名
     *
     * @param vo
     */
    private void signUpImmediately(MatchNoticeVo vo) {
        // Without a token the user is sent to the password login screen with needBack set, and no
        // sign-up screen opens on this tap.
        if (ESStrUtil.isEmpty(getToken())) {
            Intent intent = new Intent(this, SinginPwActivity.class);
            intent.putExtra("needBack", true);
            startActivity(intent);
            return;
        }
        // The whole notice is passed along with its id, project type and price.
        Bundle bundle = new Bundle();
        bundle.putString("matchId", vo.getId());
        bundle.putInt("projectType", vo.getProjectType());
        bundle.putString("price", vo.getPrice());
        bundle.putSerializable("vo", vo);
        // Person types 1 to 6 open the juvenile sign-up screen and 7 or 8 open the general one;
        // any other value opens nothing.
        switch (vo.getPersonType()) {//报名类型 1-6 少儿
            case 1:
            case 2:
            case 3:
            case 4:
            case 5:
            case 6:
                StartActivityUtil.toNextActivity(this, MatchJuvenileSignUpActivity.class, bundle);
                break;
            case 7:
            case 8:
                StartActivityUtil.toNextActivity(this, MatchSignUpActivity.class, bundle);
                break;


        }
    }

    /**
     * 小程序卡片
     *
     * @param mCardInfo
     */
    @Override
    public void queryMatchCardInfoSuccess(MatchCardInfo mCardInfo) {
        // Only stored for the share button; nothing on screen changes until the button is tapped.
        this.mCardInfo = mCardInfo;
    }

    @Override
    public void onBackPressed() {
        // After the default back handling, applies the same navigation rule as the title-bar back
        // button.
        super.onBackPressed();
        if (ESStrUtil.isEmpty(scheme) || ESStrUtil.isEmpty(host) || !model.equals("/match")) {
            finish();
        } else {
            if (ESActivityManager.getInstance()
                    .isActivityTop(MainActivity.class, MatchDetailActivity.this)) {
                finish();
            } else {
                Intent intent = new Intent(MatchDetailActivity.this, MainActivity.class);
                startActivity(intent);
                ESActivityManager.getInstance().clearAllActivity();
            }
        }
    }

    /**
     * Copies the launch URI's scheme, host, path and its 'id' and 'type' query parameters into the
     * fields; with no intent or no URI it only logs, and the fields stay empty, which initData
     * treats as an in-app opening.
     */
    private void getJumpIntent() {
        Intent intent = getIntent();
        if (null != intent) {
            Uri uri = intent.getData();
            if (null != uri) {
                String url = intent.getDataString();
                String params = uri.getQuery();
                scheme = uri.getScheme();
                host = uri.getHost();
                id = uri.getQueryParameter("id");
                state = uri.getQueryParameter("type");
                model = uri.getPath();

            } else {
                Log.e("getJumpIntent", "uri = null");
            }
        } else {
            Log.e("getJumpIntent", "intent = null");
        }
    }

}
