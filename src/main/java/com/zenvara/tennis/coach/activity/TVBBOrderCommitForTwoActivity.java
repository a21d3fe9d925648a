/*
 * Confirms and pays for a court-time booking order. The order comes from a serialized "map" extra
 * and a "skucalvoBean" discount bean in the launching intent. onCreate binds the views, reads the
 * order map, shows the amount with any member or business discount, and asks the presenter for the
 * booked time items, which return through backInfoData. Coupons looked up in onResume arrive
 * through backCoapus or backMyCoapus; they, like the pay-type dialog, rewrite the shared
 * amountPrice that getSubmitParams later sends. Pressing pay goes either through the mini-program
 * route or through presenter.commit, after which commitSuccess opens Alipay for onResume to poll,
 * or jumps straight to a success screen.
 */
package com.zenvara.tennis.coach.activity;

import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.zenvara.eshow.global.ESActivityManager;
import com.zenvara.eshow.util.ESMd5;
import com.zenvara.eshow.util.ESStrUtil;
import com.zenvara.eshow.util.ESToastUtil;
import com.zenvara.tennis.R;
import com.zenvara.tennis.adapter.DingChangOrderAdapter;
import com.zenvara.tennis.coach.adapter.SkuInfoAdapter;
import com.zenvara.tennis.coach.bean.BookingOrderSaveBean;
import com.zenvara.tennis.coach.bean.PayStatusBean;
import com.zenvara.tennis.coach.bean.ShareBean;
import com.zenvara.tennis.coach.bean.SkuOrderSkuIfoBean;
import com.zenvara.tennis.coach.dialog.PinBanCouponDialog;
import com.zenvara.tennis.coach.http.GsonObjectCallback;
import com.zenvara.tennis.coach.http.GsonStringCallback;
import com.zenvara.tennis.coach.http.OkHttpPingUtils;
import com.zenvara.tennis.coach.http.OkHttpUtils;
import com.zenvara.tennis.coach.interator.TvbbOrderCommitForTwoInterator;
import com.zenvara.tennis.coach.pressenter.TvbbOrderCommitForTwoPressener;
import com.zenvara.tennis.coach.util.BasMesage;
import com.zenvara.tennis.coach.util.TypeUtils;
import com.zenvara.tennis.coach.weight.amount.CalAutomaticBean;
import com.zenvara.tennis.coach.weight.coapus.CoapusListener;
import com.zenvara.tennis.coach.weight.coapus.CoapusUtils;
import com.zenvara.tennis.coach.weight.smallprogranm.SmallProgramUtils;
import com.zenvara.tennis.http.entity.UserCouponList;
import com.zenvara.tennis.util.tool.LogUtils;
import com.zenvara.tennis.util.tool.NumberUtil;
import com.zenvara.tennis.util.tool.SerializableMap;
import com.zenvara.tennis.util.tool.SharedPrefUtil;
import com.zenvara.tennis.view.common.base.BaseActivity;
import com.zenvara.tennis.view.pay.PaySuccessActivity;
import com.orhanobut.logger.Logger;
import com.pingplusplus.android.Pingpp;
import com.syvolio.main.entity.bean.WXSmalPayBean;
import com.syvolio.man.dialog.DingChangListDialog;
import com.syvolio.man.dialog.DingChangPayTypeDialog;
import com.syvolio.man.minterface.IDialogClickCallback;
import com.syvolio.man.newui.paysuccess.DCPaySuccessActivity;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Serves as the presenter's view (info, coupon and commit callbacks) and as the coupon lookup
 * listener; these callbacks and the click handler all share the price, pay-type and coupon fields
 * below.
 */
public class TVBBOrderCommitForTwoActivity extends BaseActivity implements View.OnClickListener, TvbbOrderCommitForTwoInterator.View, CoapusListener {
    private Button btnPay;// 支付
    private TextView tvPrice, tvSiglePrice, tvDingChangInfo, tvChangshi, tvTopPrice;// 价格
    private RecyclerView lvList, lvList2;
    private EditText etName, etPhone;//联系人 联系电话
    TvbbOrderCommitForTwoPressener presenter;
    DingChangOrderAdapter adapter2;
    private RelativeLayout rlTicket;// 优惠券按钮
    private TextView tvValue, tvTicket, tvAllPrice, tvPayType;; // 价值  支付方式
    private ImageView ivPay;
    private DingChangListDialog listDialog;
    /**
     * Set in commitSuccess only when the Alipay app has been launched, so that the next onResume
     * knows to start polling the payment state.
     */
    private boolean isPay = false;
    /**
     * Order serial and id saved from the committed order on the Alipay path; getPayState queries
     * mSn, and mID is handed to the success screen.
     */
    private String mSn = "", mID = "";
    SkuInfoAdapter adapter;
    List<SkuOrderSkuIfoBean.SkuorderitemvosBean> data = new ArrayList<>();
    private RelativeLayout rlPayType; //支付方式选择
    /**
     * Channel code sent as skuOrder.channel: "A_NATIVE", "T_MINIAPP", "account", or empty, which
     * getSubmitParams turns into the venuesCard channel together with venuesCardOrderId.
     */
    private String payType = ""; //支付方式
    private String venuesCardOrderId = "";
    private boolean isCoach;//教练预约，在次特殊处理
    /**
     * Number of payment-state retries made in the current poll; commitSuccess resets it to 0
     * before Alipay is opened.
     */
    private int count = 0;
    /**
     * Runs the 2-second delayed re-polls; onDestroy clears its pending callbacks.
     */
    private final Handler payStateHandler = new Handler();
    PinBanCouponDialog chooseVenuesCouponDialog;
    List<UserCouponList.CouponVosBean> couponList = new ArrayList<>();
    /**
     * Coupon picked in the coupon dialog, or null when none was picked or "不使用优惠券" was chosen;
     * getSubmitParams and the pay-type dialog read it.
     */
    UserCouponList.CouponVosBean choosedVenuesCoupon = null;
    /**
     * Price to pay before any member or business discount. It starts as the order amount, then the
     * coupon-adjusted amount or a chosen card's sku price replaces it.
     */
    double amountPrice;
    /**
     * Last committed order, kept so onActivityResult can read its id after a Ping++ payment.
     */
    BookingOrderSaveBean mOrderBean;
    ShareBean shareBean;

    /**
     * Must run before initData and setData, which dereference these views.
     */
    private void assignViews() {
        initToobar();
        setBack();
        btnPay = findViewById(R.id.btnPay);
        tvPrice = findViewById(R.id.tvPrice);
        tvSiglePrice = findViewById(R.id.tv_single_price);
        tvDingChangInfo = findViewById(R.id.tv_dingchang_info);
        tvChangshi = findViewById(R.id.tv_changshi);
        tvTopPrice = findViewById(R.id.tv_top_price);
        lvList = findViewById(R.id.lvList);
        lvList2 = findViewById(R.id.lvList2);
        rlTicket = findViewById(R.id.rlTicket);
        tvValue = findViewById(R.id.tvValue);
        tvTicket = findViewById(R.id.tvTicket);
        etName = findViewById(R.id.etName);
        etPhone = findViewById(R.id.etPhone);
        tvAllPrice = findViewById(R.id.tvAllPrice);
        rlPayType = findViewById(R.id.rlPayType);
        ivPay = findViewById(R.id.ivPay);
        tvPayType = findViewById(R.id.tvPayType);
    }

    /**
     * Order type parsed from orderMap's "TAG" in initData; the values 1, 2 and 5 choose
     * TurnLookTag, and setData and onResume parse the same key again.
     */
    int TAG = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_booking_commit);
        assignViews();
        initData();
        setData();
        // Registered after setup, once TurnLookTag and the views that Event uses are set;
        // onDestroy holds the matching unregister.
        EventBus.getDefault().register(this);

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops any queued getPayState retry; otherwise the runnable could start a query after the
        // activity is destroyed.
        payStateHandler.removeCallbacksAndMessages(null);
        EventBus.getDefault().unregister(this);
    }

    /**
     * Receives mini-program payment results on the main thread. A message of "0" counts as
     * failure, shows a toast and closes the screen; anything else opens the success screen chosen
     * by TurnLookTag with the event's order id.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event(WXSmalPayBean bean) {
        if (Objects.equals(bean.getMsg(), "0")) {
            ToastUtils.showShort("支付失败");
            finish();
        } else {
            dismissWaitingDialog();
            Intent iPay;
            if (TurnLookTag.equals("MyBook")) {
                iPay = new Intent(mContext, DCPaySuccessActivity.class);
            } else {
                iPay = new Intent(mContext, PaySuccessActivity.class);
            }
            iPay.putExtra("turnLookTag", TurnLookTag);
            iPay.putExtra("back", "活动活动啊");
            iPay.putExtra("orderId", bean.getId());
            startActivity(iPay);
            finish();
        }
    }

    /**
     * Tells the success screen which list to return to; "MyBook" also selects DCPaySuccessActivity
     * instead of PaySuccessActivity. It stays empty when TAG is not 1, 2 or 5.
     */
    String TurnLookTag = "";

    private void initData() {
        tvTitle.setText("确认订单");
        llBack.setOnClickListener(this);
        rlPayType.setOnClickListener(this);
        btnPay.setOnClickListener(this);
        btnPay.setText("立即支付");
        rlTicket.setOnClickListener(this);
        // The launching intent must carry a SerializableMap under "map"; without it this
        // cast-and-call throws before any order data is read.
        orderMap = ((SerializableMap) (getIntent().getSerializableExtra("map"))).getMap();
        isCoach = getIntent().getExtras().getBoolean("isCoach");
        LogUtils.e(getClass().getName(), orderMap.toString());
        btnPay.setOnClickListener(this);
        presenter = new TvbbOrderCommitForTwoPressener(this);
        // Opens a list dialog over the same data list that backInfoData fills, so the dialog is
        // empty until the presenter has answered.
        findViewById(R.id.ll_end).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showListDialog(data);
            }
        });
        // "TAG" must hold a numeric string. For example "5" gives TAG 5, the match-booking route,
        // which also closes any TVBBScrollTwoActivity still open.
        TAG = Integer.parseInt(orderMap.get("TAG").toString());
        //预约订单进来的 跳转到 我的预约列表
        if (TAG == 1) {
            TurnLookTag = "MyBook";
        } else if (TAG == 2) {
            TurnLookTag = "MyReleaseAppointment";
            //比赛预约订单
        } else if (TAG == 5) {
            TurnLookTag = "matchBooking";
            ESActivityManager.getInstance().finishActivity(TVBBScrollTwoActivity.class);
        }
    }

    /**
     * Raw order map from the intent. The code reads "TAG", "amount", "id" and "skus" from it,
     * "matchId" when TAG is 5, and optionally "outSn"; the coupon listeners write "couponIds" and
     * "couponDiscount" back into it.
     */
    private Map orderMap;

    /**
     * Relies on initData having set orderMap and presenter, which is why onCreate calls it second.
     */
    private void setData() {
        // amountPrice starts undiscounted; the member or business discount is subtracted here only
        // for display, and again when getSubmitParams builds skuOrder.amount.
        amountPrice = Double.valueOf(orderMap.get("amount").toString());
        tvTopPrice.setText(Html.fromHtml("&yen").toString() + " " + NumberUtil.subZeroAndDot(amountPrice));
        tvSiglePrice.setText(Html.fromHtml("&yen").toString() + " " + NumberUtil.subZeroAndDot(amountPrice));
        // The "skucalvoBean" extra must be present; it is dereferenced at once, and again in
        // onResume, onClick and getSubmitParams.
        skucalvoBean = (CalAutomaticBean.SkucalvoBean) getIntent().getSerializableExtra("skucalvoBean");
        // The member discount takes precedence over the business discount. With amount 100, member
        // discount 20 and business discount 15, the label shows 80; with both at zero it shows the
        // plain amount.
        if (skucalvoBean.getMemberDiscountFee() > 0) {
            tvPrice.setText(Html.fromHtml("&yen").toString() + " " + NumberUtil.subZeroAndDot((NumberUtil.sub("" + amountPrice, "" + skucalvoBean.getMemberDiscountFee()))));
        } else if (skucalvoBean.getBusinessDiscontFee() > 0) {
            tvPrice.setText(Html.fromHtml("&yen").toString() + " " + NumberUtil.subZeroAndDot((NumberUtil.sub("" + amountPrice, "" + skucalvoBean.getBusinessDiscontFee()))));
        } else {
            tvPrice.setText(Html.fromHtml("&yen").toString() + " " + NumberUtil.subZeroAndDot(amountPrice));
        }
        Logger.e(GsonUtils.toJson(skucalvoBean));
        lvList.setLayoutManager(new LinearLayoutManager(this));
        adapter = new SkuInfoAdapter(this, data, Integer.parseInt(orderMap.get("TAG").toString()));
        lvList.setAdapter(adapter);
        lvList2.setLayoutManager(new GridLayoutManager(this, 3));
        adapter2 = new DingChangOrderAdapter(new ArrayList<>());
        lvList2.setAdapter(adapter2);
        // Requests the booked time items for the skus string; the answer arrives in backInfoData.
        presenter.getInfo(getToken(), orderMap.get("skus").toString());
        initPay();
    }

    private void initPay() {
        // Alipay app payment is the default channel until the pay-type dialog changes it. Pressing
        // pay without opening that dialog therefore commits and continues in the Alipay branch of
        // commitSuccess.
        payType = "A_NATIVE";
        double allPrice = Double.valueOf(orderMap.get("amount").toString());
        Logger.e(allPrice + "");
        for (int i = 0; i < skucalvoBean.getVenuesCardOrderSearchVos().size(); i++) {
            if (skucalvoBean.getVenuesCardOrderSearchVos().get(i).getSkuPrice() > 0
                    && skucalvoBean.getVenuesCardOrderSearchVos().get(i).getSkuPrice() <= allPrice) {
                allPrice = skucalvoBean.getVenuesCardOrderSearchVos().get(i).getSkuPrice();
            }
        }
    }

    /**
     * Builds a new pay-type dialog on each tap, listing the venues cards from skucalvoBean, with
     * balance pay shown and the coach flag passed through.
     */
    private void showPayTypeDialog() {
        DingChangPayTypeDialog listDialog = new DingChangPayTypeDialog(this);
        listDialog.setShowBalancePay(true);
        listDialog.setIsCoach(isCoach);
        listDialog.setListData(skucalvoBean.getVenuesCardOrderSearchVos());
        listDialog.setDialogClickListener(new IDialogClickCallback() {
            @Override
            public void onNegative(String tag) {
                // Here the tag is a string index into the venues-card list; the chosen card's
                // name, order id and sku price replace the pay label, venuesCardOrderId and
                // amountPrice.
                tvPayType.setText(skucalvoBean.getVenuesCardOrderSearchVos().get(Integer.parseInt(tag)).getVenuesCardSearchVo().getName());
                venuesCardOrderId = skucalvoBean.getVenuesCardOrderSearchVos().get(Integer.parseInt(tag)).getId();
                amountPrice = skucalvoBean.getVenuesCardOrderSearchVos().get(Integer.parseInt(tag)).getSkuPrice();
                tvPrice.setText(Html.fromHtml("&yen").toString() + skucalvoBean.getVenuesCardOrderSearchVos().get(Integer.parseInt(tag)).getSkuPrice());
            }

            @Override
            public void onPositive(String tag) {
                // Recomputes amountPrice from the order amount and the chosen coupon, which
                // discards any card price set by onNegative. A coupon larger than the amount
                // floors the price at 1; for example, amount 30 with a 50 coupon gives 1.
                amountPrice = Double.valueOf(orderMap.get("amount").toString());
                if (choosedVenuesCoupon != null) {
                    amountPrice = NumberUtil.sub(orderMap.get("amount").toString(), "" + choosedVenuesCoupon.getPrice());
                    if (amountPrice <= 0) {
                        amountPrice = 1;
                    }
                }
                tvPrice.setText(Html.fromHtml("&yen").toString() + " " + NumberUtil.subZeroAndDot(amountPrice));
                if (tag.equals("T_MINIAPP")) {
                    payType = "T_MINIAPP";
                    ivPay.setImageResource(R.mipmap.icon_pay_by_wechat);
                    tvPayType.setText("微信支付");
                } else if (tag.equals("A_NATIVE")) {
                    payType = "A_NATIVE";
                    ivPay.setImageResource(R.mipmap.icon_ali_pay);
                    tvPayType.setText("支付宝支付");
                } else if (tag.equals("account")) {
                    payType = "account";
                    ivPay.setImageResource(R.mipmap.icon_balance_pay);
                    tvPayType.setText("余额支付");
                } else {
                    // Any other tag empties payType, which getSubmitParams sends as the venuesCard
                    // channel; the pay label keeps its previous text.
                    ivPay.setImageResource(R.mipmap.icon_card);
                    payType = "";
                }
            }
        });
        listDialog.show();
    }

    /**
     * Shows the booked items in a list dialog; both of its click callbacks do nothing here.
     */
    private void showListDialog(List<SkuOrderSkuIfoBean.SkuorderitemvosBean> listData) {
        listDialog = new DingChangListDialog(this);
        listDialog.setListData(listData);
        listDialog.setDialogClickListener(new IDialogClickCallback() {
            @Override
            public void onNegative(String tag) {
            }

            @Override
            public void onPositive(String tag) {
            }
        });
        listDialog.show();
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.llBack:
                finish();
                break;
            // Mini-program pay sends the submit params as JSON, together with
            // "sku-order!saveOrder", through SmallProgramUtils rather than presenter.commit. The
            // other channels commit through the presenter and continue in commitSuccess.
            case R.id.btnPay:
                if (Objects.equals(payType, "T_MINIAPP")) {
                    SmallProgramUtils.INSTANCE.payWxWithId(this, GsonUtils.toJson(getSubmitParams()), "app",
                            "sku-order!saveOrder");
                } else {
                    presenter.commit(getSubmitParams());
                }
                break;
            // Coupons are blocked when a member or business discount applies, matching onResume's
            // "no coupons" label. The dialog exists only after a coupon callback has received a
            // non-empty list.
            case R.id.rlTicket://优惠券按钮
                if (skucalvoBean.getMemberDiscountFee() > 0 || skucalvoBean.getBusinessDiscontFee() > 0)
                    return;
                if (chooseVenuesCouponDialog != null)
                    chooseVenuesCouponDialog.show();
                break;
            case R.id.rlPayType:
                showPayTypeDialog();
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // A signed-in user is required; without one, the sign-in screen opens with needBack set. A
        // user lacking a nickname or mobile is also sent there, but the fields below are still
        // filled with whatever values exist.
        if (getUser_2() != null) {
            if (getUser_2().getNickname().isEmpty() || getUser_2().getMobile().isEmpty()) {
                Intent intent = new Intent(this, SinginPwActivity.class);
                intent.putExtra("needBack", true);
                overridePendingTransition(com.zenvara.tennis.R.anim.mes_in, com.zenvara.tennis.R.anim.mes_this_out);
                startActivity(intent);
            }
            etName.setText(getUser_2().getNickname());
            etPhone.setText(getUser_2().getMobile());
            // With a member or business discount, the original amount is shown struck through and
            // no coupon lookup is made.
            if (skucalvoBean.getMemberDiscountFee() > 0 || skucalvoBean.getBusinessDiscontFee() > 0) {
                tvTicket.setText("无可用的优惠券");
                tvAllPrice.getPaint().setFlags(tvAllPrice.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG); //中划线
                tvAllPrice.getPaint().setAntiAlias(true);//抗锯齿
                tvAllPrice.setVisibility(View.VISIBLE);
                tvAllPrice.setText(Html.fromHtml("&yen").toString() + " " + NumberUtil.subZeroAndDot(orderMap.get("amount").toString()));
            } else {
                // Coupons are looked up on each resume until one is chosen, with matchId added for
                // TAG 5; this activity is passed as the listener for the results.
                if (choosedVenuesCoupon == null) {
                    CoapusUtils utils = new CoapusUtils(this, this);
                    if (orderMap.get("TAG").toString().equals("5"))
                        utils.setDate(orderMap.get("id").toString(), BasMesage.getBookingCouPonsType(Integer.parseInt(orderMap.get("TAG").toString())), orderMap.get("matchId").toString(), 1, amountPrice);
                    else
                        utils.setDate(orderMap.get("id").toString(), BasMesage.getBookingCouPonsType(Integer.parseInt(orderMap.get("TAG").toString())), 1, amountPrice);
                }
            }
        } else {
            Intent intent = new Intent(this, SinginPwActivity.class);
            intent.putExtra("needBack", true);
            overridePendingTransition(com.zenvara.tennis.R.anim.mes_in, com.zenvara.tennis.R.anim.mes_this_out);
            startActivity(intent);
        }
        // Runs on returning from the Alipay app; clearing isPay first keeps a later resume from
        // starting a second poll.
        if (isPay) {
            isPay = false;
            getPayState();
        }
    }

    CalAutomaticBean.SkucalvoBean skucalvoBean;

    //创建订单接口
    private HashMap getSubmitParams() {
        // Builds the order-creation form from orderMap, the chosen coupon, payType and the
        // discount bean. getUser_2() is read without a null check, so a signed-in user is assumed.
        HashMap map = new HashMap();
        map.put("accessToken", getToken());
        //选用优惠券
        String couponIds = "", coupontPrice = "";
        if (choosedVenuesCoupon != null) {
            couponIds = choosedVenuesCoupon.getId();
            coupontPrice = "" + choosedVenuesCoupon.getPrice();
        }
        // outSn is sent only when orderMap holds a non-empty value for it.
        if (orderMap.get("outSn") != null && !ESStrUtil.isEmpty(orderMap.get("outSn").toString())) {
            map.put("skuOrder.outSn", "" + orderMap.get("outSn").toString());
        }
        map.put("skuOrder.type", "" + orderMap.get("TAG").toString());
        map.put("skuOrder.price", "" + orderMap.get("amount").toString());
        map.put("skuOrder.venues.id", "" + orderMap.get("id").toString());
        map.put("skus", "" + orderMap.get("skus").toString());
        map.put("couponIds", couponIds);
        if (getIntent().getBooleanExtra("isSkuMember", false))
            map.put("skuOrder.isSkuMember", "1");
        else map.put("skuOrder.isSkuMember", "0");
        // An empty payType means a venues card pays, so the card order id picked in the pay-type
        // dialog is sent along with the channel.
        if (payType.equals("")) {//使用月卡
            map.put("skuOrder.channel", "venuesCard");
            map.put("venuesCardOrderId", venuesCardOrderId);
        } else {
            map.put("skuOrder.channel", payType); //支付宝APP支付(A_NATIVE)  微信小程序支付(T_MINIAPP)
        }
        // Uses the same precedence as setData: with amountPrice 100, no member discount and a
        // business discount of 15, skuOrder.amount is 85.
        if (skucalvoBean.getMemberDiscountFee() > 0) {
            map.put("skuOrder.amount", "" + (NumberUtil.sub("" + amountPrice, "" + skucalvoBean.getMemberDiscountFee())));//订单总金额
        } else if (skucalvoBean.getBusinessDiscontFee() > 0) {
            map.put("skuOrder.amount", "" + (NumberUtil.sub("" + amountPrice, "" + skucalvoBean.getBusinessDiscontFee())));//订单总金额
        } else {
            map.put("skuOrder.amount", "" + amountPrice);//订单总金额
        }
        map.put("skuOrder.consignee", "" + getUser_2().getNickname());
        map.put("skuOrder.phone", "" + getUser_2().getMobile());
        map.put("businessDiscontFee", "" + skucalvoBean.getBusinessDiscontFee());
        // An empty string when no coupon is chosen.
        map.put("couponDiscountFee", "" + coupontPrice);
        map.put("memberDiscountFee", "" + skucalvoBean.getMemberDiscountFee());
        map.put("skuOrder.num", "1"); //数量
        // 日志中不输出访问令牌
        HashMap logMap = new HashMap(map);
        // Only the copy loses the token; the returned map keeps it for the request.
        logMap.remove("accessToken");
        Logger.e(GsonUtils.toJson(logMap));
        return map;
    }

    /**
     * Builds the coupon query from the venue id, the coupon type derived from TAG, the current
     * city, and for matches (TAG 5) the matchId as modelId. The token is added only when a user is
     * signed in.
     */
    private HashMap getCouonsParams() {
        HashMap map = new HashMap();
        if (getUser_2() != null) {
            map.put("accessToken", getToken());
        }
        map.put("venuesId", orderMap.get("id").toString());
        map.put("type", "" + BasMesage.getBookingCouPonsType(Integer.parseInt(orderMap.get("TAG").toString())));
        map.put("cityId", SharedPrefUtil.getCurCityCode(this));
        if (orderMap.get("TAG").toString().equals("5")) {//比赛
            map.put("modelId", orderMap.get("matchId").toString());
        }
        return map;
    }

    /**
     * Replaces the item list with the presenter's result and sets the count label; an empty list
     * only updates the label to 0.
     */
    @Override
    public void backInfoData(List<SkuOrderSkuIfoBean.SkuorderitemvosBean> skuorderitemvosBean) {
        data.clear();
        data.addAll(skuorderitemvosBean);
        adapter.notifyDataSetChanged();
        tvChangshi.setText("共" + skuorderitemvosBean.size() + "场时");
        if (skuorderitemvosBean.size() == 1) {
            // For a single item, the header shows the serial, then characters 5–6 of skuTime as
            // the month, 8–9 as the day, and everything from index 11 onward as the time span with
            // 至 turned into a dash. skuTime therefore needs at least 11 characters.
            tvDingChangInfo.setText(skuorderitemvosBean.get(0).getSkuSN() + "场 " +
                    skuorderitemvosBean.get(0).getSkuTime().subSequence(5, 7).toString() + "月" +
                    skuorderitemvosBean.get(0).getSkuTime().subSequence(8, 10) + "日" +
                    skuorderitemvosBean.get(0).getSkuTime().replace("至", "-").subSequence(11, skuorderitemvosBean.get(0).getSkuTime().length()).toString()
            );
            findViewById(R.id.tv_top_title).setVisibility(View.VISIBLE);
            lvList2.setVisibility(View.GONE);
        }
        // With several items, the first two and a third (when present) are appended to the
        // three-column grid; items after the third appear only in lvList.
        if (skuorderitemvosBean.size() > 1) {
            adapter2.addData(skuorderitemvosBean.get(0));
            adapter2.addData(skuorderitemvosBean.get(1));
            findViewById(R.id.tv_top_title).setVisibility(View.GONE);
            lvList2.setVisibility(View.VISIBLE);
        }
        if (skuorderitemvosBean.size() > 2) {
            adapter2.addData(skuorderitemvosBean.get(2));
            findViewById(R.id.tv_top_title).setVisibility(View.GONE);
            lvList2.setVisibility(View.VISIBLE);
        }

    }

    /**
     * A null or empty list shows "no coupons" in the muted colour. Otherwise the count is shown in
     * orange, and a new coupon dialog is built over the refilled couponList.
     */
    @Override
    public void backCoapus(List<UserCouponList.CouponVosBean> list) {
        if (list == null) {
            tvTicket.setText("无可用的优惠券");
            tvTicket.setTextColor(getResources().getColor(R.color.textMsgColor));
            return;
        }
        int size = list.size();
        if (size == 0) {
            tvTicket.setTextColor(getResources().getColor(R.color.textMsgColor));
            tvTicket.setText("无可用的优惠券");
        } else {
            String text = "有" + size + "张优惠券";
            tvTicket.setTextColor(getResources().getColor(R.color.orange));
            tvTicket.setText(text);
            couponList.clear();
            couponList.addAll(list);
            chooseVenuesCouponDialog = new PinBanCouponDialog(mContext, couponList, 1);
            chooseVenuesCouponDialog.setOnDialogChoosedListener(new PinBanCouponDialog.OnDialogChoosedListener() {
                @Override
                public void OnChooseListener(UserCouponList.CouponVosBean couponVo) {
                    // Choosing "不使用优惠券" clears the coupon and couponIds. Any other coupon stores
                    // its id; a coupon whose getSoule() is 1 is labelled with its price plus its
                    // type name, and others with the type name alone.
                    choosedVenuesCoupon = couponVo;
                    String coupontPrice = "0";
                    String title = couponVo.getTitle();
                    if (choosedVenuesCoupon != null && !choosedVenuesCoupon.getTitle().equals("不使用优惠券")) {
                        coupontPrice = choosedVenuesCoupon.getPrice() + "";
                        orderMap.put("couponIds", choosedVenuesCoupon.getId());
                        if (couponVo.getSoule() == 1) {
                            title = NumberUtil.subZeroAndDot(couponVo.getPrice());
                            title += "元" + TypeUtils.INSTANCE.getCoupusType(couponVo.getSoule());
                        }else {
                            title = TypeUtils.INSTANCE.getCoupusType(couponVo.getSoule());
                        }
                    } else {
                        choosedVenuesCoupon = null;
                        coupontPrice = "0";
                        orderMap.put("couponIds", "");
                    }
                    tvTicket.setText(title);
                    // The payable price is the order amount minus the coupon, floored at 1: amount
                    // 30 with a 10 coupon gives 20, and with a 40 coupon gives 1.
                    amountPrice = NumberUtil.sub(orderMap.get("amount").toString(), coupontPrice);

                    if (amountPrice <= 0) {
                        amountPrice = 1;
                    }
                    orderMap.put("couponDiscount", Double.valueOf(coupontPrice));
                    tvPrice.setText(Html.fromHtml("&yen").toString() + " " + NumberUtil.subZeroAndDot("" + amountPrice));
                }
            });
        }
    }

    /**
     * Presenter callback after the order is saved. For A_NATIVE it records sn and id, arms the
     * poll with count at 0, and opens Alipay with the order's payment JSON; other channels go
     * straight to the success screen. Exceptions are printed and leave the screen open.
     */
    @Override
    public void commitSuccess(BookingOrderSaveBean data) {
        try {
            mOrderBean = data;
            if (payType.equals("A_NATIVE")) {
                mSn = data.getSkuorder().getSn();
                mID = data.getSkuorder().getId();
                isPay = true;
                count = 0;
                SmallProgramUtils.INSTANCE.payALi(TVBBOrderCommitForTwoActivity.this, data.getSkuorder().getDougongJson());
            } else {
                Intent iPay;
                if (TurnLookTag.equals("MyBook")) {
                    iPay = new Intent(mContext, DCPaySuccessActivity.class);
                } else {
                    iPay = new Intent(mContext, PaySuccessActivity.class);
                }
                iPay.putExtra("turnLookTag", TurnLookTag);
                iPay.putExtra("back", "活动活动啊");
                iPay.putExtra("orderId", data.getSkuorder().getId());
                startActivity(iPay);
                finish();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Handles the Ping++ result: "success" opens the success screen with mOrderBean's id, while
     * fail, cancel, invalid and unknown each show a toast and keep the screen. A missing intent or
     * result ends in the catch.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        LogUtils.e(getClass().getName(), "requestCode" + data);

        try {
            if (requestCode == Pingpp.REQUEST_CODE_PAYMENT) {
                String result = data.getExtras().getString("pay_result");
                if (result.equals("success")) {
                    Intent iPay;
                    if (TurnLookTag.equals("MyBook")) {
                        iPay = new Intent(mContext, DCPaySuccessActivity.class);
                    } else {
                        iPay = new Intent(mContext, PaySuccessActivity.class);
                    }
                    iPay.putExtra("turnLookTag", TurnLookTag);
                    iPay.putExtra("back", "活动活动啊");
                    iPay.putExtra("orderId", mOrderBean.getSkuorder().getId());
                    LogUtils.VALUES = mOrderBean.getSkuorder().getId();
                    startActivity(iPay);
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

    /**
     * Handles coupons like backCoapus and also logs the amounts. Unlike backCoapus, choosing
     * "不使用优惠券" here leaves orderMap's couponIds unchanged.
     */
    @Override
    public void backMyCoapus(List<UserCouponList.CouponVosBean> list) {
        if (list == null) {
            tvTicket.setText("无可用的优惠券");
            tvTicket.setTextColor(getResources().getColor(R.color.textMsgColor));
            return;
        }
        int size = list.size();
        if (size == 0) {
            tvTicket.setTextColor(getResources().getColor(R.color.textMsgColor));
            tvTicket.setText("无可用的优惠券");
        } else {
            String text = "有" + size + "张优惠券";
            tvTicket.setTextColor(getResources().getColor(R.color.orange));
            tvTicket.setText(text);
            couponList.clear();
            couponList.addAll(list);
            chooseVenuesCouponDialog = new PinBanCouponDialog(mContext, couponList, 1);
            chooseVenuesCouponDialog.setOnDialogChoosedListener(new PinBanCouponDialog.OnDialogChoosedListener() {
                @Override
                public void OnChooseListener(UserCouponList.CouponVosBean couponVo) {
                    choosedVenuesCoupon = couponVo;
                    String coupontPrice = "0";
                    String title = couponVo.getTitle();
                    if (choosedVenuesCoupon != null && !choosedVenuesCoupon.getTitle().equals("不使用优惠券")) {
                        coupontPrice = choosedVenuesCoupon.getPrice() + "";
                        orderMap.put("couponIds", choosedVenuesCoupon.getId());
                        if (couponVo.getSoule() == 1) {
                            title = NumberUtil.subZeroAndDot(couponVo.getPrice());
                            title += "元" + TypeUtils.INSTANCE.getCoupusType(couponVo.getSoule());
                        }else {
                            title = TypeUtils.INSTANCE.getCoupusType(couponVo.getSoule());
                        }
                    } else {
                        choosedVenuesCoupon = null;
                        coupontPrice = "0";
                    }
                    tvTicket.setText(title);
                    amountPrice = NumberUtil.sub(orderMap.get("amount").toString(), coupontPrice);
                    LogUtils.e(getClass().getName(), "amount: " + Double.valueOf(orderMap.get("amount").toString()));
                    LogUtils.e(getClass().getName(), "couponDiscount: " + Double.valueOf(coupontPrice));
                    LogUtils.e(getClass().getName(), "amountPrice: " + amountPrice);

                    if (amountPrice <= 0) {
                        amountPrice = 1;
                    }
                    orderMap.put("couponDiscount", Double.valueOf(coupontPrice));
                    tvPrice.setText(Html.fromHtml("&yen").toString() + " " + NumberUtil.subZeroAndDot("" + amountPrice));
                }
            });
        }
    }

    /**
     * 支付
     *
     * @param chargeId  订单ID
     * @param orderNo   订单号
     * @param amount    价格
     * @param channel   支付方式
     * @param orderType 订单类型
     * @param subject   标题
     * @param body      内容
     */
    private void doPingPay(String chargeId, String orderNo, String amount, String channel, String orderType, String subject, String body) {
        // Asks the server for a Ping++ charge and passes the returned string to
        // Pingpp.createPayment; the SDK's result comes back through onActivityResult under
        // Pingpp.REQUEST_CODE_PAYMENT.
        showWaitingDialog();
        HashMap params = new HashMap();
        params.put("accessToken", getToken());
        params.put("orderNo", orderNo); //记录的订单
        params.put("orderId", chargeId);
        // The amount is sent in hundredths, so "12.5" becomes 1250 before formatting; the second
        // put below writes the same value again.
        params.put("amount", NumberUtil.subZeroAndDot((Double.parseDouble(amount) * 100)) + "");              //支付金额
        params.put("channel", channel);
        params.put("orderType", orderType);
        params.put("subject", subject);
        params.put("body", body);
        String valueTow = NumberUtil.subZeroAndDot((Double.parseDouble(amount) * 100));
        params.put("amount", valueTow);
        String valueOne = "1," + valueTow;
        // The check field is the MD5 of "1," followed by the hundredths amount, for example of
        // "1,1250".
        params.put("safe", ESMd5.MD5(valueOne));
        OkHttpPingUtils.doPost("pay!pay", params, new GsonStringCallback() {
            @Override
            public void onUi(String result) {
                dismissWaitingDialog();
                Pingpp.createPayment(TVBBOrderCommitForTwoActivity.this, result);
            }

            @Override
            public void onFailed(Call call, IOException e) {
                dismissWaitingDialog();
            }
        });
    }

    /**
     * Polls the server for the state of order mSn. A status other than "1", or a failed request,
     * dismisses the dialog and stops; status "1" with trans_stat "S" opens the success screen with
     * mID.
     */
    private void getPayState() {
        showWaitingDialog();
        HashMap<String, String> params = new HashMap<>();
        params.put("accessToken", getToken());
        params.put("sn", mSn); //记录的订单
        OkHttpUtils.doPost("user!getPayState", params, new GsonObjectCallback<PayStatusBean>() {
                    @Override
                    public void onUi(PayStatusBean result) {
                        if (result.getStatus().equals("1")) {
                            if (result.getTrans_stat().equals("S")) {
                                dismissWaitingDialog();
                                Intent iPay;
                                if (TurnLookTag.equals("MyBook")) {
                                    iPay = new Intent(mContext, DCPaySuccessActivity.class);
                                } else {
                                    iPay = new Intent(mContext, PaySuccessActivity.class);
                                }
                                iPay.putExtra("turnLookTag", TurnLookTag);
                                iPay.putExtra("back", "活动活动啊");
                                iPay.putExtra("orderId", mID);
                                startActivity(iPay);
                                finish();
                            } else {
                                // Not yet settled, so the query is retried after 2 seconds. Since
                                // count starts at 0, five queries run roughly 2 seconds apart;
                                // after the fifth unsettled answer, count reaches 5 and a "try
                                // later" toast ends the poll.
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

                }
        );
    }
}
