/*
 * Shows the details of one 拼班 order, identified by the "id" intent extra, and lets the user pay
 * for, cancel or delete it. onCreate binds the views, reads the id and token, hides the content
 * and asks PinBanOrderInfoPressener for the order. onResume asks again, so the screen reloads
 * every time it comes back to the front. The presenter answers through getInfoSuccess,
 * cancleSuccess and delSuccess. The text of btnCancel also acts as its mode: getState and
 * cancleSuccess write it, and onClick reads it to decide between cancelling and deleting.
 */
package com.zenvara.tennis.coach.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.zenvara.eshow.R;
import com.zenvara.eshow.util.ESStrUtil;
import com.zenvara.tennis.coach.bean.PinBanOrderInfoBean;
import com.zenvara.tennis.coach.dialog.ConfirmTipsDialog;
import com.zenvara.tennis.coach.interator.PinBanOrderInfoInterator;
import com.zenvara.tennis.coach.pressenter.PinBanOrderInfoPressener;
import com.zenvara.tennis.coach.util.StateUtils;
import com.zenvara.tennis.util.tool.NumberUtil;
import com.zenvara.tennis.util.tool.StartActivityUtil;
import com.zenvara.tennis.view.common.base.BaseActivity;

public class PinBnaOrderInfoActivity extends BaseActivity implements PinBanOrderInfoInterator.View,View.OnClickListener {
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
    private Button btnCancel;
    private Button btnLook;


    /**
     * Created in initData, before setData and onResume use it. Every request and its result
     * callback go through this presenter.
     */
    PinBanOrderInfoPressener pressener;
     ConfirmTipsDialog confirmDialog;
    String token;
    /**
     * Both values are set once in initData and sent with every presenter call. getStringExtra
     * returns null when the caller passed no "id", which replaces the empty default.
     */
    String id = "";
    /**
     * Looks up the views once. This must run after setContentView and before initData, which hides
     * sl and tvState.
     */
    private void assignViews() {
        llParent = (LinearLayout) findViewById(R.id.ll_parent);
        rlBooking = (RelativeLayout) findViewById(R.id.rl_booking);
        ivIcon = (ImageView) findViewById(R.id.iv_icon);
        tvName = (TextView) findViewById(R.id.tv_name);
        tvType = (TextView) findViewById(R.id.tv_type);
        tvTime = (TextView) findViewById(R.id.tv_time);
        line = findViewById(R.id.line);
        tvState = (TextView) findViewById(R.id.tv_state);
        sl = (ScrollView) findViewById(R.id.sl);
        tvTotalPrice = (TextView) findViewById(R.id.tv_totalPrice);
        tvDiscountsPrice = (TextView) findViewById(R.id.tv_discountsPrice);
        tvPayPrice = (TextView) findViewById(R.id.tv_payPrice);
        // The order-id and create-time rows resolve through com.zenvara.tennis.R, while most other
        // views use the imported com.zenvara.eshow.R.
        llOrderId = (LinearLayout) findViewById(com.zenvara.tennis.R.id.llOrderId);
        tvOrderId = (TextView) findViewById(R.id.tv_orderId);
        llCreateTime = (LinearLayout) findViewById(com.zenvara.tennis.R.id.llCreateTime);
        tvCreateTime = (TextView) findViewById(R.id.tv_createTime);
        llPayType = (LinearLayout) findViewById(R.id.ll_payType);
        tvPayType = (TextView) findViewById(R.id.tv_payType);
        llPayTime = (LinearLayout) findViewById(R.id.ll_payTime);
        tvPayTime = (TextView) findViewById(R.id.tv_payTime);
        llSuccessTime = (LinearLayout) findViewById(R.id.ll_successTime);
        tvSuccessTime = (TextView) findViewById(R.id.tv_successTime);
        tvUserName = (TextView) findViewById(R.id.tv_userName);
        tvUserTel = (TextView) findViewById(R.id.tv_userTel);
        btnLook = (Button) findViewById(R.id.btn_look);
       btnCancel = (Button) findViewById(R.id.btn_cancel);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(com.zenvara.tennis.R.layout.activity_pin_bna_order_info);
        assignViews();
        initData();
        setData();
    }

    private void initData() {
        initToobar();
        setBack();
        setTitle("订单详情");
        id = getIntent().getStringExtra("id");

        token = getToken();
        // The content and the state label stay hidden until getInfoSuccess has data, so a pending
        // or failed load shows no blank fields.
        sl.setVisibility(View.GONE);
        tvState.setVisibility(View.GONE);
        pressener = new PinBanOrderInfoPressener(this);
    }

    private void setData() {
        btnLook.setOnClickListener(this);
        btnCancel.setOnClickListener(this);
        sl.setVisibility(View.GONE);
        // First load. onResume sends the same request again when the activity resumes.
        pressener.getInfo(token, id);
    }

    @Override
    public void getInfoSuccess(PinBanOrderInfoBean bean) {
        sl.setVisibility(View.VISIBLE);
        tvState.setVisibility(View.VISIBLE);
        getState(bean.getSplicingordervo().getState());
        tvOrderId.setText(bean.getSplicingordervo().getSn());
        ivIcon.setImageResource(com.zenvara.tennis.R.drawable.order_product_join_card);
        tvName.setText(bean.getSplicingordervo().getVenuesName());
        tvType.setText(bean.getSplicingordervo().getProductName());
        // num is the count of cards; for example, 2 is shown as "2张".
        tvTime.setText(bean.getSplicingordervo().getNum()+"张");
        // Total is unit price times count. For example, price 30 and num 2 give 60, shown after
        // the ¥ sign from Html.fromHtml("&yen").
        tvTotalPrice.setText(Html.fromHtml("&yen").toString()+" "+ NumberUtil.subZeroAndDot(bean.getSplicingordervo().getPrice()*bean.getSplicingordervo().getNum()));
        tvDiscountsPrice.setText(Html.fromHtml("&yen").toString()+" "+NumberUtil.subZeroAndDot(bean.getSplicingordervo().getCouponDiscount()));
        tvPayPrice.setText(Html.fromHtml("&yen").toString()+" "+NumberUtil.subZeroAndDot(bean.getSplicingordervo().getAmount()));
        tvOrderId.setText(bean.getSplicingordervo().getSn());
        tvCreateTime.setText(bean.getSplicingordervo().getAddTime());
        // A non-empty successTime marks the order as completed. Only then are the pay-type,
        // payment-time and success-time rows shown. Otherwise all three rows are hidden again, so
        // a reload does not leave stale rows visible.
        if (ESStrUtil.isEmpty(bean.getSplicingordervo().getSuccessTime())) {
            llPayType.setVisibility(View.GONE);
            llPayTime.setVisibility(View.GONE);
            llSuccessTime.setVisibility(View.GONE);
        } else {
            llPayType.setVisibility(View.VISIBLE);
            llPayTime.setVisibility(View.VISIBLE);
            llSuccessTime.setVisibility(View.VISIBLE);
            tvSuccessTime.setText(bean.getSplicingordervo().getSuccessTime());
            // The channel code is turned into display text by StateUtils.getPayType.
            tvPayType.setText(StateUtils.getPayType(bean.getSplicingordervo().getChannel()));
            tvPayTime.setText(bean.getSplicingordervo().getPaymentTime());
        }
        tvUserName.setText(bean.getSplicingordervo().getConsignee());
        tvUserTel.setText(bean.getSplicingordervo().getPhone());

    }

    /**
     * 取消成功
     */
    @Override
    public void cancleSuccess() {
        btnCancel.setText("删除记录");
        btnCancel.setEnabled(true);
        tvState.setText("已取消");
        btnCancel.setVisibility(View.VISIBLE);
        btnLook.setVisibility(View.GONE);
    }

    /**
     * 删除成功
     */
    @Override
    public void delSuccess() {
        // Returns result code 1 to the activity that started this one, then closes, since the
        // record no longer exists.
        setResult(1, new Intent());
        finish();
    }

    /**
     * Maps the order state code to the label and the buttons. State 1 shows pay and cancel, state
     * 2 hides both buttons, and state 3 offers only deletion. Any other code leaves the label
     * empty and the buttons as they were. The labels written here are the exact strings onClick
     * compares, so they must change together.
     */
    private void getState(int state) {
        String stateStr = "";
        switch (state) {
            case 1:
                btnCancel.setVisibility(View.VISIBLE);
                btnLook.setVisibility(View.VISIBLE);
                btnCancel.setText("取消订单");
                btnLook.setText("立即支付");
                stateStr = "待付款";
                break;
            case 2:
                btnCancel.setText("删除记录");
                btnCancel.setVisibility(View.GONE);
                btnLook.setVisibility(View.GONE);
                stateStr = "已付款";
                break;
            case 3:
                btnCancel.setVisibility(View.VISIBLE);
                btnLook.setVisibility(View.GONE);
                btnCancel.setText("删除记录");
                stateStr = "已取消";
                break;
        }
        tvState.setText(stateStr);
    }

    @Override
    protected void onResume() {
        // Reloads the order whenever the screen returns to the front, for example after the pay
        // screen opened by btn_look, so the state and buttons reflect a new payment. On first
        // launch this follows the request made in setData, so two loads are sent.
        super.onResume();
        pressener.getInfo(token, id);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_look:
                // The pay screen receives the order id and the type label "拼班".
                Bundle b = new Bundle();
                b.putString("id", id);
                b.putString("type", "拼班");
                StartActivityUtil.toNextActivity(this, PinBanOrderPayActivity.class, b);
                break;
            case R.id.btn_cancel:
                // The current label picks the action. "取消订单" (state 1) opens a cancel
                // confirmation. "删除记录" (state 3, or after cancleSuccess) opens a delete
                // confirmation.
                if (btnCancel.getText().toString().equals("取消订单")) {
                     confirmDialog = new ConfirmTipsDialog(
                            PinBnaOrderInfoActivity.this, "确认取消该订单", getString(com.zenvara.tennis.R.string.confirm_cancel), getString(com.zenvara.tennis.R.string.comfirm_thinkAgern),new ConfirmTipsDialog.OnCustomDialogListener() {
                        @Override
                        public void OnCustomDialogLeft() {
                            // Disabling the button before the request stops a second tap while it
                            // is pending. cancleSuccess re-enables it.
                            btnCancel.setEnabled(false);
                            pressener.cancle(token, id);
                        }

                        @Override
                        public void OnCustomDialogRight() {

                        }
                    });
                    confirmDialog.show();

                } else {
                    if (btnCancel.getText().toString().equals("删除记录")) {
                         confirmDialog = new ConfirmTipsDialog(
                                PinBnaOrderInfoActivity.this, "确认删除该记录", getString(com.zenvara.tennis.R.string.confirm_delete), getString(com.zenvara.tennis.R.string.comfirm_thinkAgern), new ConfirmTipsDialog.OnCustomDialogListener() {
                            @Override
                            public void OnCustomDialogLeft() {
                                // Same guard for delete. On success, delSuccess closes the screen.
                                btnCancel.setEnabled(false);
                                pressener.del(token, id);
                            }

                            @Override
                            public void OnCustomDialogRight() {

                            }
                        });
                        confirmDialog.show();

                    }
                }
                if (confirmDialog != null) {
                    confirmDialog.show();
                }
                break;

        }

    }

}
