/*
 * Shows the confirmation screen for joining an appointment and submits the join order. onCreate
 * reads the appointment id, total price and venue id from the launching Intent, and closes the
 * screen if either id is empty. It then builds the Dagger component that injects the presenter,
 * asks the presenter for the appointment's order items, and starts a CoapusUtils coupon lookup
 * whose result arrives in backMyCoapus. Picking a coupon in the dialog updates the shown price.
 * Tapping pay checks the name and phone, posts the order through OkHttpUtils and, on status "1",
 * fills BasMesage.temporaryBean, finishes JoinContractBallActivity.instanse and opens
 * PayJoinAppointmentActivity. The totalPrice field is shared by the price display, the coupon
 * callbacks and the order request.
 */
package com.zenvara.tennis.view.appointment;

import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zenvara.eshow.util.ESStrUtil;
import com.zenvara.eshow.util.ESToastUtil;
import com.zenvara.tennis.R;
import com.zenvara.tennis.adapter.MyAppointmentPlaceListAdapter;
import com.zenvara.tennis.app.TennisApplication;
import com.zenvara.tennis.coach.activity.JoinContractBallActivity;
import com.zenvara.tennis.coach.bean.TemporaryBean;
import com.zenvara.tennis.coach.http.GsonObjectCallback;
import com.zenvara.tennis.coach.http.OkHttpUtils;
import com.zenvara.tennis.coach.util.BasMesage;
import com.zenvara.tennis.coach.util.TypeUtils;
import com.zenvara.tennis.coach.weight.coapus.CoapusListener;
import com.zenvara.tennis.coach.weight.coapus.CoapusUtils;
import com.zenvara.tennis.di.components.DaggerConfirmPartyAppointmentComponent;
import com.zenvara.tennis.di.modules.ConfirmPartyAppointmentModule;
import com.zenvara.tennis.http.entity.ConfirmJoinOrderResult;
import com.zenvara.tennis.http.entity.SkuOrderItemVosBean;
import com.zenvara.tennis.http.entity.UserCouponList;
import com.zenvara.tennis.util.tool.NumberUtil;
import com.zenvara.tennis.util.tool.SharedPrefUtil;
import com.zenvara.tennis.view.common.base.BaseActivity;
import com.zenvara.tennis.view.venues.ChooseVenuesCouponDialog;
import com.zenvara.tennis.view.widget.NoScrollListView;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import okhttp3.Call;

/**
 * 确认约球订单
 */
public class ConfirmPartyAppointmentActivity extends BaseActivity implements  View.OnClickListener, ConfirmPartyAppointmentContract.View, CoapusListener {

    LinearLayout llBack;
    TextView tvTitle;
    TextView tvSubTitle;
    private Button btnPay;//结算按钮
    private NoScrollListView lvList;
    private TextView tvPrice;//应付款

    /**
     * Backing list for the adapter; queryAppointmentInfoSuccess clears and refills it in place, so
     * the adapter keeps the same reference.
     */
    List<SkuOrderItemVosBean> orderItemVosList = new ArrayList<>();
    MyAppointmentPlaceListAdapter myAppointmentPlaceListAdapter;
    private String appointmentId = "";
    private String venuesId = "";
    /**
     * Price string taken from the Intent extra "TotalPrice". initView replaces any value not above
     * zero with "1", and every later price calculation starts from it.
     */
    private String totalPrice = "";

    /** 获取场馆优惠券列表工具*/
    CoapusUtils coapusUtils;

    private RelativeLayout rlTicket;
    private TextView tvTicket;
    /**
     * Coupons shown in the dialog; each coupon result refills this list in place before a new
     * dialog is built around it.
     */
    List<UserCouponList.CouponVosBean> couponList = new ArrayList<>();
    /**
     * Null until a coupon result arrives, so tapping the ticket row does nothing before then.
     */
    ChooseVenuesCouponDialog chooseVenuesCouponDialog;
    /**
     * The coupon the user picked. It is null when nothing is chosen or when the "不使用优惠券" entry is
     * picked; onClick reads its price and id for the order.
     */
    UserCouponList.CouponVosBean choosedVenuesCoupon = null;
    private EditText etUserName;
    private EditText etPhone;

    /**
     * Assigned by ConfirmPartyAppointmentActivity_MembersInjector during the inject call in
     * onCreate, so it cannot be used before that call.
     */
    @Inject
    ConfirmPartyAppointmentPresenter presenter;


    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_confirm_participationorder);
        mContext = this;
        // Injection runs before the Intent checks so the presenter is in place. The module is
        // built from this activity, which implements the contract's View that presenter results
        // are delivered to.
        DaggerConfirmPartyAppointmentComponent.builder()
                .netComponent(TennisApplication.getInstance().getNetComponent())
                .confirmPartyAppointmentModule(new ConfirmPartyAppointmentModule(this))
                .build().inject(this);
        appointmentId = this.getIntent().getStringExtra("AppointmentId");
        // Both the appointment id and the venue id are required; an empty one finishes the
        // activity before any view or request is set up.
        if (ESStrUtil.isEmpty(appointmentId)) {
            finish();
            return;
        }
        totalPrice = this.getIntent().getStringExtra("TotalPrice");
        venuesId = this.getIntent().getStringExtra("VenuesId");
        if (ESStrUtil.isEmpty(venuesId)) {
            finish();
            return;
        }
        // initView must run before the requests below, because their callbacks write to tvPrice,
        // tvTicket and the list adapter, and because it normalises totalPrice before setDate
        // parses it.
        initView();

        String token = getToken();
        // The order items come back through queryAppointmentInfoSuccess.
        presenter.queryAppointmentInfo(token, appointmentId);

        SharedPrefUtil.getCurCityCode(mContext);

        // The helper receives this activity as its CoapusListener, and its coupon list is
        // delivered to backMyCoapus. The already-normalised totalPrice is passed as the amount.
        coapusUtils = new CoapusUtils(this, this);
        coapusUtils.setDate(venuesId, 5, 1, Double.parseDouble(totalPrice));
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
     * 初始化组件
     */
    private void initView() {
        llBack = (LinearLayout) findViewById(R.id.llBack);
        llBack.setVisibility(View.VISIBLE);
        llBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        tvTitle = (TextView) findViewById(R.id.tvTitle);
        tvTitle.setText("确认订单");
        btnPay = (Button) findViewById(R.id.btnPay);//结算按钮
        btnPay.setOnClickListener(this);
        tvPrice = (TextView) findViewById(R.id.tvPrice);
        // Worked example: "0" or "-5" become "1", while "50" stays "50". The same floor of 1 is
        // applied to the discounted amount later.
        totalPrice = Double.parseDouble(totalPrice) > 0 ?  totalPrice : "1";
        tvPrice.setText(Html.fromHtml("&yen") + " " + NumberUtil.subZeroAndDot(totalPrice));


        lvList = (NoScrollListView) findViewById(R.id.lvList);
        myAppointmentPlaceListAdapter = new MyAppointmentPlaceListAdapter(mContext, orderItemVosList, 0);
        lvList.setAdapter(myAppointmentPlaceListAdapter);

        rlTicket = (RelativeLayout)findViewById(R.id.rlTicket);
        rlTicket.setOnClickListener(this);
        tvTicket = (TextView)findViewById(R.id.tvTicket);

        etUserName = (EditText)findViewById(R.id.etUserName);
        etPhone = (EditText)findViewById(R.id.etPhone);
        // Contact fields are prefilled from the logged-in user, so the pay checks can pass without
        // typing.
        etUserName.setText(getUser_2().getNickname());
        etPhone.setText(getUser_2().getMobile());
    }

    /**
     * Replaces the list contents rather than appending, so a repeated query does not duplicate
     * rows.
     */
    @Override
    public void queryAppointmentInfoSuccess(List<SkuOrderItemVosBean> orderVenuesDbVos) {
        orderItemVosList.clear();
        orderItemVosList.addAll(orderVenuesDbVos);
        myAppointmentPlaceListAdapter.notifyDataSetChanged();
    }

    /**
     * Sets the ticket row text, colour and clickability from the coupon count, then rebuilds the
     * dialog over the refreshed couponList.
     */
    @Override
    public void queryCouponSuccess(List<UserCouponList.CouponVosBean> couponVos) {
        int size = couponVos.size();
        if( size == 0){
            tvTicket.setText("无可用的优惠券");
            tvTicket.setTextColor(getResources().getColor(R.color.textMsgColor ));
            rlTicket.setClickable(false);
        }else{
            tvTicket.setText("有" + size + "张优惠券");
            tvTicket.setTextColor(getResources().getColor(R.color.orange ));
            rlTicket.setClickable(true);
        }
        couponList.clear();
        couponList.addAll(couponVos);
        // A new dialog and listener are created for each result and replace the previous ones.
        chooseVenuesCouponDialog = new ChooseVenuesCouponDialog(mContext, couponList);
        chooseVenuesCouponDialog.setOnDialogChoosedListener(new ChooseVenuesCouponDialog.OnDialogChoosedListener() {
            @Override
            public void OnChooseListener(UserCouponList.CouponVosBean couponVosBean) {
                choosedVenuesCoupon = couponVosBean;
                String discountTitle = couponVosBean.getTitle();
                String totalFee = "0";
                // The "不使用优惠券" entry is handled like a null pick: it clears the selection, so the
                // discount is 0.
                if(choosedVenuesCoupon != null && !choosedVenuesCoupon.getTitle().equals("不使用优惠券")){
                    totalFee = choosedVenuesCoupon.getPrice()+"";
                    // When getSoule is 1, the label shows the coupon price with "元" before the
                    // type text from TypeUtils; for other values it shows only the type text.
                    if (couponVosBean.getSoule() == 1){
                        discountTitle = NumberUtil.subZeroAndDot(couponVosBean.getPrice())+"元"+ TypeUtils.INSTANCE.getCoupusType(couponVosBean.getSoule());
                    }else{
                        discountTitle = TypeUtils.INSTANCE.getCoupusType(couponVosBean.getSoule());
                    }
                }else{
                    choosedVenuesCoupon = null;
                    totalFee = "0";
                }
                tvTicket.setText(discountTitle);

                // Worked example: totalPrice "50" with a coupon price of 10 gives 40. A coupon of
                // 60 gives -10, which the next line raises to 1.
                double realPay = NumberUtil.sub( Double.valueOf(totalPrice) + "",  Double.valueOf(totalFee) +"");
                realPay = realPay > 0 ? realPay : 1;
                String amount = NumberUtil.subZeroAndDot( realPay + "");

                tvPrice.setText(Html.fromHtml("&yen") + " " + amount);
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btnPay:
                //下单
                String userName = etUserName.getText().toString();
                String mobile = etPhone.getText().toString();
                if (ESStrUtil.isEmpty(userName)) {
                    ESToastUtil.showToast(mContext, "请输入用户信息!");
                    return;
                }
                if (!ESStrUtil.isMobileNo(mobile)) {
                    ESToastUtil.showToast(mContext, "请输入正确的手机号码！");
                    return;
                }

                // The discounted amount is recomputed from the stored selection, with the same
                // floor of 1. Here it is sent as realPay + "", for example "40.0", without
                // subZeroAndDot.
                double totalFee = 0;
                String couponIds = "";
                if(choosedVenuesCoupon != null){
                    totalFee = choosedVenuesCoupon.getPrice();
                    couponIds = choosedVenuesCoupon.getId();
                }
                double realPay = NumberUtil.sub( Double.valueOf(totalPrice) + "",  totalFee +"");
                realPay = realPay > 0 ? realPay : 1;
                String amount = realPay + "";

                String token = getToken();

                // The waiting dialog is dismissed in both onUi and onFailed.
                showWaitingDialog();
                // The request goes straight through OkHttpUtils, not presenter.saveJoinOrder.
                // "appointmentOrder.price" carries the undiscounted total,
                // "appointmentOrder.amount" the amount to pay and "couponDiscountFee" the coupon
                // price. couponIds is empty when no coupon is chosen.
                Map<String,String> params= new HashMap<>();
                params.put("accessToken",token);
                params.put("appointmentOrder.appointment.id",appointmentId);
                params.put("couponIds",couponIds+"");
                params.put("appointmentOrder.price",totalPrice);
                params.put("appointmentOrder.amount",amount);
                params.put("appointmentOrder.consignee",userName);
                params.put("appointmentOrder.phone",mobile);
                params.put("businessDiscontFee","0");
                params.put("couponDiscountFee",totalFee + "");
                params.put("memberDiscountFee","0");
                params.put("appointmentOrder.num","1");
                OkHttpUtils.doPost("appointment-order!saveOrder", params,new GsonObjectCallback<ConfirmJoinOrderResult>(){
                    @Override
                    public void onUi(ConfirmJoinOrderResult entity) {
                        dismissWaitingDialog();
                        // Only status "1" leads to payment. Any other status shows the server
                        // message and leaves this screen open for another try.
                        if(entity.getStatus().equals("1")) {
                            // BasMesage.temporaryBean is static state read by other screens; it is
                            // filled before JoinContractBallActivity.instanse is finished and the
                            // payment screen is opened.
                            BasMesage.temporaryBean=new TemporaryBean();//约练
                            BasMesage.temporaryBean.setType("id");
                            BasMesage.temporaryBean.setValues(entity.getAppointmentorder().getAppointment().getId());
                            BasMesage.temporaryBean.setBaseIndex(0);
                            BasMesage.temporaryBean.setMa(2);
                            JoinContractBallActivity.instanse.finish();

                            // The payment screen gets the order id, sn, add time and the amount
                            // returned by the server, not the locally computed one.
                            Intent intent = new Intent(mContext, PayJoinAppointmentActivity.class);
                            intent.putExtra("OrderId", entity.getAppointmentorder().getId());
                            intent.putExtra("OrderSn", entity.getAppointmentorder().getSn());
                            intent.putExtra("CreateTime", entity.getAppointmentorder().getAddTime());
                            intent.putExtra("Amount", entity.getAppointmentorder().getAmount() + "");
                            intent.putExtra("turnLookTag", "MyJoinAppointment");
                            mContext.startActivity(intent);
                            finish();
                        }else {
                            showErrorNotify(entity.getMsg());
                        }
                    }

                    @Override
                    public void onFailed(Call call, IOException e) {
                        dismissWaitingDialog();
                    }
                });


        break;
            case R.id.rlTicket://优惠券
                // Prevents a tap from doing anything before a coupon result has built the dialog.
                if (chooseVenuesCouponDialog != null) {
                    chooseVenuesCouponDialog.show();
                }
                break;
        }

    }

    /**
     * Performs the same navigation as the success branch in onClick, for when the presenter's
     * saveJoinOrder delivers a parsed result.
     */
    @Override
    public void saveJsonOrderSuccess(ConfirmJoinOrderResult result) {

        BasMesage.temporaryBean=new TemporaryBean();//约练
        BasMesage.temporaryBean.setType("id");
        BasMesage.temporaryBean.setValues(result.getAppointmentorder().getAppointment().getId());
        BasMesage.temporaryBean.setBaseIndex(0);
        BasMesage.temporaryBean.setMa(2);
        JoinContractBallActivity.instanse.finish();

        Intent intent = new Intent(mContext, PayJoinAppointmentActivity.class);
        intent.putExtra("OrderId", result.getAppointmentorder().getId());
        intent.putExtra("OrderSn", result.getAppointmentorder().getSn());
        intent.putExtra("CreateTime", result.getAppointmentorder().getAddTime());
        intent.putExtra("Amount", result.getAppointmentorder().getAmount() + "");
        intent.putExtra("turnLookTag", "MyJoinAppointment");
        mContext.startActivity(intent);
        finish();

    }

    /**
     * Callback from CoapusUtils. A null list is treated like an empty one; otherwise it matches
     * queryCouponSuccess.
     */
    @Override
    public void backMyCoapus(List<UserCouponList.CouponVosBean> allCoupus) {
        if(allCoupus ==null){
            tvTicket.setText("无可用的优惠券");
            tvTicket.setTextColor(getResources().getColor(R.color.textMsgColor ));
            rlTicket.setClickable(false);
            return;
        }
        int size = allCoupus.size();
        if( size == 0){
            tvTicket.setText("无可用的优惠券");
            tvTicket.setTextColor(getResources().getColor(R.color.textMsgColor ));
            rlTicket.setClickable(false);
        }else{
            tvTicket.setText("有" + size + "张优惠券");
            tvTicket.setTextColor(getResources().getColor(R.color.orange ));
            rlTicket.setClickable(true);
        }
        couponList.clear();
        couponList.addAll(allCoupus);
        chooseVenuesCouponDialog = new ChooseVenuesCouponDialog(mContext, couponList);
        chooseVenuesCouponDialog.setOnDialogChoosedListener(new ChooseVenuesCouponDialog.OnDialogChoosedListener() {
            @Override
            public void OnChooseListener(UserCouponList.CouponVosBean couponVosBean) {
                choosedVenuesCoupon = couponVosBean;
                String discountTitle = couponVosBean.getTitle();
                String totalFee = "0";
                if(choosedVenuesCoupon != null && !choosedVenuesCoupon.getTitle().equals("不使用优惠券")){
                    totalFee = choosedVenuesCoupon.getPrice()+"";
                    if (couponVosBean.getSoule() == 1){
                        discountTitle = NumberUtil.subZeroAndDot(couponVosBean.getPrice())+"元"+ TypeUtils.INSTANCE.getCoupusType(couponVosBean.getSoule());
                    }else{
                        discountTitle = TypeUtils.INSTANCE.getCoupusType(couponVosBean.getSoule());
                    }
                }else{
                    choosedVenuesCoupon = null;
                    totalFee = "0";
                }
                tvTicket.setText(discountTitle);

                double realPay = NumberUtil.sub( Double.valueOf(totalPrice) + "",  Double.valueOf(totalFee) +"");
                realPay = realPay > 0 ? realPay : 1;
                // Here subZeroAndDot receives the double directly rather than its string form.
                String amount = NumberUtil.subZeroAndDot( realPay);

                tvPrice.setText(Html.fromHtml("&yen") + " " + amount);
            }
        });
    }
}
