/*
 * Drives the personal page: it shows the signed-in user's profile, counters, level bar, money,
 * flower count and badges, and routes taps on its rows to other screens. setupView inflates the
 * layout, injects the presenter and wires the views; setupData paints the last cached profile
 * right away, and onResume and Refurbish ask the presenter for a fresh one. The result comes back
 * through topViewSuccess, is stored in the shared usertopvoBean field and handed to a Handler,
 * which caches it under "USER_TOPVIEW" and redraws. Most taps need a signed-in user and open the
 * sign-in screen otherwise.
 */
package com.zenvara.tennis.view.host;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zenvara.eshow.util.ESViewUtil;
import com.zenvara.tennis.MainActivity;
import com.zenvara.tennis.R;
import com.zenvara.tennis.app.TennisApplication;
import com.zenvara.tennis.coach.activity.CoachManagerActivity;
import com.zenvara.tennis.coach.activity.MyCardActivity;
import com.zenvara.tennis.coach.activity.SinginPwActivity;
import com.zenvara.tennis.coach.activity.WebWhiteTitleActivity;
import com.zenvara.tennis.coach.bean.UserBean;
import com.zenvara.tennis.coach.util.BasMesage;
import com.zenvara.tennis.coach.util.MyGlideUtils;
import com.zenvara.tennis.di.components.DaggerMinePageComponent;
import com.zenvara.tennis.di.modules.MinePageModule;
import com.zenvara.tennis.http.entity.MineTopViewResult;
import com.zenvara.tennis.http.entity.MineTopViewResult.UsertopvoBean;
import com.zenvara.tennis.util.tool.NumberUtil;
import com.zenvara.tennis.util.tool.ObjectUtils;
import com.zenvara.tennis.view.centernotification.NotificationCenterActivity;
import com.zenvara.tennis.view.centervenues.TVCenterActivity;
import com.zenvara.tennis.view.common.base.BaseFragment;
import com.zenvara.tennis.view.information.FeatureDetailActivity;
import com.zenvara.tennis.view.me.GameValueActivity;
import com.zenvara.tennis.view.me.MinePageContract;
import com.zenvara.tennis.view.me.MinePagePresenter;
import com.zenvara.tennis.view.me.MyAppointmentActivity;
import com.zenvara.tennis.view.me.MyBookingActivity;
import com.zenvara.tennis.view.me.MyLearnTennisActivity;
import com.zenvara.tennis.view.me.MyXiaomaActivity;
import com.zenvara.tennis.view.mymatch.MyHalvedMatchActivity;
import com.zenvara.tennis.view.settings.SettingActivity;
import com.zenvara.tennis.view.wallet.WalletActivity;
import com.syvolio.man.utils.StringUtils;

import javax.inject.Inject;

/**
 * Implements MainActivity.MainListener so the host activity can call Refurbish once onAttach has
 * registered this fragment.
 */
public class MinePageFragment extends BaseFragment implements View.OnClickListener, MinePageContract.View,
        MainActivity.MainListener {
    /**
     * Null until setupView runs the component's inject; it has no private modifier so the injector
     * class in this package can assign it directly.
     */
    @Inject
    MinePagePresenter presenter;


    private RelativeLayout llUser;
    private RelativeLayout rlZhanghao;
    private TextView tvMoney;
    private RelativeLayout rlJiaolian;
    private ImageView ivUserIcon;
    private TextView tvTrain;
    private TextView tvActive;
    private TextView tvGame;
    private TextView tvCredit;
    private TextView tvLevel;
    private TextView tvName;
    private ImageView tvIdentify;


    private RelativeLayout rlChangguan;
    private LinearLayout llYueqiu;
    private LinearLayout llDingchang;
    private LinearLayout llBisai;
    private LinearLayout llGame;
    private RelativeLayout rlXiaoma;
    private RelativeLayout rlXiaohonghua;
    private RelativeLayout rlKaquan;
    private Context mContext;
    private LinearLayout llPinban;
    private LinearLayout llXueqiu;
    private TextView tvTitle;
    private TextView tvCardCount;
    private ImageView ibMsg;
    private ImageView ivSex;
    private ImageView ivTag;
    private ImageView ivZhanghao;

    private ImageView ivMsgPoint;
    private TextView tvFlow;

    @Override
    protected void setupComponent() {

    }

    @Override
    protected void setupEvent() {

    }

    @Override
    protected void setupData() {
        // Stores the cached object in the field as well as drawing it, so the field holds the
        // cached profile until a network result replaces it. With nothing cached the value is null
        // and setUserData returns without touching the views. Views are used here, so setupView
        // must already have run assignViews.
        setUserData(usertopvoBean = (UsertopvoBean) ObjectUtils.getObject(getActivity(), "USER_TOPVIEW"));
    }

    @Override
    protected View setupView() {
        // Kept for building the Intents in onClick.
        mContext = getActivity();
        View view = View.inflate(getActivity(), R.layout.fragment_mine, null);
        // Injection has to finish before onResume calls the presenter; the module is given this
        // fragment as its view, so presenter callbacks such as topViewSuccess come back to this
        // object.
        DaggerMinePageComponent.builder().netComponent(TennisApplication.getInstance().getNetComponent())
                .minePageModule(new MinePageModule(this)).build().inject(this);


        // assignViews must come before scaleContentView because it is what sets llParent; swapping
        // the two lines would pass null.
        assignViews(view);
        ESViewUtil.scaleContentView(llParent);

        // The handler must exist before any topViewSuccess arrives, since that callback posts to
        // it without a null check.
        initHandler();
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs every time the page comes back to the foreground: a signed-in user gets a profile
        // request plus a client id update, and a guest gets the reset branch.
        if (getUser() != null) {
            String token = getToken();
            presenter.topView(token);
            presenter.updaCid(getToken(),StringUtils.Companion.formatNull(BasMesage.Clientid));
        } else {
            // Clears every counter and the level bar, and hides the role rows, badges, message dot
            // and coupon count, so a signed-out page does not keep the previous account's data on
            // screen. The saved "USER_TOPVIEW" object is not removed, so setupData will still draw
            // it the next time the view is created.
            tvName.setText("未登录");
            ivUserIcon.setImageResource(R.drawable.touxiang_default);
            tvTrain.setText("");
            tvActive.setText("");
            tvGame.setText("");
            tvCredit.setText("");
            tvLevelName.setText("");
            pbLevel.setProgress(0);
            tvLevel.setText("");
            tvMoney.setText("");
            tvFlow.setText("");
            rlChangguan.setVisibility(View.GONE);
            rlJiaolian.setVisibility(View.GONE);
            tvIdentify.setVisibility(View.GONE);
            ivSex.setVisibility(View.GONE);
            ivMsgPoint.setVisibility(View.GONE);
            ivTag.setVisibility(View.GONE);
            tvCardCount.setVisibility(View.GONE);

        }
    }

    @Override
    public void showWaitingDialog() {

    }

    @Override
    public void dismissWaitingDialog() {

    }

    @Override
    public void showErrorNotify() {

    }

    @Override
    public void showErrorNotify(String errorMsg) {

    }

    private LinearLayout llTrain;
    private LinearLayout llActive;
    private LinearLayout llSetting;
    private ImageView ibSetting;
    private ProgressBar pbLevel;
    private TextView tvLevelName;
    private LinearLayout llParent;
    private LinearLayout rlMsgPoint;

    @Override
    public void onClick(View v) {
        // Stays null for any id with no case below; the check after the switch then returns
        // without starting anything.
        Intent intent = null;
        switch (v.getId()) {
            // Login gate used by most cases: a guest gets SinginPwActivity with needBack set to
            // true, the mes_in and mes_this_out transition, and an early return, so the target
            // screen never opens. Only the tvActive/llActive, llTrain, rlXiaohonghua and
            // tvLevelName cases skip the gate.
            case R.id.ivUserIcon:
            case R.id.llUser:
                if (getUser() == null) {
                    Intent intent1 = new Intent(getContext(), SinginPwActivity.class);

                    intent1.putExtra("needBack", true);
                    startActivity(intent1);
                    getActivity().overridePendingTransition(R.anim.mes_in, R.anim.mes_this_out);
                    return;
                }
                // A signed-in tap on either the avatar or the user row opens FeatureDetailActivity
                // with no extras.
                intent = new Intent(mContext, FeatureDetailActivity.class);
                break;
            case R.id.tvActive:
            case R.id.llActive:
                // WebWhiteTitleActivity gets a title, an empty "right" extra and a full URL made
                // from SERVER_BASEURL plus a relative page path; the other web-page cases pass the
                // same three extras.
                intent = new Intent(mContext, WebWhiteTitleActivity.class);
                intent.putExtra("title", "活跃值");
                intent.putExtra("right", "");
                intent.putExtra("url", TennisApplication.SERVER_BASEURL + "html/other/activeValue.jsp");
                break;
            case R.id.llBisai://联盟赛

                if (getUser() == null) {
                    Intent intent1 = new Intent(getContext(), SinginPwActivity.class);

                    intent1.putExtra("needBack", true);
                    startActivity(intent1);
                    getActivity().overridePendingTransition(R.anim.mes_in, R.anim.mes_this_out);
                    return;
                }

                intent = new Intent(mContext, MyHalvedMatchActivity.class);
                break;
            case R.id.llDingchang://我的订场

                if (getUser() == null) {
                    Intent intent1 = new Intent(getContext(), SinginPwActivity.class);

                    intent1.putExtra("needBack", true);
                    startActivity(intent1);
                    getActivity().overridePendingTransition(R.anim.mes_in, R.anim.mes_this_out);
                    return;
                }

                intent = new Intent(mContext, MyBookingActivity.class);
                break;
            case R.id.llGame:

                if (getUser() == null) {
                    Intent intent1 = new Intent(getContext(), SinginPwActivity.class);

                    intent1.putExtra("needBack", true);
                    startActivity(intent1);
                    getActivity().overridePendingTransition(R.anim.mes_in, R.anim.mes_this_out);
                    return;
                }

                intent = new Intent(mContext, GameValueActivity.class);
                break;
            case R.id.llPinban:

                if (getUser() == null) {
                    Intent intent1 = new Intent(getContext(), SinginPwActivity.class);

                    intent1.putExtra("needBack", true);
                    startActivity(intent1);
                    getActivity().overridePendingTransition(R.anim.mes_in, R.anim.mes_this_out);
                    return;
                }

                // llPinban and llXueqiu both open MyLearnTennisActivity; only the "playType" extra
                // differs, 1 here and 2 in the llXueqiu case.
                intent = new Intent(mContext, MyLearnTennisActivity.class);
                intent.putExtra("playType", 1);
                break;
            case R.id.llSetting:

                if (getUser() == null) {
                    Intent intent1 = new Intent(getContext(), SinginPwActivity.class);

                    intent1.putExtra("needBack", true);
                    startActivity(intent1);
                    getActivity().overridePendingTransition(R.anim.mes_in, R.anim.mes_this_out);
                    return;
                }

                intent = new Intent(mContext, SettingActivity.class);
                break;
            case R.id.llTrain:
                intent = new Intent(mContext, WebWhiteTitleActivity.class);
                intent.putExtra("title", "训练值");
                intent.putExtra("right", "");
                intent.putExtra("url", TennisApplication.SERVER_BASEURL + "html/other/trainingValue.jsp");
                break;
            case R.id.llXueqiu://我的学球

                if (getUser() == null) {
                    Intent intent1 = new Intent(getContext(), SinginPwActivity.class);

                    intent1.putExtra("needBack", true);
                    startActivity(intent1);
                    getActivity().overridePendingTransition(R.anim.mes_in, R.anim.mes_this_out);
                    return;
                }

                intent = new Intent(mContext, MyLearnTennisActivity.class);
                intent.putExtra("playType", 2);
                break;
            case R.id.llYueqiu://我的约球

                if (getUser() == null) {
                    Intent intent1 = new Intent(getContext(), SinginPwActivity.class);

                    intent1.putExtra("needBack", true);
                    startActivity(intent1);
                    getActivity().overridePendingTransition(R.anim.mes_in, R.anim.mes_this_out);
                    return;
                }

                intent = new Intent(mContext, MyAppointmentActivity.class);
                intent.putExtra("ShowPageIndex", 0);//0:发布列表
                break;
            case R.id.rlChangguan:
                if (getUser() == null) {
                    Intent intent1 = new Intent(getContext(), SinginPwActivity.class);

                    intent1.putExtra("needBack", true);
                    startActivity(intent1);
                    getActivity().overridePendingTransition(R.anim.mes_in, R.anim.mes_this_out);
                    return;
                }

                // rlChangguan and rlJiaolian are only visible when setUserData shows them, but
                // their taps are still gated here.
                intent = new Intent(mContext, TVCenterActivity.class);
                break;
            case R.id.rlJiaolian:
                if (getUser() == null) {
                    Intent intent1 = new Intent(getContext(), SinginPwActivity.class);

                    intent1.putExtra("needBack", true);
                    startActivity(intent1);
                    getActivity().overridePendingTransition(R.anim.mes_in, R.anim.mes_this_out);
                    return;
                }

                intent = new Intent(mContext, CoachManagerActivity.class);
                break;
            case R.id.rlKaquan:

                if (getUser() == null) {
                    Intent intent1 = new Intent(getContext(), SinginPwActivity.class);

                    intent1.putExtra("needBack", true);
                    startActivity(intent1);
                    getActivity().overridePendingTransition(R.anim.mes_in, R.anim.mes_this_out);
                    return;
                }

                intent = new Intent(mContext, MyCardActivity.class);
                break;
            case R.id.rlMsgPoint:
                if (getUser() == null) {
                    Intent intent1 = new Intent(getContext(), SinginPwActivity.class);

                    intent1.putExtra("needBack", true);
                    startActivity(intent1);
                    getActivity().overridePendingTransition(R.anim.mes_in, R.anim.mes_this_out);
                    return;
                }

                intent = new Intent(mContext, NotificationCenterActivity.class);
                break;
            case R.id.rlXiaohonghua:
                intent = new Intent(mContext, WebWhiteTitleActivity.class);
                intent.putExtra("title", "我的小红花");
                intent.putExtra("right", "");
                intent.putExtra("url", TennisApplication.SERVER_BASEURL + "html/flower/flower.jsp");
                break;
            case R.id.rlXiaoma:

                if (getUser() == null) {
                    Intent intent1 = new Intent(getContext(), SinginPwActivity.class);

                    intent1.putExtra("needBack", true);
                    startActivity(intent1);
                    getActivity().overridePendingTransition(R.anim.mes_in, R.anim.mes_this_out);
                    return;
                }

                intent = new Intent(mContext, MyXiaomaActivity.class);
                break;
            case R.id.rlZhanghao:
                if (getUser() == null) {
                    Intent intent1 = new Intent(getContext(), SinginPwActivity.class);

                    intent1.putExtra("needBack", true);
                    startActivity(intent1);
                    getActivity().overridePendingTransition(R.anim.mes_in, R.anim.mes_this_out);
                    return;
                }
                // rlZhanghao opens the wallet screen.
                intent = new Intent(mContext, WalletActivity.class);
                break;
            case R.id.tvLevelName:
                // getActivity() here is the same object stored in mContext by setupView.
                intent = new Intent(getActivity(), WebWhiteTitleActivity.class);
                intent.putExtra("title", "等级");
                intent.putExtra("right", "");
                intent.putExtra("url", TennisApplication.SERVER_BASEURL + "html/other/level.jsp");
                break;
        }
        // Covers ids that match no case, which only happens for a view added to assignViews
        // without a case here.
        if (intent == null) {
            return;
        }


        // Gated cases never reach this line for a guest because they return early.
        startActivity(intent);
    }

    /**
     * Looks up each view and registers this fragment as the click listener on the tappable ones. A
     * new tappable row needs both a setOnClickListener here and a case in onClick. ibSetting,
     * ibMsg, ivZhanghao and tvTitle are looked up but get no listener.
     */
    private void assignViews(View view) {
        ivUserIcon = (ImageView) view.findViewById(R.id.ivUserIcon);
        ivTag = (ImageView) view.findViewById(R.id.ivTag);
        ivUserIcon.setOnClickListener(this);
        tvTrain = (TextView) view.findViewById(R.id.tvTrain);
        tvActive = (TextView) view.findViewById(R.id.tvActive);
        tvActive.setOnClickListener(MinePageFragment.this);
        tvGame = (TextView) view.findViewById(R.id.tvGame);
        tvCredit = (TextView) view.findViewById(R.id.tvCredit);
        tvName = (TextView) view.findViewById(R.id.tvName);
        ivSex = (ImageView) view.findViewById(R.id.ivSex);
        tvIdentify = (ImageView) view.findViewById(R.id.tvIdentify);

        llUser = (RelativeLayout) view.findViewById(R.id.llUser);
        llUser.setOnClickListener(this);

        llTrain = (LinearLayout) view.findViewById(R.id.llTrain);
        llTrain.setOnClickListener(MinePageFragment.this);
        llActive = (LinearLayout) view.findViewById(R.id.llActive);
        llActive.setOnClickListener(MinePageFragment.this);
        llPinban = (LinearLayout) view.findViewById(R.id.llPinban);
        llPinban.setOnClickListener(MinePageFragment.this);
        llXueqiu = (LinearLayout) view.findViewById(R.id.llXueqiu);
        llXueqiu.setOnClickListener(MinePageFragment.this);
        llYueqiu = (LinearLayout) view.findViewById(R.id.llYueqiu);
        llYueqiu.setOnClickListener(MinePageFragment.this);
        llDingchang = (LinearLayout) view.findViewById(R.id.llDingchang);
        llDingchang.setOnClickListener(MinePageFragment.this);
        llBisai = (LinearLayout) view.findViewById(R.id.llBisai);
        llBisai.setOnClickListener(MinePageFragment.this);
        rlZhanghao = (RelativeLayout) view.findViewById(R.id.rlZhanghao);
        ivZhanghao = (ImageView) view.findViewById(R.id.ivZhanghao);
        rlZhanghao.setOnClickListener(this);
        tvMoney = (TextView) view.findViewById(R.id.tvMoney);

        tvFlow = (TextView) view.findViewById(R.id.tvFlow);
        tvCardCount = (TextView) view.findViewById(R.id.tvCardCount);
        rlJiaolian = (RelativeLayout) view.findViewById(R.id.rlJiaolian);
        rlJiaolian.setOnClickListener(MinePageFragment.this);
        rlChangguan = (RelativeLayout) view.findViewById(R.id.rlChangguan);
        rlChangguan.setOnClickListener(MinePageFragment.this);
        ibSetting = (ImageView) view.findViewById(R.id.ibSetting);
        ibMsg = (ImageView) view.findViewById(R.id.ibMsg);
        ivMsgPoint = (ImageView) view.findViewById(R.id.ivMsgPoint);
        tvTitle = (TextView) view.findViewById(R.id.tvTitle);

        tvLevel = (TextView) view.findViewById(R.id.tvLevel);
        tvLevelName = (TextView) view.findViewById(R.id.tvLevelName);
        pbLevel = (ProgressBar) view.findViewById(R.id.pbLevel);


        llGame = (LinearLayout) view.findViewById(R.id.llGame);
        llGame.setOnClickListener(MinePageFragment.this);
        rlXiaoma = (RelativeLayout) view.findViewById(R.id.rlXiaoma);
        rlXiaoma.setOnClickListener(MinePageFragment.this);
        rlXiaohonghua = (RelativeLayout) view.findViewById(R.id.rlXiaohonghua);
        rlXiaohonghua.setOnClickListener(MinePageFragment.this);
        rlKaquan = (RelativeLayout) view.findViewById(R.id.rlKaquan);
        rlKaquan.setOnClickListener(MinePageFragment.this);

        tvLevelName.setOnClickListener(this);

        llParent = (LinearLayout) view.findViewById(R.id.llParent);

        // rlMsgPoint is cast to LinearLayout, so the layout must declare it as one or this cast
        // throws.
        rlMsgPoint = (LinearLayout) view.findViewById(R.id.rlMsgPoint);
        rlMsgPoint.setOnClickListener(this);


        llSetting = (LinearLayout) view.findViewById(R.id.llSetting);
        llSetting.setOnClickListener(this);

    }

    @Override
    public void topViewSuccess(MineTopViewResult get) {
        usertopvoBean = get.getUsertopvo();
        handler.sendEmptyMessage(1);
    }


    /**
     * Shared profile state: written by setupData and topViewSuccess, and read by the handler when
     * the message is handled, not when it was posted.
     */
    UsertopvoBean usertopvoBean;

    /**
     * Created in initHandler; null before setupView.
     */
    private Handler handler;

    /**
     * Draws one profile on the page. Each flag field turns a view on or off here, so a redraw can
     * both show and hide rows.
     */
    private void setUserData(UsertopvoBean usertopvoBean) {
        // Leaves the views unchanged when there is no data.
        if (usertopvoBean == null)return;
        try {

            // Copies the nickname and photo into the saved "userBean" object so anything reading
            // that key sees the latest values; skipped when nothing is saved under it.
            UserBean userBean = (UserBean) ObjectUtils.getObject(getActivity(), "userBean");
            if(userBean != null){
                userBean.setNickname(usertopvoBean.getNickname());
                userBean.setPhoto((usertopvoBean.getPhoto()));
                ObjectUtils.saveObject(getActivity(), "userBean", userBean);
            }
            MyGlideUtils.LoadCircleImage(getActivity(), usertopvoBean.getPhoto(), ivUserIcon);
            // The + "" turns each number into a String; passing an int to TextView.setText would
            // be read as a resource id.
            tvTrain.setText(usertopvoBean.getTrain() + "");
            tvActive.setText(usertopvoBean.getActiveness() + "");
            tvGame.setText(usertopvoBean.getScores() + "");
            tvCredit.setText(usertopvoBean.getPoints() + "");
            tvLevelName.setText(usertopvoBean.getGradeName() + "");

            // setMax must come before setProgress because ProgressBar clamps progress to the
            // current max. For example, max 500 and points 120 fills 24 percent. Reversed, 120
            // would first be clamped to the default max of 100, and the bar would then show 100 of
            // 500, or 20 percent.
            pbLevel.setMax(usertopvoBean.getMaxGradeScore());
            pbLevel.setProgress(usertopvoBean.getPoints());

            tvLevel.setText(usertopvoBean.getPoints() + "");
            tvName.setText(usertopvoBean.getNickname());
            // Made visible first so an icon hidden by an earlier redraw reappears for codes 1 and
            // 2; any other code hides it again below.
            ivSex.setVisibility(View.VISIBLE);
            if (usertopvoBean.getMale() == 2) {//性别0未知1男2女
                ivSex.setImageResource(R.drawable.ic_sex_woman);

            } else if (usertopvoBean.getMale() == 1) {
                ivSex.setImageResource(R.drawable.ic_sex_man);
            } else {
                ivSex.setVisibility(View.GONE);
            }

            //认证状态 0未认证
            if (usertopvoBean.getIsIdentify() == 0) {
                tvIdentify.setVisibility(View.GONE);
            } else {
                tvIdentify.setVisibility(View.VISIBLE);
            }

            //是否显示我的教练， 0-不显示
            if (usertopvoBean.getIsShowCoachManageButton() == 0) {
                rlJiaolian.setVisibility(View.GONE);
            } else {
                rlJiaolian.setVisibility(View.VISIBLE);
            }

            // Same rule as the coach row: 0 hides the venue row and any other value shows it.
            if (usertopvoBean.getIsShowVenuesManageButton() == 0) {
                rlChangguan.setVisibility(View.GONE);
            } else {
                rlChangguan.setVisibility(View.VISIBLE);
            }

            // Only a value of exactly 1 shows the message dot or the tag; every other value,
            // including 2, hides them.
            ivMsgPoint.setVisibility(usertopvoBean.getIsHaveMessage() == 1 ? View.VISIBLE : View.GONE);
            ivTag.setVisibility(usertopvoBean.getIsV() == 1 ? View.VISIBLE : View.GONE);
            // Prefixes the yen sign from the HTML entity and a space to the money value, which is
            // passed to NumberUtil.subZeroAndDot as a string.
            tvMoney.setText(Html.fromHtml("&yen").toString() + " " + NumberUtil.subZeroAndDot(usertopvoBean.getMoney() + ""));
            // Appends a unit suffix to the flower count.
            tvFlow.setText(usertopvoBean.getFlower() + "朵");

            // A count of 0 or less hides the coupon badge, but its text is still set, so it is
            // current if a later redraw shows it.
            tvCardCount.setVisibility(usertopvoBean.getCouponNum() <= 0 ? View.GONE : View.VISIBLE);
            tvCardCount.setText(usertopvoBean.getCouponNum() + "");

        } catch (Exception e) {
            // An exception part way through is swallowed. Views updated before it keep their new
            // values, and the rest keep whatever they showed before.
            e.printStackTrace();
        }
    }

    @Override
    public void onAttach(Context context) {
        // The cast means this fragment can only attach to MainActivity; any other host throws
        // ClassCastException here. Registering itself lets the host call Refurbish.
        super.onAttach(context);

        ((MainActivity)context).setListener(MinePageFragment.this);
    }

    @Override
    public void Refurbish(int position) {
        if(getUser() != null){
            String token = getToken();
            presenter.topView(token);
        }

    }

    private void initHandler() {
        // The no-argument Handler binds to the looper of the thread that creates it, here the main
        // thread running setupView, so handleMessage may touch views. Message codes other than 1
        // are ignored.
        handler = new Handler() {
            @Override
            public void handleMessage(Message msg) {

                if (msg.what == 1) {
                    // Saving before drawing means the next setupData can show this profile before
                    // any request returns.
                    ObjectUtils.saveObject(getActivity(), "USER_TOPVIEW", usertopvoBean); //保存,后用
                    setUserData(usertopvoBean);
                }
            }
        };
    }

    private View notification;
}
