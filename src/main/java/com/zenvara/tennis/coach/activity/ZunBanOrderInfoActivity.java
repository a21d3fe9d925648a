/*
 * Shows one group-class order, picked by the "id" intent extra, and lets the user pay for, cancel
 * or delete it. onCreate binds the views and reads the extras, then asks the presenter for the
 * order; the presenter answers through getInfoSuccess, cancleSuccess or delSuccess, which redraw
 * the screen. Paying starts from a channel dialog: the mini-program channel hands off to
 * SmallProgramUtils, and the other channels post a pay-order request. For the native channel the
 * returned sn is stored so onResume can poll the pay state. EventBus payment events and Pingpp
 * activity results both lead back to a fresh order fetch.
 */
package com.zenvara.tennis.coach.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.zenvara.tennis.R;
import com.zenvara.eshow.util.ESMd5;
import com.zenvara.eshow.util.ESToastUtil;
import com.zenvara.tennis.coach.bean.PayStatusBean;
import com.zenvara.tennis.coach.dialog.ConfirmTipsDialog;
import com.zenvara.tennis.coach.http.GsonObjectCallback;
import com.zenvara.tennis.coach.http.GsonStringCallback;
import com.zenvara.tennis.coach.http.OkHttpPingUtils;
import com.zenvara.tennis.coach.http.OkHttpUtils;
import com.zenvara.tennis.coach.interator.ZuBanOrderInfoInterator;
import com.zenvara.tennis.coach.pressenter.ZuBanOrderInfoPressener;
import com.zenvara.tennis.coach.util.GlideUtils;
import com.zenvara.tennis.coach.weight.UserUtils;
import com.zenvara.tennis.coach.weight.smallprogranm.SmallProgramUtils;
import com.zenvara.tennis.util.tool.NumberUtil;
import com.zenvara.tennis.view.common.base.BaseActivity;
import com.zenvara.tennis.view.common.dialog.ConfirmDialog;
import com.orhanobut.logger.Logger;
import com.pingplusplus.android.Pingpp;
import com.syvolio.main.entity.bean.WXSmalPayBean;
import com.syvolio.man.bean.MyInviteClassBean;
import com.syvolio.man.bean.ZuBanInfoBean;
import com.syvolio.man.dialog.SelectPayTypeDialog;
import com.syvolio.man.minterface.IDialogClickCallback;
import com.syvolio.man.utils.FormatDataUtils;

import java.io.IOException;
import java.util.HashMap;
import java.util.Objects;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ZunBanOrderInfoActivity extends BaseActivity implements View.OnClickListener, ZuBanOrderInfoInterator.View {

    private LinearLayout llParent;
    private RelativeLayout rlBooking;
    private ImageView ivIcon;
    private TextView tvName;
    private TextView tvType;
    private TextView tvTime;
    private View line;
    private TextView tvState;
    private ScrollView sl;
    private TextView tvTotalPrice;
    private TextView tvDiscountsPrice;
    private TextView tvPayPrice;
    private LinearLayout llOrderId;
    private TextView tvOrderId;
    private LinearLayout llCreateTime;
    private TextView tvCreateTime;
    private LinearLayout llPayType;
    private TextView tvPayType;
    private LinearLayout llPayTime;
    private TextView tvPayTime;
    private LinearLayout llSuccessTime;
    private TextView tvSuccessTime;
    private TextView tvUserName;
    private TextView tvUserTel;
    private Button btnLook;
    private Button btnCancel;
    /**
     * Last order delivered by the presenter; replaced on every getInfoSuccess.
     */
    ZuBanInfoBean info;
    String token;
    ZuBanOrderInfoPressener pressener;
    /**
     * Order id from the intent; sent with every presenter call and pay request.
     */
    String id = "";
    /**
     * Overwritten in initData from the "isInitiated" extra, which falls back to 0 when absent.
     */
    int isInitiated = 1;
    /**
     * Set after a native-channel pay order starts; onResume consumes it once to begin polling the
     * pay state.
     */
    private boolean isPay = false;
    /**
     * Order sn from the pay-order response, sent to user!getPayState while polling.
     */
    private String mSn = "";
    private String mID = "";
    /**
     * Counts delayed poll retries; getPayOrder resets it to 0, and polling stops when it reaches
     * 5.
     */
    private int count = 0;
    /**
     * Posts poll retries on the main thread; onDestroy clears it so no retry runs after the screen
     * is gone.
     */
    private final Handler payStateHandler = new Handler();
    /**
     * Channel picked in the pay dialog and sent as inviteOrder.channel; the dialog switch
     * overwrites it for the three known codes.
     */
    private String payType = "A_NATIVE";
    ConfirmDialog confirmDialog;

    /**
     * Must run after setContentView, because findViewById only finds views in the inflated layout;
     * the divider id comes from a different module's R class.
     */
    private void assignViews() {
        llParent = (LinearLayout) findViewById(R.id.ll_parent);
        rlBooking = (RelativeLayout) findViewById(R.id.rl_booking);
        ivIcon = (ImageView) findViewById(R.id.iv_icon);
        tvName = (TextView) findViewById(R.id.tv_name);
        tvType = (TextView) findViewById(R.id.tv_type);
        tvTime = (TextView) findViewById(R.id.tv_time);
        line = findViewById(com.zenvara.eshow.R.id.line);
        tvState = (TextView) findViewById(R.id.tv_state);
        sl = (ScrollView) findViewById(R.id.sl);
        tvTotalPrice = (TextView) findViewById(R.id.tv_total_price);
        tvDiscountsPrice = (TextView) findViewById(R.id.tv_discounts_price);
        tvPayPrice = (TextView) findViewById(R.id.tv_pay_price);
        llOrderId = (LinearLayout) findViewById(R.id.llOrderId);
        tvOrderId = (TextView) findViewById(R.id.tv_order_id);
        llCreateTime = (LinearLayout) findViewById(R.id.llCreateTime);
        tvCreateTime = (TextView) findViewById(R.id.tv_create_time);
        llPayType = (LinearLayout) findViewById(R.id.llPayType);
        tvPayType = (TextView) findViewById(R.id.tv_pay_type);
        llPayTime = (LinearLayout) findViewById(R.id.llPayTime);
        tvPayTime = (TextView) findViewById(R.id.tv_pay_time);
        llSuccessTime = (LinearLayout) findViewById(R.id.llSuccessTime);
        tvSuccessTime = (TextView) findViewById(R.id.tv_success_time);
        tvUserName = (TextView) findViewById(R.id.tv_user_name);
        tvUserTel = (TextView) findViewById(R.id.tv_user_tel);
        btnLook = (Button) findViewById(R.id.btn_look);
        btnCancel = (Button) findViewById(R.id.btn_cancel);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The order matters: initData creates the presenter and reads the id before setData uses
        // both to request the order.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pin_bna_order_info);
        assignViews();
        initData();
        setData();
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops pending poll retries so none fires against a destroyed activity.
        payStateHandler.removeCallbacksAndMessages(null);
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event(WXSmalPayBean bean) {
        if (Objects.equals(bean.getMsg(), "0")) {
            ToastUtils.showShort("支付失败");
        } else {
            pressener.getInfo(token, id);
        }
    }

    /**
     * Asks the server about the stored sn. A status other than "1", or a network failure, ends
     * polling and closes the waiting dialog. A trans_stat of "S" refetches the order. Any other
     * trans_stat schedules another try.
     */
    private void getPayState() {
        showWaitingDialog();
        HashMap<String, String> params = new HashMap<>();
        params.put("accessToken", getToken());
        params.put("sn", mSn);
        OkHttpUtils.doPost("user!getPayState", params, new GsonObjectCallback<PayStatusBean>() {
            @Override
            public void onUi(PayStatusBean s) {
                if (s.getStatus().equals("1")) {
                    if (s.getTrans_stat().equals("S")) {
                        dismissWaitingDialog();
                        pressener.getInfo(token, id);
                    } else {
                        // Retry trace: queries one to four each fail and raise count from 1 to 4,
                        // leading to another query; after the fifth failing query, count becomes 5
                        // and the toast appears instead. That is five queries, with about ten
                        // seconds of 2000 ms delays.
                        payStateHandler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                count++;
                                if (count == 5) {
                                    isPay = false;
                                    dismissWaitingDialog();
                                    ToastUtils.showShort("支付失败，请稍后查询");
                                } else {
                                    getPayState();
                                }
                            }
                        }, 2000);
                    }
                } else {
                    dismissWaitingDialog();
                }
            }

            @Override
            public void onFailed(Call call, IOException e) {
                dismissWaitingDialog();
            }
        });
    }

    /**
     * Keeps the scroll view and the state label hidden until an order arrives, and draws the logo
     * extra through GlideUtils with the value 4.
     */
    private void initData() {
        id = getIntent().getStringExtra("id");
        isInitiated = getIntent().getIntExtra("isInitiated", 0);
        token = getToken();
        sl.setVisibility(View.GONE);
        tvState.setVisibility(View.GONE);
        pressener = new ZuBanOrderInfoPressener(this);
        GlideUtils.setImgCricle2(getIntent().getStringExtra("logo"), ivIcon, 4);
    }

    private void setData() {
        btnLook.setOnClickListener(this);
        btnCancel.setOnClickListener(this);
        sl.setVisibility(View.GONE);
        pressener.getInfo(token, id);
    }

    @Override
    public void getInfoSuccess(ZuBanInfoBean info) {
        this.info = info;
        sl.setVisibility(View.VISIBLE);
        tvState.setVisibility(View.VISIBLE);

        getState(info.getData().getState());

        tvOrderId.setText(info.getData().getSn());
        tvName.setText(info.getData().getInviteClassViewVo().getProductVenuesViewVo().getName());
        tvType.setText(info.getData().getInviteClassViewVo().getProductVenuesViewVo().getDescription());
        tvTime.setText(info.getData().getInviteClassViewVo().getProductVenuesViewVo().getMin() + "次课");
        // The yen sign comes from the HTML entity, and the amount is passed through
        // NumberUtil.subZeroAndDot before display.
        tvPayPrice.setText(Html.fromHtml("&yen").toString() + " " + NumberUtil.subZeroAndDot(info.getData().getAmount() + ""));

        tvOrderId.setText(info.getData().getSn());
        tvCreateTime.setText(info.getData().getAddTime());

        // Concatenating with "" turns a null success time into "null", so an order with no success
        // time hides the pay type, pay time and success time rows.
        if ((info.getData().getSuccessTime() + "").equals("null")) {
            llPayType.setVisibility(View.GONE);
            llPayTime.setVisibility(View.GONE);
            llSuccessTime.setVisibility(View.GONE);
        } else {
            llPayType.setVisibility(View.VISIBLE);
            llPayTime.setVisibility(View.VISIBLE);
            llSuccessTime.setVisibility(View.VISIBLE);

            tvSuccessTime.setText(info.getData().getSuccessTime() + "");
            // This local shadows the field; it maps channel codes to display labels, and a code
            // not in the list is shown as it is.
            String payType = info.getData().getChannel();
            if (payType.equals("T_MINIAPP")) {
                payType = "微信支付";
            } else if (payType.equals("account")) {
                payType = "余额支付";
            } else if (payType.equals("A_NATIVE")) {
                payType = "支付宝支付";
            } else if (payType.equals("wx_lite")) {
                payType = "小程序支付";
            }
            tvPayType.setText(payType);
            tvPayTime.setText(info.getData().getPaymentTime());
        }

        tvUserName.setText(info.getData().getConsignee());
        tvUserTel.setText(info.getData().getPhone());
    }

    @Override
    public void cancleSuccess() {
        btnCancel.setText("删除订单");
        btnCancel.setEnabled(true);
        tvState.setText("已取消");
        btnCancel.setVisibility(View.VISIBLE);
        btnLook.setVisibility(View.GONE);

    }

    @Override
    public void delSuccess() {
        setResult(1, new Intent());
        finish();
    }

    /**
     * State 1 (awaiting payment) shows the pay button, while 2 (paid) and 3 (cancelled) hide it.
     * Any other value leaves the label empty and the pay button unchanged.
     */
    private void getState(int state) {
        String stateStr = "";
        switch (state) {
            case 1:
                stateStr = "待付款";
                btnLook.setVisibility(View.VISIBLE);
                btnLook.setText("立即支付");
                break;
            case 2:
                stateStr = "已付款";
                btnLook.setVisibility(View.GONE);
                break;
            case 3:
                stateStr = "已取消";
                btnLook.setVisibility(View.GONE);
                break;
        }
        tvState.setText(stateStr);
    }

    @Override
    protected void onResume() {
        super.onResume();
        pressener.getInfo(token, id);
        if (isPay) {
            isPay = false;
            getPayState();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_look:
                showPayTypeDialog(id, tvName.getText().toString());
                break;
            case R.id.btn_cancel:
                if (btnCancel.getText().toString().equals("取消订单")) {
                    ConfirmTipsDialog confirmDialog = new ConfirmTipsDialog(ZunBanOrderInfoActivity.this, "确认取消该订单", getString(R.string.confirm_cancel), getString(R.string.comfirm_thinkAgern),
                            new ConfirmTipsDialog.OnCustomDialogListener() {
                                @Override
                                public void OnCustomDialogLeft() {
                                    btnCancel.setEnabled(false);
                                    pressener.cancle(token, id);
                                }

                                @Override
                                public void OnCustomDialogRight() {

                                }
                            });
                    confirmDialog.show();
                } else if (btnCancel.getText().toString().equals("删除订单")) {
                    ConfirmTipsDialog confirmDialog = new ConfirmTipsDialog(ZunBanOrderInfoActivity.this, "确认删除该订单", getString(R.string.confirm_delete), getString(R.string.comfirm_thinkAgern),
                            new ConfirmTipsDialog.OnCustomDialogListener() {
                                @Override
                                public void OnCustomDialogLeft() {
                                    btnCancel.setEnabled(false);
                                    pressener.del(token, id);
                                }

                                @Override
                                public void OnCustomDialogRight() {

                                }
                            });
                    confirmDialog.show();
                }
                break;
        }
    }

    private void showPayTypeDialog(final String id, final String name) {
        // Codes outside the switch keep the previous payType but still go to getPayOrder. The
        // mini-program path serialises the same request fields and passes them, with "app" and the
        // pay-order endpoint, to SmallProgramUtils.payWx.
        SelectPayTypeDialog dialog = new SelectPayTypeDialog(this);
        dialog.setDialogClickListener(new IDialogClickCallback() {
            @Override
            public void onPositive(String type) {
                switch (type) {
                    case "T_MINIAPP":
                        payType = "T_MINIAPP";
                        break;
                    case "account":
                        payType = "account";
                        break;
                    case "A_NATIVE":
                        payType = "A_NATIVE";
                        break;
                }
                if (type.equals("T_MINIAPP")) {
                    SmallProgramUtils.INSTANCE.payWx(ZunBanOrderInfoActivity.this, getPayOrderParams(id, name), "app", "invite-order!payOrder");
                } else {
                    getPayOrder(id, name);
                }
            }

            @Override
            public void onNegative(String type) {

            }
        });
        dialog.show();
    }

    /**
     * Posts the pay-order request with the current payType. For "account" the order is just
     * refetched to show its new state. For "A_NATIVE" it stores the sn, arms isPay, resets count
     * and hands the returned JSON to payALi; polling starts in onResume when the user comes back.
     * A status other than "1" toasts the server message.
     */
    private void getPayOrder(final String id, final String name) {
        HashMap<String, String> map = new HashMap<>();
        map.put("accessToken", UserUtils.getToken(this));
        map.put("id", id);
        map.put("inviteOrder.channel", payType);
        OkHttpUtils.doPost("/invite-order!payOrder", map, new GsonObjectCallback<MyInviteClassBean>() {
            @Override
            public void onUi(MyInviteClassBean myInviteClassBean) {
                Logger.e(GsonUtils.toJson(myInviteClassBean));
                if (myInviteClassBean.getStatus().equals("1")) {
                    if (payType.equals("account")) {
                        pressener.getInfo(token, id);
                    } else if (payType.equals("A_NATIVE")) {
                        mSn = myInviteClassBean.getInviteorder().getSn();
                        isPay = true;
                        count = 0;
                        SmallProgramUtils.INSTANCE.payALi(ZunBanOrderInfoActivity.this, myInviteClassBean.getInviteorder().getDougongJson());
                    }
                } else {
                    ToastUtils.showShort(myInviteClassBean.getMsg());
                }
            }

            @Override
            public void onFailed(Call call, IOException e) {

            }
        });
    }

    /**
     * Builds the same three fields as getPayOrder, as a JSON string instead of form parameters.
     */
    private String getPayOrderParams(String id, String name) {
        HashMap<String, String> map = new HashMap<>();
        map.put("accessToken", UserUtils.getToken(this));
        map.put("id", id);
        map.put("inviteOrder.channel", payType);
        return GsonUtils.toJson(map);
    }

    /**
     * Scales the order amount by 100 through FormatDataUtils.multiply, so an amount of 88.5 is
     * sent as 8850. The safe field is the MD5 of "1," followed by that scaled amount. The response
     * string goes to Pingpp.createPayment, whose outcome arrives in onActivityResult.
     */
    private void pingPay(MyInviteClassBean myInviteClassBean, String name) {
        HashMap<String, String> map = new HashMap<>();
        map.put("accessToken", UserUtils.getToken(this));
        map.put("orderNo", myInviteClassBean.getInviteorder().getSn());
        map.put("amount", FormatDataUtils.multiply("100", myInviteClassBean.getInviteorder().getAmount() + ""));
        map.put("channel", payType + "");
        map.put("orderType", "inviteOrder");
        map.put("subject", name);
        map.put("body", name);
        map.put("safe", ESMd5.MD5("1," + map.get("amount")));
        OkHttpPingUtils.doPost("pay!pay", map, new GsonStringCallback() {
            @Override
            public void onUi(String s) {
                Pingpp.createPayment(ZunBanOrderInfoActivity.this, s);
            }

            @Override
            public void onFailed(Call call, IOException e) {

            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        //支付页面返回处理
        if (requestCode == Pingpp.REQUEST_CODE_PAYMENT) {
            String result = data.getExtras().getString("pay_result");
            /* 处理返回值
             * "success" - 支付成功
             * "fail"    - 支付失败
             * "cancel"  - 取消支付
             * "invalid" - 支付插件未安装
             * "unknown" - 未知异常
             */
            data.getExtras().getString("error_msg");
            data.getExtras().getString("extra_msg");
            if (result.equals("success")) {
                pressener.getInfo(token, id);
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

}
