/*
 * Shows the details of one joined ball appointment order. onCreate reads the order id and share id
 * from the launching Intent, injects the presenter through Dagger, binds the views and asks the
 * presenter to load the order. The presenter answers through the contract callbacks.
 * queryAppointmentInfoSuccess fills in prices, times, contact fields and the item list, and picks
 * the action button from the order state. The pay button opens the payment screen with the order's
 * data. Cancel and delete first ask for confirmation and then call the presenter, and their
 * success callbacks close the screen.
 */
package com.zenvara.tennis.view.me;

import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zenvara.eshow.util.ESStrUtil;
import com.zenvara.tennis.R;
import com.zenvara.tennis.adapter.MyAppointmentPlaceListAdapter;
import com.zenvara.tennis.app.TennisApplication;
import com.zenvara.tennis.coach.dialog.ConfirmTipsDialog;
import com.zenvara.tennis.di.components.DaggerMyAppointmentBookingComponent;
import com.zenvara.tennis.di.modules.MyAppointmentBookingModule;
import com.zenvara.tennis.http.entity.JoinAppointmentOrderInfoResult;
import com.zenvara.tennis.http.entity.SkuOrderInfoResult;
import com.zenvara.tennis.util.tool.LogUtils;
import com.zenvara.tennis.util.tool.NumberUtil;
import com.zenvara.tennis.view.appointment.PayJoinAppointmentActivity;
import com.zenvara.tennis.view.common.base.BaseActivity;
import com.zenvara.tennis.view.widget.NoScrollListView;

import javax.inject.Inject;

/**
 * 报名约球详细
 */
public class MyJoinAppointmentInfoActivity extends BaseActivity implements MyAppointmentBookingContract.View {
    LinearLayout llBack;
    TextView tvSubTitle;

    TextView tvTitle;

    private TextView tvState;
    private NoScrollListView lvList;
    private TextView tvTotalPrice;
    private TextView tvDiscountsPrice;
    private TextView tvPayPrice;
    private TextView tvOrderId;
    private TextView tvCreateTime;
    private TextView tvPayType;
    private TextView tvPayTime;
    private TextView tvSuccessTime;

    private TextView tvUserName;

    private TextView tvUserTel;
    /**
     * These are kept as fields because the click listeners built later read them. onCreate checks
     * that orderId is non-empty before anything else runs.
     */
    String orderId = "";
    String shareId = "";

    /**
     * Set by the Dagger component in onCreate and null until then, so it must not be used before
     * injection.
     */
    @Inject
    MyAppointmentBookingPresenter presenter;
    private Button btnLook;
    private Button btnCancel;
    private LinearLayout llSuccessTime, llPayTime, llPayType;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_bookinginfo);
        mContext = this;

        orderId = getIntent().getStringExtra("OrderId");
        // Without an order id there is nothing to load, so the screen closes. The return also
        // skips injection and the presenter call.
        if (ESStrUtil.isEmpty(orderId)) {
            finish();
            return;
        }

        // May be null when the extra is absent. It is only forwarded to the payment screen.
        shareId = getIntent().getStringExtra("shareId");

        // Injection must happen before the query below, because that query dereferences presenter.
        DaggerMyAppointmentBookingComponent.builder().netComponent(TennisApplication.getInstance().getNetComponent())
                .myAppointmentBookingModule(new MyAppointmentBookingModule(this)).build().inject(this);

        initView();
        String token = getToken();
        presenter.queryAppointmentInfo(orderId, token);
    }

    @Override
    protected void onResume() {
        super.onResume();

    }

    @Override
    protected void onStart() {
        super.onStart();

    }

    /**
     * 初始化视图
     */
    private void initView() {
        llBack = findViewById(R.id.llBack);
        llBack.setVisibility(View.VISIBLE);

        llBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        tvTitle = findViewById(R.id.tvTitle);
        tvTitle.setText("报名约球");
        tvState = findViewById(R.id.tvState);
        lvList = findViewById(R.id.lvList);
        tvTotalPrice = findViewById(R.id.tvTotalPrice);

        tvDiscountsPrice = findViewById(R.id.tvDiscountsPrice);
        tvPayPrice = findViewById(R.id.tvPayPrice);
        tvOrderId = findViewById(R.id.tvOrderId);
        tvCreateTime = findViewById(R.id.tvCreateTime);
        tvPayType = findViewById(R.id.tvPayType);
        tvPayTime = findViewById(R.id.tvPayTime);

        tvSuccessTime = findViewById(R.id.tvSuccessTime);

        tvUserName = findViewById(R.id.tvUserName);

        tvUserTel = findViewById(R.id.tvUserTel);
        btnLook = findViewById(R.id.btnLook);
        // Both action buttons and the payment-time, payment-type and success-time rows start
        // hidden until the order state and its fields are known.
        btnLook.setVisibility(View.GONE);
        btnLook.setText("立即支付");
        btnCancel = findViewById(R.id.btnCancel);
        btnCancel.setVisibility(View.GONE);
        llPayTime = findViewById(R.id.llPayTime);
        llPayType = findViewById(R.id.llPayType);
        llSuccessTime = findViewById(R.id.llSuccessTime);
        llPayTime.setVisibility(View.GONE);
        llPayType.setVisibility(View.GONE);
        llSuccessTime.setVisibility(View.GONE);
    }

    /**
     * Required by the shared view contract. This screen loads a joined appointment, so the SKU
     * order callback does nothing.
     */
    @Override
    public void queryInfoSuccess(SkuOrderInfoResult.SkuorderBean skuorderBean) {
    }

    /**
     * Visibility is reset first because this method decides afresh which rows and buttons to show,
     * so nothing from an earlier call remains visible.
     */
    @Override
    public void queryAppointmentInfoSuccess(JoinAppointmentOrderInfoResult.AppointmentordervoBean skuorderBean) {
        btnLook.setVisibility(View.GONE);
        btnCancel.setVisibility(View.GONE);

        llSuccessTime.setVisibility(View.GONE);
        llPayTime.setVisibility(View.GONE);
        llPayType.setVisibility(View.GONE);

        int type = skuorderBean.getState();
        LogUtils.e(getClass().getName(), "type " + type);
        // State 1 (awaiting payment) shows the pay button, 2 (paid) offers cancellation, and 4, 5
        // and 7 show the delete-record button. States 3 and 6 only set the label. Any other value
        // leaves the label unchanged and both buttons hidden.
        switch (type) {
        case 1:
            tvState.setText("待付款");
            btnLook.setText("立即支付");
            btnLook.setVisibility(View.VISIBLE);
            btnLook.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Passes the order id, share id, serial number, creation time and amount to
                    // the payment screen. The amount is sent in its string form.
                    Intent in = new Intent(mContext, PayJoinAppointmentActivity.class);
                    in.putExtra("OrderId", orderId);
                    in.putExtra("shareId", shareId);
                    in.putExtra("OrderSn", skuorderBean.getSn());
                    in.putExtra("CreateTime", skuorderBean.getAddTime());
                    in.putExtra("Amount", "" + skuorderBean.getAmount());
                    mContext.startActivity(in);
                }
            });

            break;
        case 2:
            tvState.setText("已付款");
            // The cancel button becomes visible only when the appointment itself is in state 2,
            // but its text and listener are set in either case.
            if (skuorderBean.getAppointmentState() == 2) {
                btnLook.setVisibility(View.VISIBLE);
            }
            btnLook.setText("取消报名");
            btnLook.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    new ConfirmTipsDialog(mContext, "确定取消报名", getString(R.string.confirm_cancel),
                            getString(R.string.comfirm_thinkAgern), new ConfirmTipsDialog.OnCustomDialogListener() {
                        @Override
                        public void OnCustomDialogLeft() {
                            // The left choice confirms the cancellation through the presenter; the
                            // right choice runs nothing.
                            presenter.cancleBaoming(getToken(), orderId, false);
                        }

                        @Override
                        public void OnCustomDialogRight() {

                        }
                    }).show();
                }
            });
            break;

        case 3:
            tvState.setText("已付款");
            break;
        case 4:
            tvState.setText("已取消");
            btnCancel.setText("删除记录");
            btnCancel.setVisibility(View.VISIBLE);
            break;
        case 5:
            tvState.setText("未成功");
            btnCancel.setText("删除记录");
            btnCancel.setVisibility(View.VISIBLE);
            break;
        case 6:
            tvState.setText("互评中");
            break;
        case 7:
            tvState.setText("已评价");
            btnCancel.setText("删除记录");
            btnCancel.setVisibility(View.VISIBLE);
            break;

        }

        // The delete listener is attached in every state, but the button is visible only for
        // states 4, 5 and 7.
        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new ConfirmTipsDialog(mContext, "确定删除该记录", getString(R.string.confirm_delete),
                        getString(R.string.comfirm_thinkAgern), new ConfirmTipsDialog.OnCustomDialogListener() {
                    @Override
                    public void OnCustomDialogLeft() {
                        // The left choice confirms the deletion through the presenter.
                        presenter.deleteOrder(getToken(), orderId, false);
                    }

                    @Override
                    public void OnCustomDialogRight() {

                    }
                }).show();
            }
        });

        // Shows the order's items through the place list adapter.
        MyAppointmentPlaceListAdapter shopCartAdapter = new MyAppointmentPlaceListAdapter(mContext,
                skuorderBean.getSkuOrderItemVos(), 0);
        lvList.setAdapter(shopCartAdapter);

        // &yen is the HTML entity for the yen sign. Each price therefore reads as that sign, a
        // space, and the number's string form as formatted by NumberUtil.subZeroAndDot.
        tvTotalPrice.setText(Html.fromHtml("&yen").toString() + " "
                + NumberUtil.subZeroAndDot(skuorderBean.getPrice() + ""));
        tvPayPrice.setText(Html.fromHtml("&yen").toString() + " "
                + NumberUtil.subZeroAndDot(skuorderBean.getAmount() + ""));
        tvDiscountsPrice.setText(Html.fromHtml("&yen").toString() + " "
                + NumberUtil.subZeroAndDot(skuorderBean.getCouponDiscount() + ""));

        String orderSn = skuorderBean.getSn();
        tvOrderId.setText(orderSn);

        String createTime = skuorderBean.getAddTime();
        tvCreateTime.setText(createTime);

        // The payment-type row appears only when the order carries a channel name.
        if (ESStrUtil.isEmpty(skuorderBean.getChannelName())) {
            llPayType.setVisibility(View.GONE);
        } else {
            llPayType.setVisibility(View.VISIBLE);
            tvPayType.setText(skuorderBean.getChannelName());
        }

        if (ESStrUtil.isEmpty(skuorderBean.getPaymentTime())) {
            llPayTime.setVisibility(View.GONE);
        } else {
            llPayTime.setVisibility(View.VISIBLE);
            tvPayTime.setText(skuorderBean.getPaymentTime());
        }
        // Defaults to an empty string so the check below has a value even when the order has no
        // success time.
        String successtime = "";
        if (!ESStrUtil.isEmpty(skuorderBean.getSuccessTime())) {
            successtime = skuorderBean.getSuccessTime();
        }
        // Without a success time, the payment-type and payment-time rows are hidden again,
        // overriding the checks above. For example, an order with a payment time but no success
        // time shows neither row.
        if (ESStrUtil.isEmpty(successtime)) {
            llSuccessTime.setVisibility(View.GONE);
            llPayTime.setVisibility(View.GONE);
            llPayType.setVisibility(View.GONE);
        } else {
            llSuccessTime.setVisibility(View.VISIBLE);
            tvSuccessTime.setText(successtime);
        }

        String consignee = skuorderBean.getConsignee();
        tvUserName.setText(consignee);

        String phone = skuorderBean.getPhone();
        tvUserTel.setText(phone);

    }

    /**
     * Called after a cancellation succeeds, and closes the detail screen.
     */
    @Override
    public void cancleSuccess() {
        LogUtils.e(getClass().getName(), "cancleSuccess ");
        finish();
    }

    /**
     * Called after the record is deleted, and closes the detail screen.
     */
    @Override
    public void deleteSuccess() {
        finish();
    }

}
