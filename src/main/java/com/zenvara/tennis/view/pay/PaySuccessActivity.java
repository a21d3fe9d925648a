/*
 * Shows the screen that follows a successful payment and sends the user on from it. onCreate
 * inflates the layout and binds views in initView. It then reads the intent extras turnLookTag,
 * back, orderId and an optional ShareBean in initData. Last, setData picks the texts, the share
 * action and the button targets by comparing turnLookTag with the constants below. Before starting
 * a target, the buttons often finish any copy of it that ESActivityManager tracks. The static
 * values BasMesage.SUCCESS_JUP_INDEX and LogUtils.VALUES are read here and reset in onDestroy.
 */
package com.zenvara.tennis.view.pay;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.app.hubert.guide.NewbieGuide;
import com.app.hubert.guide.core.Builder;
import com.app.hubert.guide.model.GuidePage;
import com.app.hubert.guide.model.HighLight;
import com.app.hubert.guide.model.HighlightOptions;
import com.blankj.utilcode.util.GsonUtils;
import com.zenvara.eshow.global.ESActivityManager;
import com.zenvara.eshow.util.ESStrUtil;
import com.zenvara.tennis.MainActivity;
import com.zenvara.tennis.R;
import com.zenvara.tennis.coach.activity.MineJoinMatchActivity;
import com.zenvara.tennis.coach.activity.MineJuvenileActivity;
import com.zenvara.tennis.coach.activity.MineJuvenileMatchActivity;
import com.zenvara.tennis.coach.activity.MineMatchActivity;
import com.zenvara.tennis.coach.activity.free.ReleaseFreeTennisActivity;
import com.zenvara.tennis.coach.bean.ShareBean;
import com.zenvara.tennis.coach.bean.SmallProgramBean;
import com.zenvara.tennis.coach.dialog.BookingSmallPaySuccessDialog;
import com.zenvara.tennis.coach.util.BasMesage;
import com.zenvara.tennis.coach.util.Constants;
import com.zenvara.tennis.coach.view.ShareDialog;
import com.zenvara.tennis.coach.view.ShareSmallDialog;
import com.zenvara.tennis.coach.weight.smallprogranm.SmallPathUtils;
import com.zenvara.tennis.util.tool.LogUtils;
import com.zenvara.tennis.util.tool.StartActivityUtil;
import com.zenvara.tennis.view.common.base.BaseActivity;
import com.zenvara.tennis.view.learn.LearnDetailActivity;
import com.zenvara.tennis.view.match.MatchDetailActivity;
import com.zenvara.tennis.view.me.MyAppointmentActivity;
import com.zenvara.tennis.view.me.MyBookingActivity;
import com.zenvara.tennis.view.mymatch.MyMatchOrderInfoActivity;
import com.orhanobut.logger.Logger;

public class PaySuccessActivity extends BaseActivity {
    /**
     * Picks the screen's mode by matching against the tag constants. When ESStrUtil.isEmpty
     * reports it empty, setData uses the default texts and btnLook does nothing.
     */
    String turnLookTag = "";
    /**
     * Compared only in btnBack's listener, where one specific value makes the button just close
     * this page.
     */
    String back="";
    TextView tvTitle,tvSubTitle,tvNotifyTitle,tvNotify;
    Button btnLook,btnBack;
    LinearLayout llBack;

    /**
     * Values that setData and the btnLook listener compare turnLookTag against.
     */
    public static final String MatchBOOKING = "matchBooking";
    public static final String MyLearnGroup = "MyLearnGroup";
    public static final String MyLearnJoin = "MyLearnJoin";
    public static final String MyReleaseAppointment = "MyReleaseAppointment";
    public static final String MyHalvedMatch = "MyHalvedMatch";
    public static final String MyJoinAppointment = "MyJoinAppointment";
    public static final String MyBook = "MyBook";
    /**
     * Holds the same string as MyHalvedMatch, so a tag passed as either constant reaches the MAT
     * branches.
     */
    public static final String MAT = "MyHalvedMatch";
    ImageView ivSuccessLogo;
    /**
     * Built only in the MyBook and MatchBOOKING branches. The share listeners set in those
     * branches are its only readers, so elsewhere it stays null.
     */
    SmallProgramBean smallProgramBean;
    /**
     * Created only when the intent carries a ShareBean. The MyBook and MatchBOOKING branches then
     * replace its click listener on ivRight.
     */
    ShareDialog shareDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pay_succss);
        mContext=this;
        // initView must run before initData, because initData writes to ivRight. initData must run
        // before setData, because setData branches on turnLookTag.
        initView();
        initData();

        setData();
    }
    private void initData() {
        turnLookTag=getIntent().getStringExtra("turnLookTag");
        back=getIntent().getStringExtra("back");
        // Sent as the order extra to ReleaseFreeTennisActivity, and also passed to
        // BookingSmallPaySuccessDialog through setVenueId.
        orderId=getIntent().getStringExtra("orderId");

        ShareBean shareBean= (ShareBean) getIntent().getSerializableExtra("shareBean");
        // Without a ShareBean, ivRight keeps its layout visibility and gets no listener here.
        if(shareBean!=null){
            shareDialog=new ShareDialog(this,shareBean);
            ivRight.setVisibility(View.VISIBLE);
            ivRight.setImageResource(R.drawable.ic_share);
            ivRight.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    shareDialog.show();
                }
            });
        }


    }
    private void setData() {
        // Each branch overwrites the "submitted" title set in initView, except MyLearnJoin and
        // MyLearnGroup, which keep it.
        if(!ESStrUtil.isEmpty(turnLookTag)) {
            if (turnLookTag.equals(MyBook)) {
                tvTitle.setText("支付成功");
                tvNotifyTitle.setText("预订成功");
                btnLook.setText("查看订单");
                llBack.setVisibility(View.GONE);
                // Only this branch makes the release button visible, though its click listener is
                // attached for every mode.
                btnRelease.setVisibility(View.VISIBLE);
                btnBack.setText("返回首页");
                tvNotify.setVisibility(View.GONE);
                // Swaps the icon that initData may have set. The listener attached further down
                // also replaces initData's share-dialog listener.
                ivRight.setImageResource(R.drawable.ic_text_share);
                ivRight.setVisibility(View.VISIBLE);
                // The cast needs ivSuccessLogo's parent to be a LinearLayout. The 200 values are
                // in pixels, because LayoutParams fields are pixel sizes.
                LinearLayout.LayoutParams lp= (LinearLayout.LayoutParams) ivSuccessLogo.getLayoutParams();
                lp.topMargin=200;
                lp.width=200;
                lp.height=200;
                ivSuccessLogo.setLayoutParams(lp);
                ivSuccessLogo.setImageResource(R.drawable.ic_buy_activity_success);
                smallProgramBean=new SmallProgramBean();
                smallProgramBean.setDescription("");
                smallProgramBean.setTitle(SmallPathUtils.INSTANCE.getBookingTitle());
                // LogUtils.VALUES is static and shared. onDestroy clears it, so the path is built
                // from whatever value it holds at this point.
                smallProgramBean.setPath(SmallPathUtils.INSTANCE.getBookingPage(LogUtils.VALUES));
                smallProgramBean.setUserName(SmallPathUtils.INSTANCE.getBookingUserName());
                smallProgramBean.setWebpageUrl("http://www.tennisapp.example");
                smallProgramBean.setDrawable(R.drawable.ic_share_small_booking);

                // guide overlay highlighting the release button
                Builder builder= NewbieGuide.with(this);
                // Tapping the highlighted area does the same thing as btnRelease: it opens
                // ReleaseFreeTennisActivity with the order id and closes this page.
                HighlightOptions option=new HighlightOptions.Builder().setOnClickListener(view->{
                    Intent intent = new Intent(this, ReleaseFreeTennisActivity.class);
                    intent.putExtra("sku.order.id",orderId);
                    startActivity(intent);
                    finish();
                }).build();
                builder.addGuidePage(GuidePage.newInstance().addHighLightWithOptions(btnRelease, HighLight.Shape.ROUND_RECTANGLE,80,-2,option).setLayoutRes(R.layout.guide_meet_new_friends));
                builder.setLabel("autumn_guide");
                // With alwaysShow set, the guide appears every time this branch runs rather than
                // once per label.
                builder.alwaysShow(true);
                builder.build().show();

                ivRight.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Logger.e(GsonUtils.toJson(smallProgramBean));
                        new ShareSmallDialog(mContext,smallProgramBean).show();
                    }
                });

            }else if(turnLookTag.equals(MatchBOOKING)){
                tvTitle.setText("支付成功");
                tvNotifyTitle.setText("预订成功");
                btnLook.setText("查看订单");
                btnBack.setText("返回首页");
                tvNotify.setVisibility(View.GONE);
                ivRight.setImageResource(R.drawable.ic_share);
                ivRight.setVisibility(View.VISIBLE);
                smallProgramBean=new SmallProgramBean();
                smallProgramBean.setDescription("");
                smallProgramBean.setTitle(SmallPathUtils.INSTANCE.getBookingTitle());
                smallProgramBean.setPath(SmallPathUtils.INSTANCE.getBookingPage(LogUtils.VALUES));
                smallProgramBean.setUserName(SmallPathUtils.INSTANCE.getBookingUserName());
                smallProgramBean.setWebpageUrl("http://www.tennisapp.example");
                smallProgramBean.setDrawable(R.drawable.ic_share_small_booking);
                // Shown at once as this branch runs, before the user taps anything.
                BookingSmallPaySuccessDialog dialog=new BookingSmallPaySuccessDialog(mContext,smallProgramBean);
                dialog.setVenueId(orderId);
                dialog.show();
                ivRight.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        new ShareSmallDialog(mContext,smallProgramBean).show();
                    }
                });
            }else if(turnLookTag.equals(MyJoinAppointment)){
                tvTitle.setText("支付成功");
                tvNotifyTitle.setText("报名成功");
                tvNotify.setVisibility(View.GONE);
                btnLook.setText("查看约球详情");
                btnBack.setText("返回首页");
            }else if(turnLookTag.equals(MyReleaseAppointment)){
                tvTitle.setText("支付成功");
                tvNotifyTitle.setText("预订成功");
                tvNotify.setVisibility(View.GONE);
                btnLook.setText("查看订单");
                btnBack.setText("返回首页");

            }else if(turnLookTag.equals(MyLearnJoin)){
                // Only the notice line and the look button change here. The title stays as
                // initView set it, and btnBack keeps its layout text.
                tvNotifyTitle.setText(R.string.pay_success);
                tvNotify.setVisibility(View.GONE);
                btnLook.setText(R.string.join_class_now);
            }else if (turnLookTag.equals(MyLearnGroup)) {
                tvNotifyTitle.setText(R.string.pay_success);
                tvNotify.setVisibility(View.GONE);
                btnLook.setText(R.string.preview_group_detail);
            }else if(turnLookTag.equals(MAT)){
                tvTitle.setText("支付成功");
                tvNotifyTitle.setText("报名成功");
                tvNotify.setVisibility(View.GONE);
                btnLook.setText("查看订单");
                ivRight.setVisibility(View.GONE);
                // Only indexes 1 and 3 change the back text. Any other value, including the 0 that
                // onDestroy resets to, leaves the layout's text.
                if(BasMesage.SUCCESS_JUP_INDEX == 1) {
                    btnBack.setText("返回比赛首页");
                }else if(BasMesage.SUCCESS_JUP_INDEX == 3){
                    btnBack.setText("返回首页");
                }
            }else {
                // An unrecognised non-empty tag gets the same texts as an empty tag.
                tvTitle.setText("支付成功");
                tvNotifyTitle.setText("预订成功");
                btnLook.setText("查看订单");
                btnBack.setText("返回首页");
                tvNotify.setVisibility(View.GONE);
            }
        }else{
            tvTitle.setText("支付成功");
            tvNotifyTitle.setText("预订成功");
            btnLook.setText("查看订单");
            btnBack.setText("返回首页");
            tvNotify.setVisibility(View.GONE);
        }
        btnLook.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Returning here also skips the finish() at the end, so with no tag the page stays
                // open.
                if(ESStrUtil.isEmpty(turnLookTag)){
                    return;
                }else if (turnLookTag.equals(MyBook)){
                    // Finishes any tracked MyBookingActivity before starting a new one, so the
                    // user lands on a newly created list.
                    ESActivityManager.getInstance().finishActivity(MyBookingActivity.class);
                    Intent intent=new Intent(mContext, MyBookingActivity.class);
                    startActivity(intent);
                }else if(turnLookTag.equals(MyReleaseAppointment)){
                    ESActivityManager.getInstance().finishActivity(MyAppointmentActivity.class);
                    Intent intent=new Intent(mContext, MyAppointmentActivity.class);
                    // Page 0 is used for an appointment the user released and page 1 for one they
                    // joined. Both open MyAppointmentActivity.
                    intent.putExtra("ShowPageIndex",0);
                    startActivity(intent);
                }else if(turnLookTag.equals(MyJoinAppointment)){
                    ESActivityManager.getInstance().finishActivity(MyAppointmentActivity.class);
                    Intent intent=new Intent(mContext, MyAppointmentActivity.class);
                    intent.putExtra("ShowPageIndex",1);
                    startActivity(intent);
                }else if (turnLookTag.equals(MyLearnJoin)){
                    // nothing to open, just close this page
                }else if(turnLookTag.equals(MyLearnGroup)){
                    Bundle bundle = new Bundle();
                    // Forwards the "id" extra this page received unchanged, together with fixed
                    // play and view types.
                    bundle.putString("id", getIntent().getStringExtra("id"));
                    bundle.putInt("playType", 2);
                    bundle.putInt("LearnDetailViewType", 1);
                    StartActivityUtil.toNextActivity(mContext, LearnDetailActivity.class, bundle);
                }else if(turnLookTag.equals(MAT)){
                    // Constants.BASETAG is shared static state. Only its two checked values lead
                    // anywhere; for any other value, only the finish() below runs.
                    if(Constants.BASETAG.equals(("少儿比赛"))){
                        ESActivityManager.getInstance().finishActivity(MatchDetailActivity.class);
                        ESActivityManager.getInstance().finishActivity(MineJuvenileMatchActivity.class);
                        ESActivityManager.getInstance().finishActivity(MineJuvenileActivity.class);
                        ESActivityManager.getInstance().finishActivity(MyMatchOrderInfoActivity.class);
                        // The list activity is started before the match page, so the match page
                        // ends up on top of it.
                        StartActivityUtil.toNextActivity(mContext, MineJuvenileActivity.class);
                        Intent intent=new Intent(mContext, MineJuvenileMatchActivity.class);
                        startActivity(intent);
                        // Clears the shared tag so that a later payment screen does not reuse it.
                        Constants.BASETAG="";
                        finish();
                    }else if(Constants.BASETAG.equals(("成人比赛"))){
                        ESActivityManager.getInstance().finishActivity(MatchDetailActivity.class);
                        ESActivityManager.getInstance().finishActivity(MineJoinMatchActivity.class);
                        ESActivityManager.getInstance().finishActivity(MineMatchActivity.class);
                        ESActivityManager.getInstance().finishActivity(MyMatchOrderInfoActivity.class);
                        StartActivityUtil.toNextActivity(mContext, MineMatchActivity.class);
                        Intent intent=new Intent(mContext, MineJoinMatchActivity.class);
                        startActivity(intent);
                        Constants.BASETAG="";
                        finish();
                    }
                }else if(turnLookTag.equals(MatchBOOKING)){
                    ESActivityManager.getInstance().finishActivity(MyBookingActivity.class);
                    Intent i=new Intent(mContext, MyBookingActivity.class);
                    startActivity(i);
                }
                // Runs for every non-empty tag, including tags that match no branch, so the page
                // always closes after a tap.
                finish();
            }
        });
        btnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Checked ahead of turnLookTag, so this back value closes the page whatever the
                // mode is.
                if(!ESStrUtil.isEmpty(back)&&back.equals("对阵管理")){
                    finish();
                }else if(MatchBOOKING.equals(turnLookTag)){
                    finish();
                }else{
                    Bundle bundle = new Bundle();
                    // MainActivity receives the static index, which is 0 unless set before this
                    // page opened or reset by an earlier onDestroy.
                    bundle.putInt("index",BasMesage.SUCCESS_JUP_INDEX);
                    StartActivityUtil.toNextActivity(PaySuccessActivity.this, MainActivity.class,bundle);
                    // Runs after MainActivity's start is requested and clears the activities
                    // tracked by ESActivityManager.
                    ESActivityManager.getInstance().clearAllActivity();
                }
            }
        });
        // Attached in every mode but reachable only when btnRelease is visible, which is only in
        // the MyBook branch.
        btnRelease.setOnClickListener(v->{
            Intent intent = new Intent(this, ReleaseFreeTennisActivity.class);
            intent.putExtra("sku.order.id",orderId);
            startActivity(intent);
            finish();
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Resetting both statics stops the next payment screen from picking up this one's back
        // index or share path.
        BasMesage.SUCCESS_JUP_INDEX=0;
        LogUtils.VALUES="";
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * Assigned in initView. initData and setData depend on it being non-null.
     */
    ImageView ivRight;
    private void initView() {
        llBack = (LinearLayout) findViewById(R.id.llBack);
        llBack.setVisibility(View.VISIBLE);
        llBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        ivSuccessLogo=(ImageView)findViewById(R.id.ivSuccessLogo);
        tvTitle = (TextView) findViewById(R.id.tvTitle);

        tvTitle.setText("提交成功");

        ivRight = (ImageView) findViewById(R.id.ivRight);

        tvNotifyTitle=(TextView)findViewById(R.id.tvNotifyTitle);
        tvNotify=(TextView)findViewById(R.id.tvNotify);

        btnLook=(Button)findViewById(R.id.btnLook);
        btnBack=(Button)findViewById(R.id.btnBack);
        // btnRelease is found here regardless of mode, because setData attaches its listener
        // unconditionally.
        btnRelease=(Button)findViewById(R.id.btnRelease);

    }
    Button btnRelease;
    /**
     * Read from the intent in initData and may be null if the caller did not supply it.
     */
    private String orderId;

    @Override
    protected void onStart() {
        super.onStart();
    }
}
