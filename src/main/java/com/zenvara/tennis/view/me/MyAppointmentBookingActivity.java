/*
 * Shows the details of one court booking order and offers the action that fits its state. The
 * intent supplies an order id, a share id, a record id and an IsRelease flag. The flag picks which
 * presenter query runs on every resume and after a cancel. A sku order result and a joined
 * appointment result are drawn by two callbacks, each with its own state table. Each callback
 * hides the conditional views, relabels and rebinds the action button per state code, then fills
 * prices, serial, times and contact. Paying opens PayActivity, a booked order opens
 * LookVenuesActivity, and deleting a record closes the screen.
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
import com.zenvara.tennis.coach.bean.TemporaryBean;
import com.zenvara.tennis.coach.dialog.ConfirmTipsDialog;
import com.zenvara.tennis.coach.util.BasMesage;
import com.zenvara.tennis.di.components.DaggerMyAppointmentBookingComponent;
import com.zenvara.tennis.di.modules.MyAppointmentBookingModule;
import com.zenvara.tennis.http.entity.JoinAppointmentOrderInfoResult;
import com.zenvara.tennis.http.entity.SkuOrderInfoResult;
import com.zenvara.tennis.util.tool.NumberUtil;
import com.zenvara.tennis.view.common.base.BaseActivity;
import com.zenvara.tennis.view.pay.PayActivity;
import com.zenvara.tennis.view.venues.LookVenuesActivity;
import com.zenvara.tennis.view.widget.NoScrollListView;

import javax.inject.Inject;

/**
 * 我的预定
 *
 */
public class MyAppointmentBookingActivity extends BaseActivity implements MyAppointmentBookingContract.View {
    LinearLayout llBack;
    TextView tvTitle, tvSubTitle;
    /**
     * Filled by Dagger in onCreate. onResume, cancleSuccess and the delete dialogs all call it, so
     * injection must come before the first resume.
     */
    @Inject
    MyAppointmentBookingPresenter presenter;

    private TextView tvState;
    private NoScrollListView lvList;
    private TextView tvTotalPrice, tvDiscountsPrice, tvPayPrice, tvOrderId, tvCreateTime, tvPayType, tvPayTime, tvSuccessTime, tvUserName, tvUserTel;
    /**
     * Each render callback resets the label and the listener, so a reload replaces whatever action
     * was bound before.
     */
    private Button btnLook;// 立即支付、查看场地、删除记录、取消报名
    private Button btnCancel;
    /**
     * Optional rows that start hidden and are shown only when the order carries the matching
     * value.
     */
    private LinearLayout llPayTime, llPayType, llSuccessTime;

    /**
     * Order id from the intent, used for every query and passed to PayActivity. The render
     * callbacks declare a local of the same name, so the serial shown on screen never overwrites
     * this field.
     */
    String orderId = "";
    /**
     * Passed through to PayActivity unchanged.
     */
    String shareId = "";
    /**
     * Record id from the intent, used only by deleteOrder.
     */
    String id = "";
    /**
     * True queries through queryInfo and false through queryAppointmentInfo. It also picks the
     * title and the TurnLookTag handed to PayActivity, and it stays true when the extra is
     * missing.
     */
    boolean isRelease =true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_bookinginfo_2);
        mContext = this;
        orderId = getIntent().getStringExtra("OrderId");
        id = getIntent().getStringExtra("id");

        // An OrderId that ESStrUtil treats as empty leaves nothing to query, so the screen is
        // closed.
        if (ESStrUtil.isEmpty(orderId))
            finish();
        shareId = getIntent().getStringExtra("shareId");
        isRelease = getIntent().getBooleanExtra("IsRelease", true);
        // Injection runs before initView and before onResume, which is the first place the
        // presenter is used.
        DaggerMyAppointmentBookingComponent.builder()
                .netComponent(TennisApplication.getInstance().getNetComponent())
                .myAppointmentBookingModule(new MyAppointmentBookingModule(this))
                .build().inject(this);

        initView();
        if (isRelease){
            setTitle("约球订场");
        }else{
            setTitle("订单详情");
        }

    }

    @Override
    protected void onResume() {
        super.onResume();
        String token = getToken();
        // Querying here rather than in onCreate reloads the order each time the screen comes back
        // to the front, for example after PayActivity. State and buttons are then redrawn from a
        // fresh result.
        if (isRelease){
            presenter.queryInfo(orderId, token);
        }else{
            presenter.queryAppointmentInfo(orderId,getToken());
        }

    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    /**
     * Binds the views and starts with every action button and optional row hidden, so nothing
     * conditional shows until a result is drawn.
     */
    private void initView() {
        llBack = (LinearLayout) findViewById(R.id.ll_back);
        llBack.setVisibility(View.VISIBLE);
        llBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        tvTitle = (TextView) findViewById(R.id.tv_title);
        tvTitle.setText("约球订场");


        tvState = (TextView) findViewById(R.id.tv_state);

        lvList = (NoScrollListView) findViewById(R.id.lv_list);

        tvTotalPrice = (TextView) findViewById(R.id.tv_total_price);
        tvDiscountsPrice = (TextView) findViewById(R.id.tv_discounts_price);
        tvPayPrice = (TextView) findViewById(R.id.tv_pay_price);
        tvOrderId = (TextView) findViewById(R.id.tv_order_id);
        tvCreateTime = (TextView) findViewById(R.id.tv_create_time);
        tvPayType = (TextView) findViewById(R.id.tv_pay_type);
        tvPayTime = (TextView) findViewById(R.id.tv_pay_time);
        tvSuccessTime = (TextView) findViewById(R.id.tv_success_time);
        tvUserName = (TextView) findViewById(R.id.tv_user_name);
        tvUserTel = (TextView) findViewById(R.id.tv_user_tel);

        btnLook = (Button) findViewById(R.id.btn_look);
        btnLook.setVisibility(View.GONE);
        btnLook.setText("立即支付");

        btnCancel = (Button) findViewById(R.id.btn_cancle);
        btnCancel.setVisibility(View.GONE);
        llPayTime = (LinearLayout) findViewById(R.id.ll_pay_time);
        llPayTime.setVisibility(View.GONE);
        llPayType = (LinearLayout) findViewById(R.id.ll_pay_type);
        llPayType.setVisibility(View.GONE);
        llSuccessTime = (LinearLayout) findViewById(R.id.ll_success_time);
        llSuccessTime.setVisibility(View.GONE);
    }


    /**
     * Draws a sku order. State 1 is awaiting payment (pay), 2 is confirming, 3 is booked (view
     * court), 4 is unsubscribed and 6 is unsuccessful (both delete record), and 5 is ended. Any
     * other code leaves tvState as it was and shows no button.
     */
    @Override
    public void queryInfoSuccess(final SkuOrderInfoResult.SkuorderBean skuorderBean) {

        // Everything conditional is hidden first, so a button or row shown by an earlier result
        // does not linger after a reload.
        btnCancel.setVisibility(View.GONE);
        btnLook.setVisibility(View.GONE);
        llSuccessTime.setVisibility(View.GONE);
        llPayTime.setVisibility(View.GONE);
        llPayType.setVisibility(View.GONE);

        switch (skuorderBean.getState()) {
            default:
                break;
            case 1:
                tvState.setText("待付款");
                btnLook.setText("立即支付");
                btnLook.setVisibility(View.VISIBLE);
                btnLook.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Shared static state, written before PayActivity starts.
                        BasMesage.SUCCESS_JUP_INDEX = 3;

                        Intent i = new Intent(mContext, PayActivity.class);
                        i.putExtra("OrderId", orderId);
                        i.putExtra("shareId", shareId);
                        // Both result types are paid as skuOrder; only TurnLookTag changes with
                        // isRelease.
                        i.putExtra("OrderType", "skuOrder");
                        if (isRelease) {
                            i.putExtra("TurnLookTag", "MyReleaseAppointment");
                        } else {
                            i.putExtra("TurnLookTag", "MyJoinAppointment");
                        }
                        startActivity(i);
                    }
                });
                break;
            case 2:
                tvState.setText("确认中");
                break;
            case 3:
                tvState.setText("已预订");
                btnCancel.setVisibility(View.GONE);
                btnLook.setText("查看场地");
                btnLook.setVisibility(View.VISIBLE);
                btnLook.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent i = new Intent(mContext, LookVenuesActivity.class);
                        // Uses the id carried in the result, not the OrderId extra.
                        i.putExtra("OrderId", skuorderBean.getId());
                        mContext.startActivity(i);
                    }
                });
                break;
            case 4:
                tvState.setText("已退订");
                btnLook.setText("删除记录");
                btnLook.setVisibility(View.VISIBLE);
                btnLook.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Asks for confirmation first. The left callback sends the delete and the
                        // right callback does nothing here.
                        new ConfirmTipsDialog(mContext,
                                "确定删除该记录",
                                getString(R.string.confirm_delete), getString(R.string.comfirm_thinkAgern),
                                new ConfirmTipsDialog.OnCustomDialogListener() {
                                    @Override
                                    public void OnCustomDialogLeft() {
                                        // Deletes by the record id extra rather than orderId.
                                        // deleteSuccess then closes the screen.
                                        presenter.deleteOrder(getToken(), id, isRelease);
                                    }

                                    @Override
                                    public void OnCustomDialogRight() {

                                    }
                                }).show();
                    }
                });
                break;
            case 5:
                tvState.setText("已结束");
                break;
            case 6:
                tvState.setText("未成功");
                btnLook.setText("删除记录");
                btnLook.setVisibility(View.VISIBLE);
                btnLook.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Same delete confirmation as state 4.
                        new ConfirmTipsDialog(mContext,
                                "确定删除该记录",
                                getString(R.string.confirm_delete), getString(R.string.comfirm_thinkAgern),
                                new ConfirmTipsDialog.OnCustomDialogListener() {
                                    @Override
                                    public void OnCustomDialogLeft() {
                                        presenter.deleteOrder(getToken(), id, isRelease);
                                    }

                                    @Override
                                    public void OnCustomDialogRight() {

                                    }
                                }).show();
                    }
                });
                break;
        }
        // The three-argument form passes the order type along with the items.
        MyAppointmentPlaceListAdapter adapter = new MyAppointmentPlaceListAdapter(mContext, skuorderBean.getSkuOrderItemVos(), skuorderBean.getType());
        lvList.setAdapter(adapter);
        // Amounts are shown as the sign decoded from the &yen entity, a space, and the value
        // passed through subZeroAndDot.
        tvTotalPrice.setText(Html.fromHtml("&yen").toString() + " " + NumberUtil.subZeroAndDot("" + skuorderBean.getPrice()));
        tvPayPrice.setText(Html.fromHtml("&yen").toString() + " " + NumberUtil.subZeroAndDot("" + skuorderBean.getAmount()));
        tvDiscountsPrice.setText(Html.fromHtml("&yen").toString() + " " + NumberUtil.subZeroAndDot("" + skuorderBean.getCouponDiscount()));

        // This local shadows the field. The sn is only displayed, and the orderId field keeps the
        // intent value for paying and reloads.
        String orderId = skuorderBean.getSn();
        tvOrderId.setText(orderId);
        String createTime = skuorderBean.getAddTime();
        tvCreateTime.setText(createTime);

        String payChannel = skuorderBean.getChannelName();
        // The pay type row is shown only when a channel name is present.
        if (ESStrUtil.isEmpty(payChannel)) {
            llPayType.setVisibility(View.GONE);
        } else {
            llPayType.setVisibility(View.VISIBLE);
            tvPayType.setText(payChannel);
        }

        String payTime = skuorderBean.getPaymentTime();
        if (ESStrUtil.isEmpty(payTime)) {
            llPayTime.setVisibility(View.GONE);
        } else {
            llPayTime.setVisibility(View.VISIBLE);
            tvPayTime.setText(payTime);
        }
        String successTime = "";
        if (!ESStrUtil.isEmpty(skuorderBean.getSuccessTime())) {
            successTime = skuorderBean.getSuccessTime();
        }
        // An empty success time also hides pay type and pay time, overriding the two checks above.
        // For example, an order with a channel and a pay time but no success time ends with all
        // three rows hidden.
        if (ESStrUtil.isEmpty(successTime)) {
            llSuccessTime.setVisibility(View.GONE);
            llPayTime.setVisibility(View.GONE);
            llPayType.setVisibility(View.GONE);
        } else {
            llSuccessTime.setVisibility(View.VISIBLE);
            tvSuccessTime.setText(successTime);
        }
        String userName = skuorderBean.getConsignee();
        tvUserName.setText(userName);
        String userTel = skuorderBean.getPhone();
        tvUserTel.setText(userTel);

    }

    @Override
    public void queryAppointmentInfoSuccess(final JoinAppointmentOrderInfoResult.AppointmentordervoBean bean) {
        // The state codes here differ from the sku order codes. Buttons are hidden first, so
        // a button shown by an earlier result does not stay shown.
        btnCancel.setVisibility(View.GONE);
        btnLook.setVisibility(View.GONE);
        // State 1 is awaiting payment (pay), 2 is paid with a cancel signup label, 3, 6 and 7 are
        // paid, and 4 and 5 are unsubscribed. States 4, 5 and 7 put the delete label on btnCancel,
        // not btnLook. Any other code leaves tvState as it was.
        switch (bean.getState()) {
            default:
                break;
            case 1:
                tvState.setText("待付款");
                btnLook.setText("立即支付");
                btnLook.setVisibility(View.VISIBLE);
                btnLook.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        BasMesage.SUCCESS_JUP_INDEX = 3;
                        // A fresh TemporaryBean replaces any earlier one in the shared static
                        // slot. It carries the orderId field with base index 3 and 2 for setMa.
                        BasMesage.temporaryBean = new TemporaryBean();
                        BasMesage.temporaryBean.setType("id");

                        BasMesage.temporaryBean.setValues(orderId);
                        BasMesage.temporaryBean.setBaseIndex(3);
                        BasMesage.temporaryBean.setMa(2);
                        Intent i = new Intent(mContext, PayActivity.class);
                        i.putExtra("shareId", shareId);
                        i.putExtra("OrderId", orderId);
                        i.putExtra("OrderType", "skuOrder");
                        if (isRelease) {
                            i.putExtra("TurnLookTag", "MyReleaseAppointment");
                        } else {
                            i.putExtra("TurnLookTag", "MyJoinAppointment");
                        }
                        startActivity(i);
                    }
                });
                break;
            case 2:
                tvState.setText("已付款");
                btnLook.setText("取消报名");
                btnLook.setVisibility(View.VISIBLE);
                btnLook.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                    }
                });
                break;
            case 3:
                tvState.setText("已付款");
                break;
            case 4:
                tvState.setText("已退订");
                btnCancel.setText("删除记录");
                btnCancel.setVisibility(View.VISIBLE);
                btnCancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                    }
                });
                break;
            case 5:
                tvState.setText("已退订");
                btnCancel.setText("删除记录");
                btnCancel.setVisibility(View.VISIBLE);
                btnCancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                    }
                });
                break;
            case 6:
                tvState.setText("已付款");
                break;
            case 7:
                tvState.setText("已付款");
                btnCancel.setText("删除记录");
                btnCancel.setVisibility(View.VISIBLE);
                btnCancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                    }
                });
                break;

        }
        // The two-argument form: no order type is passed for appointment results.
        MyAppointmentPlaceListAdapter adapter = new MyAppointmentPlaceListAdapter(mContext, bean.getSkuOrderItemVos());
        lvList.setAdapter(adapter);
        tvTotalPrice.setText(Html.fromHtml("&yen").toString() + " " + NumberUtil.subZeroAndDot("" + bean.getPrice()));
        tvPayPrice.setText(Html.fromHtml("&yen").toString() + " " + NumberUtil.subZeroAndDot("" + bean.getAmount()));
        tvDiscountsPrice.setText(Html.fromHtml("&yen").toString() + " " + NumberUtil.subZeroAndDot("" + bean.getCouponDiscount()));

        // Same shadowing as in queryInfoSuccess, so the field keeps the intent id.
        String orderId = bean.getSn();
        tvOrderId.setText(orderId);
        String createTime = bean.getAddTime();
        tvCreateTime.setText(createTime);

        String payChannel = bean.getChannelName();
        // Unlike the sku path there is no success-time rule here, so pay type and pay time depend
        // only on their own values.
        if (ESStrUtil.isEmpty(payChannel)) {
            llPayType.setVisibility(View.GONE);
        } else {
            tvPayType.setText(payChannel);
            llPayType.setVisibility(View.VISIBLE);
        }

        String payTime = bean.getPaymentTime();
        if (ESStrUtil.isEmpty(payTime)) {
            llPayTime.setVisibility(View.GONE);
        } else {
            tvPayTime.setText(payTime);
            llPayTime.setVisibility(View.VISIBLE);
        }

        String userName = bean.getConsignee();
        tvUserName.setText(userName);
        String userTel = bean.getPhone();
        tvUserTel.setText(userTel);
    }

    @Override
    public void cancleSuccess() {
        String token = getToken();
        if (isRelease){
            presenter.queryInfo(orderId, token);
        }else{
            presenter.queryAppointmentInfo(orderId,getToken());
        }
    }

    @Override
    public void deleteSuccess() {
        finish();
    }


}
