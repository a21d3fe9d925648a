/*
 * Shows an order awaiting payment, lets the user pick one payment method and submit it, then opens
 * a success screen. onCreate reads the order extras, injects PayPresenter through Dagger and asks
 * it for the order. The View callbacks here fill in the summary, start a per-second countdown on
 * the handler and, for "skuOrder" orders, check venue card points to decide which payment rows
 * appear. The pay button sends orderId and the chosen payType. paySuccess then either hands "wx"
 * and "alipay" to Pingpp, whose outcome returns in onActivityResult, or treats other types as
 * already paid.
 */
package com.zenvara.tennis.view.pay;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Html;
import android.text.Spanned;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.zenvara.eshow.global.ESActivityManager;
import com.zenvara.eshow.util.ESStrUtil;
import com.zenvara.eshow.util.ESToastUtil;
import com.zenvara.tennis.R;
import com.zenvara.tennis.app.TennisApplication;
import com.zenvara.tennis.coach.activity.ContractBallPaySuccessActivity;
import com.zenvara.tennis.coach.activity.TVBBScrollTwoActivity;
import com.zenvara.tennis.coach.bean.AppointmentOrderViewBean;
import com.zenvara.tennis.coach.bean.NormalBean;
import com.zenvara.tennis.coach.bean.ShareBean;
import com.zenvara.tennis.coach.bean.ShareDetailsBean;
import com.zenvara.tennis.coach.dialog.ConfirmTipsDialog;
import com.zenvara.tennis.coach.http.GsonObjectCallback;
import com.zenvara.tennis.coach.http.OkHttpUtils;
import com.zenvara.tennis.coach.interator.ShareInterator;
import com.zenvara.tennis.coach.pressenter.SharePressenter;
import com.zenvara.tennis.coach.util.JsonUtil;
import com.zenvara.tennis.di.components.DaggerPayComponent;
import com.zenvara.tennis.di.components.DaggerPingppPayNetComponent;
import com.zenvara.tennis.di.modules.MatchOrderViewBean;
import com.zenvara.tennis.di.modules.PayModule;
import com.zenvara.tennis.di.modules.PingppPayNetModule;
import com.zenvara.tennis.http.entity.SkuOrderInfoResult;
import com.zenvara.tennis.util.tool.LogUtils;
import com.zenvara.tennis.util.tool.NumberUtil;
import com.zenvara.tennis.view.common.base.BaseActivity;
import com.pingplusplus.android.Pingpp;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.inject.Inject;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Serves three callback roles at once: PayContract.View for the presenter, click handling for the
 * payment rows and pay button, and ShareInterator.View for share data passed on to the success
 * screen.
 */
public class PayActivity extends BaseActivity implements PayContract.View, View.OnClickListener ,ShareInterator.View{

    LinearLayout llBack;
    TextView tvTitle;
    private ImageView ivHuiyuanka;
    private TextView textView2;
    private CheckBox cbMember;
    private ImageView ivWechat;
    private CheckBox cbWechat;
    private ImageView ivZhifubao;
    private CheckBox cbZhifubao;
    private Button btnPay;
    private TextView tvOrderId;
    private TextView tvOrderName;
    private TextView tvCreateTime;
    private TextView tvPayPrice;
    private RelativeLayout rlMember;
    private RelativeLayout rlWechat;
    private RelativeLayout rlZhifubao;
    private TextView tvTime;
    private ScrollView slContent;

    /**
     * These values come from intent extras in onCreate; turnLookTag picks the query type, the
     * payment call and which success screen opens.
     */
    String orderId = "";
    String orderType = "";// 订单类型
    /**
     * Set only by onChoosePayType to "cardPoint", "account", "wx" or "alipay"; while empty, the
     * pay button only shows a toast.
     */
    String payType = "";
    String turnLookTag = "";
    String shareId = "";
    String back = "";
    private ImageView ivTime;
    private RelativeLayout rlPoint;
    private CheckBox cbPoint;
    private LinearLayout llNormalType;

    @Inject
    PayPresenter presenter;
    /**
     * Order amount from the order query; paySuccess scales it by 100 for the Pingpp request.
     */
    double amount;
    /**
     * Seconds left to pay; 600 until an order query replaces it with the order's own countdown.
     */
    long times = 10 * 60;

    /**
     * Each message with what == 1 takes one second off times, redraws the label and posts the next
     * tick a second later, so one post starts a self-sustaining loop. When times reaches 1 or less
     * it shows the timeout text, disables the pay button and stops posting. Example: times 3 →
     * tick sets 2, shows 00:02 and re-posts; the next tick sets 1, the timeout text overwrites the
     * label and the loop ends.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 1) {
                // The clock icon starts hidden in assignViews and appears with the first tick.
                if(ivTime.getVisibility()==View.GONE){
                    ivTime.setVisibility(View.VISIBLE);
                }
                times = times - 1;
                tvTime.setText("请在" + formatTime(times) + "内完成支付，超时将取消订单");
                if (times <= 1) {
                    tvTime.setText("支付已超时");
                    btnPay.setEnabled(false);
                } else {
                    handler.sendEmptyMessageDelayed(1, 1000);
                }
            }
        }
    };

    /**
     * Filled by queryShareBeanSuccess when a shareId was given; handed to PaySuccessActivity only
     * when non-null.
     */
    ShareBean shareBean;
    SharePressenter sharePressenter;
    SkuOrderInfoResult.SkuorderBean skuorderBean;
    /**
     * Order serial number; paySuccess overwrites it with the sn read from the payment response
     * before calling Pingpp.
     */
    String sn;
    String venueId = "";
    private boolean isRelease;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pay);
        mContext = this;
        shareId = getIntent().getStringExtra("shareId");
        orderId = getIntent().getStringExtra("OrderId");
        isRelease  = getIntent().getBooleanExtra("isRelease",false);
        orderType = getIntent().getStringExtra("OrderType");
        turnLookTag = getIntent().getStringExtra("TurnLookTag");
        back = getIntent().getStringExtra("back");
        LogUtils.e(this.getClass().getName(), "turnLookTag:" + turnLookTag);
        if (ESStrUtil.isEmpty(orderId)) {
            finish();
        }
        // The presenter must be injected before getOrderView runs, since that method calls
        // presenter.queryInfo at once.
        DaggerPayComponent.builder()
                .netComponent(TennisApplication.getInstance().getNetComponent())
                .pingppPayNetComponent(DaggerPingppPayNetComponent.builder().pingppPayNetModule(new PingppPayNetModule()).build())
                .payModule(new PayModule(this))
                .build().inject(this);
        initView();
        getOrderView();
    }

    /**
     * Share lookup is optional; without a shareId no SharePressenter is made and shareBean stays
     * null.
     */
    private void initShare() {
        if (ESStrUtil.isEmpty(shareId)) return;
        sharePressenter = new SharePressenter(this);
        sharePressenter.queryShareBean(shareId, turnLookTag);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onDestroy() {
        // Drops pending countdown ticks so the handler stops touching views of a destroyed
        // activity.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    private void initView() {
        llBack = (LinearLayout) findViewById(R.id.llBack);
        llBack.setVisibility(View.VISIBLE);
        llBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showBack();
            }
        });
        tvTitle = (TextView) findViewById(R.id.textTitle);
        tvTitle.setText("支付订单");
        assignViews();

    }

    private void assignViews() {
        tvOrderId = (TextView) findViewById(R.id.tvOrderId);
        tvOrderName = (TextView) findViewById(R.id.tvOrderName);
        tvCreateTime = (TextView) findViewById(R.id.tvCreateTime);
        tvPayPrice = (TextView) findViewById(R.id.tvPayPrice);
        tvTime = (TextView) findViewById(R.id.tvTime);
        ivTime = (ImageView) findViewById(R.id.ivTime);
        ivTime.setVisibility(View.GONE);
        rlMember = (RelativeLayout) findViewById(R.id.rlMember);
        rlMember.setOnClickListener(this);
        ivHuiyuanka = (ImageView) findViewById(R.id.ivHuiyuanka);
        textView2 = (TextView) findViewById(R.id.textView2);
        cbMember = (CheckBox) findViewById(R.id.cbMember);
        rlWechat = (RelativeLayout) findViewById(R.id.rlWechat);
        rlWechat.setOnClickListener(this);
        ivWechat = (ImageView) findViewById(R.id.ivWechat);
        cbWechat = (CheckBox) findViewById(R.id.cbWechat);
        rlZhifubao = (RelativeLayout) findViewById(R.id.rlZhifubao);
        rlZhifubao.setOnClickListener(this);
        ivZhifubao = (ImageView) findViewById(R.id.ivZhifubao);
        cbZhifubao = (CheckBox) findViewById(R.id.cbZhifubao);
        btnPay = (Button) findViewById(R.id.btnPay);
        btnPay.setOnClickListener(this);
        slContent = (ScrollView) findViewById(R.id.slContent);




        // Whether this card-point row or the normal options in llNormalType are shown is decided
        // later, in queryInfoSuccess or chuckVip.
        rlPoint = (RelativeLayout) findViewById(R.id.rlPoint);
        cbPoint = (CheckBox) findViewById(R.id.cbPoint);
        rlPoint.setOnClickListener(this);
        llNormalType = (LinearLayout) findViewById(R.id.llNormalType);



    }


    @Override
    public void queryInfoSuccess(SkuOrderInfoResult.SkuorderBean bean) {
        // Only venue orders check for card points; other order types go straight to the normal
        // payment options and reveal the content.
        if (orderType.equals("skuOrder")) {
            venueId = bean.getVenuesId();
            chuckVip();
        } else {
            rlPoint.setVisibility(View.GONE);
            llNormalType.setVisibility(View.VISIBLE);
            slContent.setVisibility(View.VISIBLE);
        }
        LogUtils.VALUES = bean.getId();
        skuorderBean = bean;
        sn = bean.getSn();
        amount = bean.getAmount();
        tvOrderId.setText(sn);
        String addTime = bean.getAddTime();
        tvCreateTime.setText(addTime);
        // The price label is the character from the HTML yen entity, a space, then the amount.
        Spanned charSequence = Html.fromHtml("&yen");
        String subZeroAndDot = charSequence.toString() + " " + NumberUtil.subZeroAndDot("" + amount);
        tvPayPrice.setText(subZeroAndDot);
        String name = bean.getName();
        tvOrderName.setText(name);
        // Replaces the default 600 seconds with the order's remaining time and starts the
        // countdown loop.
        times = bean.getCountdownTimes();
        handler.sendEmptyMessageDelayed(1, 1000);
    }

    @Override
    public void queryJoinInfoSuccess(AppointmentOrderViewBean.AppointmentordervoBean bean) {
        slContent.setVisibility(View.VISIBLE);
    }

    @Override
    public void paySuccess(String result) {
        LogUtils.e("payResult", result);
        try {
            // The response becomes a map, and the first key other than "status" and "msg" is taken
            // as the order object; its "sn" is the serial sent to Pingpp.
            Map jsonObject = JsonUtil.getMapForJson(result);
            Set set = jsonObject.keySet();
            List<String> keys = new ArrayList<>();
            for (String key : (Iterable<String>) set) {
                if (key.equals("status") || key.equals("msg")) {
                } else {
                    keys.add(key);
                }
            }
            LogUtils.e("jsonObject", jsonObject.get(keys.get(0)).toString());

            JSONObject vlaue = new JSONObject(jsonObject.get(keys.get(0)).toString());
            sn = vlaue.getString("sn");
            LogUtils.e("sn", sn);
            String token = getToken();
            // Rounding keeps floating error from dropping a unit: 0.29 * 100 is
            // 28.999999999999996, which Math.round turns into "29".
            String cost = Math.round(amount * 100) + "";

            String subject = "";
            // Subject depends on orderType, and an unmatched type leaves it empty; the same string
            // is passed as both subject and body.
            if (orderType.equals("skuOrder")) {
                subject = "场地预订";
            } else if (orderType.equals("appointmentOrder")) {
                subject = "报名约球";
            } else if (orderType.equals("splicingOrder")) {
                subject = "拼班";
            } else if (orderType.equals("inviteOrder")) {
                subject = "邀人";
            } else if (orderType.equals("matchOrder")) {
                subject = "报名参赛";
            }
            LogUtils.e(getClass().getName(), "payType:" + payType);
            // Only "wx" and "alipay" need the external Pingpp flow; "account" and "cardPoint"
            // payments go straight to the success screen here.
            if (payType.equals("wx") || payType.equals("alipay")) {
                presenter.pingppPay(token, sn, cost, payType, orderType, subject, subject);
            } else {
                ESActivityManager.getInstance().finishActivity(TVBBScrollTwoActivity.class);
                Intent intent;
                // Appointment tags open ContractBallPaySuccessActivity with no extras; any other
                // tag opens PaySuccessActivity with the tag, the back value, the order id and, if
                // loaded, the share data. onActivityResult makes the same choice.
                if (turnLookTag.equals("MyReleaseAppointment") || turnLookTag.equals("MyJoinAppointment")) {
                    intent = new Intent(mContext, ContractBallPaySuccessActivity.class);
                } else {
                    intent = new Intent(mContext, PaySuccessActivity.class);
                    intent.putExtra("turnLookTag", turnLookTag);
                    intent.putExtra("back", back);
                    intent.putExtra("orderId", orderId);
                    if (shareBean != null) {
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("shareBean", shareBean);
                        intent.putExtras(bundle);
                    }

                }
                startActivity(intent);
                finish();
            }
        } catch (JSONException e) {
            e.printStackTrace();
            ESToastUtil.showToast(mContext, "支付失败");
        }
    }

    @Override
    public void pingppPay(String result) {
        // The charge from the presenter starts the Pingpp payment; its result returns to
        // onActivityResult under Pingpp.REQUEST_CODE_PAYMENT.
        Pingpp.createPayment(this, result);
    }


    @Override
    public void queryMatchInfoSuccess(MatchOrderViewBean bean) {
        slContent.setVisibility(View.VISIBLE);
        sn = bean.getMatchorderviewvo().getSn();
        amount = Double.parseDouble(bean.getMatchorderviewvo().getAmount());
        tvOrderId.setText(sn);
        String addTime = bean.getMatchorderviewvo().getAddTime();
        tvCreateTime.setText(addTime);
        Spanned charSequence = Html.fromHtml("&yen");
        String subZeroAndDot = charSequence.toString() + NumberUtil.subZeroAndDot("" + amount);
        tvPayPrice.setText(subZeroAndDot);
        String name = bean.getMatchorderviewvo().getMatchOrderItemVos().get(0).getMatchOrderName();
        tvOrderName.setText(name);
        times = Integer.parseInt(bean.getMatchorderviewvo().getCountdownTimes());
        handler.sendEmptyMessageDelayed(1, 1000);
    }

    /**
     * Clearing all four boxes before ticking the chosen one keeps at most one method ticked and
     * payType in step with it.
     */
    private void onChoosePayType(String checkKey, CheckBox checkBox) {

        cbPoint.setChecked(false);
        cbMember.setChecked(false);
        cbWechat.setChecked(false);
        cbZhifubao.setChecked(false);
        checkBox.setChecked(true);
        payType = checkKey;
    }

    /**
     * Only Pingpp's request code is handled. "success" closes the page and opens the success
     * screen; other known results only show a toast. Any exception, such as one from a missing
     * intent or extras, is caught and printed, leaving the page open.
     */
    @Override
    protected void onActivityResult(int ctquestCode, int resultCode, Intent intent) {
        LogUtils.e(this.getClass().getName(), "requestCode" + intent);
        try {
            if (ctquestCode == Pingpp.REQUEST_CODE_PAYMENT) {
                String result = intent.getExtras().getString("pay_result");
                String errorMsg = intent.getExtras().getString("error_msg");
                String extraMsg = intent.getExtras().getString("extra_msg");
                if (result.equals("success")) {
                    ESActivityManager.getInstance().finishActivity(TVBBScrollTwoActivity.class);
                    Intent intent1;
                    if (turnLookTag.equals("MyReleaseAppointment") || turnLookTag.equals("MyJoinAppointment")) {
                        intent1 = new Intent(mContext, ContractBallPaySuccessActivity.class);
                    } else {
                        intent1 = new Intent(mContext, PaySuccessActivity.class);
                        intent1.putExtra("turnLookTag", turnLookTag);
                        intent1.putExtra("back", back);
                        intent1.putExtra("orderId", orderId);
                        if (shareBean != null) {
                            Bundle bundle = new Bundle();
                            bundle.putSerializable("shareBean", shareBean);
                            intent1.putExtras(bundle);
                        }
                    }
                    startActivity(intent1);
                    finish();
                } else if (result.equals("fail")) {
                    ESToastUtil.showToast(mContext, "支付失败！");
                } else if (result.equals("cancel")) {
                    ESToastUtil.showToast(mContext, "取消支付！");
                } else if (result.equals("invalid")) {
                    ESToastUtil.showToast(mContext, "支付插件未安装！");
                } else if (result.equals("unknown")) {
                    ESToastUtil.showToast(mContext, "未知异常导致支付失败，请重试！");
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rlPoint: {
                onChoosePayType("cardPoint", cbPoint);
                break;
            }
            case R.id.rlMember: {
                onChoosePayType("account", cbMember);
                break;
            }

            case R.id.rlWechat: {
                onChoosePayType("wx", cbWechat);
                break;
            }
            case R.id.rlZhifubao: {
                onChoosePayType("alipay", cbZhifubao);
                break;
            }
            case R.id.btnPay: {
                // Paying needs a chosen method; the "MyHalvedMatch" tag uses the match payment
                // call, in step with the query type 3 that getOrderView uses for it.
                if (ESStrUtil.isEmpty(payType)) {
                    ESToastUtil.showToast(mContext, "请选择支付方式！");
                } else {
                    String token = getToken();
                    if (turnLookTag.equals("MyHalvedMatch")) {
                        presenter.matchOrderPay(token, orderId, payType);
                    } else {
                        presenter.pay(token, orderId, payType);
                    }
                }
                break;
            }
            default:
                break;
        }
    }

    /**
     * 格式化时间
     */
    public String formatTime(long time) {
        // Splits seconds into minutes and seconds, each padded to two digits: 125 → 2 and 5 →
        // "02:05"; 600 → "10:00".
        int minute = (int) (time) / 60;
        int second =(int) (time-minute*60);
        String timeText = minute <= 9 ? "" + 0 + minute : "" + minute;
        timeText += ":";
        timeText += second <= 9 ? "0"+ second : "" + second;
        return timeText;
    }


    @Override
    public void queryShareBeanSuccess(ShareDetailsBean.SharevoBean beanVo, String tag) {
        // A null result leaves shareBean null, so the success screen gets no share data.
        if (beanVo == null) {
            return;
        }
        shareBean = new ShareBean();
        shareBean.setTitle(beanVo.getTitle());
        // Summary falls back to the title when content is null; the image falls back to the
        // launcher icon when its URL is empty.
        shareBean.setSUMMARY(beanVo.getContent() == null ? beanVo.getTitle() : beanVo.getContent());
        if (!ESStrUtil.isEmpty(beanVo.getImg())) {
            shareBean.setIMAGE_URL(beanVo.getImg());
        } else {
            shareBean.setDRAWABLE(R.mipmap.ic_launcher);
        }
        shareBean.setUrl(beanVo.getUrl());
        LogUtils.e(getClass().getName(), "shareBean  " + shareBean.toString());
    }

    @Override
    public void onBackPressed() {
        showBack();
    }

    private void showBack() {
        // The left button closes the page without paying; the right one does nothing, so the user
        // stays on the page.
        ConfirmTipsDialog tipsDialog = new ConfirmTipsDialog(mContext, "是否放弃本次交易", getString(R.string.comfirm), getString(R.string.comfirm_thinkAgern),
                new ConfirmTipsDialog.OnCustomDialogListener() {
                    @Override
                    public void OnCustomDialogLeft() {
                        finish();
                    }

                    @Override
                    public void OnCustomDialogRight() {

                    }
                });
        tipsDialog.show();
    }

    /**
     * Posts the token and venue id to the card-point endpoint. Status 1 shows the card-point row
     * and hides the normal options. Any other status, a network failure or an empty venue id shows
     * the normal options instead, and every branch reveals slContent.
     */
    private void chuckVip() {
        if (!ESStrUtil.isEmpty(venueId)) {
            showWaitingDialog();
            String url = "member-user-card!memberUserCardCardPoint";
            HashMap<String, String> paramsMap = new HashMap<>();
            paramsMap.put("accessToken", getToken());
            paramsMap.put("venuesId", venueId);
            OkHttpUtils.doPost(url, paramsMap, new GsonObjectCallback<NormalBean>() {
                @Override
                public void onUi(NormalBean nomalBean) {
                    dismissWaitingDialog();
                    if (nomalBean.getStatus() == 1) {
                        rlPoint.setVisibility(View.VISIBLE);
                        llNormalType.setVisibility(View.GONE);
                    } else {
                        rlPoint.setVisibility(View.GONE);
                        llNormalType.setVisibility(View.VISIBLE);
                    }
                    slContent.setVisibility(View.VISIBLE);
                }

                @Override
                public void onFailed(Call call, IOException e) {
                    rlPoint.setVisibility(View.GONE);
                    llNormalType.setVisibility(View.VISIBLE);
                    slContent.setVisibility(View.VISIBLE);
                    dismissWaitingDialog();
                }
            });
        } else {
            dismissWaitingDialog();
            rlPoint.setVisibility(View.GONE);
            llNormalType.setVisibility(View.VISIBLE);
            slContent.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void appointmentPaySuccess(String result) {

    }


    /**
     * Query type 3 is used for the "MyHalvedMatch" tag and 1 otherwise; the share lookup starts
     * right after the order query.
     */
    private void getOrderView() {
        String token = getToken();
        if (turnLookTag.equals("MyHalvedMatch")) {
            presenter.queryInfo(orderId, token, 3);
        } else {
            presenter.queryInfo(orderId, token, 1);
        }
        initShare();
    }
}
