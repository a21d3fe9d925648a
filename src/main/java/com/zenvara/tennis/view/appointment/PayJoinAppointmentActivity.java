/*
 * Payment screen for joining an appointment. It requires order extras, fills its presenter through
 * Dagger and asks for the order, which starts a countdown from the server's remaining time. The
 * user picks account, WeChat or Alipay and presses pay. The appointment-pay reply gives an order
 * sn and either leads to a Ping++ charge or, for account payments, straight to the success screen.
 * Ping++ reports back through onActivityResult, and leaving the screen asks for confirmation
 * first.
 */
package com.zenvara.tennis.view.appointment;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Html;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.zenvara.eshow.util.ESStrUtil;
import com.zenvara.eshow.util.ESToastUtil;
import com.zenvara.tennis.R;
import com.zenvara.tennis.app.TennisApplication;
import com.zenvara.tennis.coach.activity.ContractBallPaySuccessActivity;
import com.zenvara.tennis.coach.bean.AppointmentOrderViewBean;
import com.zenvara.tennis.coach.bean.ShareBean;
import com.zenvara.tennis.coach.bean.ShareDetailsBean;
import com.zenvara.tennis.coach.dialog.ConfirmTipsDialog;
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
import com.zenvara.tennis.view.pay.PayContract;
import com.zenvara.tennis.view.pay.PayPresenter;
import com.pingplusplus.android.Pingpp;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.inject.Inject;

import org.json.JSONObject;

/**
 * 描述:支付
 */

public class PayJoinAppointmentActivity extends BaseActivity implements PayContract.View,View.OnClickListener, ShareInterator.View {

    ShareBean shareBean;
    /**
     * Taken from the intent and reused for both the order query and the pay request.
     */
    String orderId = "";
    /**
     * Starts as the intent extra and is replaced by the server's sn, first in the order details
     * and again by the pay reply.
     */
    String orderSn = "";
    String createTime = "";
    /**
     * Yuan amount as a string from the intent; the Ping++ fee is computed from this value, not
     * from the amount the server returns.
     */
    String amount = "";
    /**
     * Not reassigned in this class, so the appointmentOrder branch is the one that sets the
     * payment subject and body.
     */
    String orderType = "appointmentOrder";
    /**
     * Empty until a payment row is tapped; the pay button refuses to proceed while it is empty.
     */
    String payType = "";
    String shareId = "";
    String turnLookTag="";
    private TextView tvOrderId, tvOrderName, tvCreateTime, tvPayPrice, tvTime;
    private RelativeLayout rlMember;
    private ScrollView slContent;
    private ImageView ivHuiyuanka;
    private CheckBox cbMember;
    private RelativeLayout rlWechat;
    private ImageView ivWechat;
    private CheckBox cbWechat;
    private RelativeLayout rlZhifubao;
    private ImageView ivZhifubao;
    private CheckBox cbZhifubao;
    private Button btnPay;
    private TextView textView2;


    LinearLayout llBack;

    TextView tvTitle;
    private ImageView ivTime;

    @Inject
    PayPresenter presenter;

    /**
     * Overwritten by the server countdown when order details arrive, and decremented once per
     * tick.
     */
    long times = 600;  //秒

    /**
     * Countdown loop driven by message 1. Each tick subtracts a second, shows it, and posts itself
     * again one second later until the count reaches zero. At zero it shows the cancelled text and
     * disables the pay button. Example: times 3 shows 00:02, 00:01, then the cancelled text with
     * the button disabled after three seconds.
     */
    private Handler handler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 1) {
                // The clock icon is hidden in assignViews and only revealed once the first tick
                // fires.
                if (ivTime.getVisibility() == View.GONE) {
                    ivTime.setVisibility(View.VISIBLE);
                }
                times--;
                tvTime.setText("请在" + formatTime(times) + "内完成支付，超时将取消订单");
                if (times <= 0) {
                    tvTime.setText("支付未完成,订单已取消");
                    btnPay.setEnabled(false);
                } else {
                    handler.sendEmptyMessageDelayed(1, 1000);
                }
            }
        }
    };


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pay);
        mContext = this;
        // These four extras must be non-empty, otherwise the screen closes.
        orderId = getIntent().getStringExtra("OrderId");
        if (ESStrUtil.isEmpty(orderId)) {
            finish();
            return;
        }

        orderSn = getIntent().getStringExtra("OrderSn");
        if (ESStrUtil.isEmpty(orderSn)) {
            finish();
            return;
        }

        createTime = getIntent().getStringExtra("CreateTime");
        if (ESStrUtil.isEmpty(createTime)) {
            finish();
            return;
        }

        amount = getIntent().getStringExtra("Amount");
        if (ESStrUtil.isEmpty(amount)) {
            finish();
            return;
        }

        DaggerPayComponent.builder()
                .netComponent(TennisApplication.getInstance().getNetComponent())
                .pingppPayNetComponent(DaggerPingppPayNetComponent.builder().pingppPayNetModule(new PingppPayNetModule()).build())
                .payModule(new PayModule(this))
                .build()
                .inject(this);

        initView();

        // The order details this screen uses arrive in queryJoinInfoSuccess; queryInfoSuccess and
        // queryMatchInfoSuccess are left empty.
        presenter.queryInfo(orderId, getToken(), 2);

        initShare();
    }

    /**
     * Share data is requested only when a shareId extra is present; the reply lands in
     * queryShareBeanSuccess.
     */
    private void initShare(){
        shareId = getIntent().getStringExtra("shareId");
        if(!ESStrUtil.isEmpty(shareId)){
            SharePressenter sharePressenter=new SharePressenter(this);
            sharePressenter.queryShareBean(shareId,"MyJoinAppointment");
        }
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
        // Drops pending ticks so the countdown does not touch views or re-post itself after the
        // activity is gone.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    private void initView() {
        llBack = (LinearLayout) findViewById(R.id.icon_left1);
        llBack.setVisibility(View.VISIBLE);
        // The toolbar back button and the system back key both go through showBack, so both ask
        // before leaving.
        llBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showBack();
            }
        });
        tvTitle = (TextView) findViewById(R.id.tv_title);
        tvTitle.setText("支付订单");

        assignViews();
    }

    private void assignViews() {
        tvOrderId = (TextView) findViewById(R.id.tv_order_id);
        tvOrderName = (TextView) findViewById(R.id.tv_order_name);
        tvCreateTime = (TextView) findViewById(R.id.tv_create_time);
        tvPayPrice = (TextView) findViewById(R.id.tv_pay_price);
        tvTime = (TextView) findViewById(R.id.tv_time);
        rlMember = (RelativeLayout) findViewById(R.id.rl_member);
        rlMember.setOnClickListener(this);
        ivHuiyuanka = (ImageView) findViewById(R.id.ivHuiyuanka);
        ivTime = (ImageView) findViewById(R.id.ivTime);
        ivTime.setVisibility(View.GONE);
        textView2 = (TextView) findViewById(R.id.textView2);
        cbMember = (CheckBox) findViewById(R.id.cbMember);
        rlWechat = (RelativeLayout) findViewById(R.id.rl_wechat);
        rlWechat.setOnClickListener(this);
        ivWechat = (ImageView) findViewById(R.id.ivWechat);
        cbWechat = (CheckBox) findViewById(R.id.cbWechat);
        rlZhifubao = (RelativeLayout) findViewById(R.id.rl_zhifubao);
        rlZhifubao.setOnClickListener(this);
        ivZhifubao = (ImageView) findViewById(R.id.ivZhifubao);
        cbZhifubao = (CheckBox) findViewById(R.id.cbZhifubao);
        btnPay = (Button) findViewById(R.id.btnPay);
        btnPay.setOnClickListener(this);
        slContent = (ScrollView) findViewById(R.id.slContent);
        // Placeholder name; queryJoinInfoSuccess replaces it once the order arrives.
        tvOrderName.setText("参与约球");

    }



    @Override
    public void queryInfoSuccess(SkuOrderInfoResult.SkuorderBean bean) {
    }

    @Override
    public void queryJoinInfoSuccess(AppointmentOrderViewBean.AppointmentordervoBean orderbean) {
        // The content is shown before the null check, so a null order still reveals the layout
        // with its placeholder values.
        slContent.setVisibility(View.VISIBLE);

        if(orderbean==null) return;
        // A null or non-numeric countdown string throws here, before any field is filled or the
        // timer is started.
        times = Long.parseLong(orderbean.getCountdownTimes());

        tvCreateTime.setText(orderbean.getAddTime());
        tvOrderId.setText(orderbean.getSn());
        tvOrderName.setText("约球报名");
        String moneyStr = Html.fromHtml("&yen") + " " + NumberUtil.subZeroAndDot(orderbean.getAmount() + "");
        tvPayPrice.setText(moneyStr);
        orderSn = orderbean.getSn();

        // Starts the countdown only after times holds the server value; the first update appears
        // one second later.
        handler.sendEmptyMessageDelayed(1, 1000);
    }

    @Override
    public void queryMatchInfoSuccess(MatchOrderViewBean bean) {

    }

    @Override
    public void pingppPay(String result) {
        Pingpp.createPayment(this, result);
    }

    /**
     * Handles the appointment-pay reply. It collects every top-level key except status and msg,
     * parses the value under the first such key as a JSON object and reads its sn. It then
     * computes the fee and either requests a Ping++ charge or, for account payments, opens the
     * success screen directly. Any failure along the way, such as no extra key, a missing sn or a
     * non-numeric amount, ends in the failure toast.
     */
    @Override
    public void appointmentPaySuccess(String result) {
        try {
            Map<String, Object> jsonObject = JsonUtil.getMapForJson(result);
            Set<String> for_set = jsonObject.keySet();
            List<String> key_list = new ArrayList<>();
            for (String s : for_set) {
                if (!s.equals("status") && !s.equals("msg")) {
                    key_list.add(s);
                }
            }
            LogUtils.e("jsonObject", jsonObject.get(key_list.get(0)).toString());
            JSONObject jsonObject1 = new JSONObject(jsonObject.get(key_list.get(0)).toString());
            orderSn = jsonObject1.getString("sn");
            LogUtils.e("sn",orderSn);
            String token = getToken();
            // Converts yuan to fen: "12.5" gives 1250, rounded to the nearest fen.
            String fee = Math.round(Double.valueOf(amount) * 100) + "";
            String subject = "";
            String body = "";
            if (orderType.equals("skuOrder")) {
                subject = "场地预订";
                body = "场地预订";
            }else if (orderType.equals("appointmentOrder")) {
                subject = "约球";
                body = "约球";
            }else if (orderType.equals("splicingOrder")) {
                subject = "拼班";
                body = "拼班";
            }else if (orderType.equals("inviteOrder")) {
                subject = "邀人";
                body = "邀人";
            }else if(orderType.equals("matchOrder")){
                subject = "比赛";
                body = "比赛";
            }

            // Account payments need no external charge, so they finish here; wx and alipay
            // continue to Ping++, whose result comes back through onActivityResult.
            if(!payType.equals("account"))
                presenter.pingppPay(token, orderSn, fee, payType, orderType, subject, body);
            else{
                startActivity(new Intent(mContext, ContractBallPaySuccessActivity.class));
                finish();
            }

        }catch (Exception e){
            e.printStackTrace();
            ESToastUtil.showToast(mContext, "支付失败");
        }
    }

    @Override
    public void paySuccess(String result) {
    }

    /**
     * Clears all three boxes before checking the chosen one, so exactly one method appears
     * selected and payType matches it.
     */
    private void onChoosePayType(String type, CheckBox cb) {
        cbMember.setChecked(false);
        cbWechat.setChecked(false);
        cbZhifubao.setChecked(false);
        cb.setChecked(true);
        payType = type;
    }

    /**
     * Only the Ping++ request code is handled. Success opens the success screen and closes this
     * one. The other listed results only show a toast, leaving the screen open for another try,
     * and an unlisted result does nothing.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        //支付页面返回处理
        if (requestCode == Pingpp.REQUEST_CODE_PAYMENT) {
            String result = data.getExtras().getString("pay_result");
            /* 处理返回值
             * "success" - payment succeed
             * "fail"    - payment failed
             * "cancel"  - user canceld
             * "invalid" - payment plugin not installed
             * "unknown" - unknown error
             */
            String errorMsg = data.getExtras().getString("error_msg"); // 错误信息
            String extraMsg = data.getExtras().getString("extra_msg"); // 额外信息
            if (result.equals("success")) {
                startActivity(new Intent(mContext,ContractBallPaySuccessActivity.class));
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

    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_member:
                onChoosePayType("account", cbMember);
                break;
            case R.id.rl_wechat:
                onChoosePayType("wx", cbWechat);
                break;
            case R.id.rl_zhifubao:
                onChoosePayType("alipay", cbZhifubao);
                break;
            case R.id.btnPay:
                // Guards against paying before a method is chosen; onChoosePayType is the only
                // place payType is set.
                if (ESStrUtil.isEmpty(payType)) {
                    ESToastUtil.showToast(mContext, "请选择支付方式！");
                    return;
                }
                String token = getToken();
                presenter.appointmentPay(token, orderId, payType);
                break;
        }
    }

    /**
     * 格式化时间（分:秒）
     */
    public String formatTime(long time) {
        // The cast applies to time before dividing, giving whole minutes; the remainder is the
        // seconds. Example: 125 gives minute 2 and second 5, shown as 02:05, and 600 gives 10:00.
        // Single digits get a leading zero.
        int minute = (int) time / 60;
        int second = (int) (time - minute * 60);
        return ((minute > 9 ? "" : "0") + minute) + ":" + ((second > 9 ? "" : "0") + second);

    }


    @Override
    public void queryShareBeanSuccess(ShareDetailsBean.SharevoBean sharevoBean,String tag) {
        // Without share details the share bean stays unset.
        if(sharevoBean==null) return;
        shareBean=new ShareBean();
        shareBean.setTitle(sharevoBean.getTitle());
        // Falls back to the title when the content is null, so the summary is never left null
        // while a title exists.
        shareBean.setSUMMARY(sharevoBean.getContent()==null?sharevoBean.getTitle():sharevoBean.getContent());
        // Uses the remote image when one is given, otherwise the app launcher icon.
        if(!ESStrUtil.isEmpty(sharevoBean.getImg())){
            shareBean.setIMAGE_URL(sharevoBean.getImg());
        }else{
            shareBean.setDRAWABLE(R.mipmap.ic_launcher);
        }
        shareBean.setUrl(sharevoBean.getUrl());
        LogUtils.e(this.getClass().getName(),"shareBean  "+shareBean.toString());
    }

    @Override
    public void onBackPressed() {
        showBack();
    }

    /**
     * The left button finishes the activity; the right callback is empty, so choosing it keeps the
     * screen and its countdown running.
     */
    private void showBack(){
        final ConfirmTipsDialog positiveTipsDialog = new ConfirmTipsDialog(this, "是否放弃本次交易", getString(R.string.comfirm), getString(R.string.comfirm_thinkAgern), new ConfirmTipsDialog.OnCustomDialogListener() {
            @Override
            public void OnCustomDialogLeft() {
                finish();
            }

            @Override
            public void OnCustomDialogRight() {

            }
        });
        positiveTipsDialog.show();
    }
}
