/*
 * Shows an order confirmation screen built from an order map and a venue product passed in the
 * intent, lets the user pick a coupon and enter a name and phone, then posts the order and opens
 * PinBanOrderPayActivity with the new order id. onCreate reads the extras and shows the base
 * total. onResume fills the contact fields from the logged-in user and asks CoapusUtils for
 * coupons. The coupon list comes back through backMyCoapus or queryCouponSuccess, which build the
 * coupon dialog. The chosen coupon and the recomputed amountPrice are shared fields that
 * getSubmitParams reads when the pay button is tapped.
 */
package com.zenvara.tennis.coach.activity;

import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zenvara.eshow.R;
import com.zenvara.eshow.util.ESStrUtil;
import com.zenvara.eshow.util.ESToastUtil;
import com.zenvara.tennis.coach.bean.SplicingOrderSaveBean;
import com.zenvara.tennis.coach.dialog.PinBanCouponDialog;
import com.zenvara.tennis.coach.http.GsonObjectCallback;
import com.zenvara.tennis.coach.http.OkHttpUtils;
import com.zenvara.tennis.coach.util.TypeUtils;
import com.zenvara.tennis.coach.weight.coapus.CoapusListener;
import com.zenvara.tennis.coach.weight.coapus.CoapusUtils;
import com.zenvara.tennis.http.StringUtils;
import com.zenvara.tennis.http.entity.UserCouponList;
import com.zenvara.tennis.http.entity.VenuesProductInfoResultEntity;
import com.zenvara.tennis.util.tool.LogUtils;
import com.zenvara.tennis.util.tool.NumberUtil;
import com.zenvara.tennis.util.tool.SerializableMap;
import com.zenvara.tennis.util.tool.StartActivityUtil;
import com.zenvara.tennis.view.common.base.BaseActivity;
import com.zenvara.tennis.view.learn.LearnSubmitOrderContract;
import com.zenvara.tennis.view.learn.LearnSubmitOrderPresenter;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

/**
 * Acts as its own click listener, as the view side of the learn submit-order presenter contract,
 * and as the CoapusUtils listener that receives the coupon list.
 */
public class PinBanOrderCommitActivity extends BaseActivity implements View.OnClickListener, LearnSubmitOrderContract.View, CoapusListener {


    private TextView tvMsg;

    private View line;

    private ImageView ivImg;

    private TextView tvVenueName;

    private TextView tvName;

    private TextView tvNum;

    private ImageView imgLeft;

    private TextView title;

    private TextView value;

    private ImageView imgRight;

    private EditText etName;

    private EditText etPhone;

    private LinearLayout extra;

    private TextView priceRetdiscount;

    private TextView priceNormal;

    private TextView num;

    private LinearLayout extra2;

    private TextView payPrice;

    private Button done;

    private TextView tvTitle;

    private LinearLayout llBack;

    private RelativeLayout rlCoupon;

    /**
     * Venue product from the "venuesProduct" intent extra; supplies the venue and product names,
     * the product id sent with the order and the venue id used for the coupon query.
     */
    VenuesProductInfoResultEntity.ProductvenuesvoBean venuesProduct;


    /**
     * Order values from the "orderMap" extra; the code reads "num", "retAmount" and "price" from
     * it and writes "couponIds" and "couponDiscount" back into it.
     */
    private Map orderMap;
    LearnSubmitOrderPresenter presenter;


    /**
     * Must run after setContentView, because every lookup searches the inflated layout; ids come
     * from both the eshow and tennis R classes, so each id has to exist in the merged layout.
     */
    private void assignViews() {
        tvMsg = (TextView) findViewById(R.id.tv_msg);
        line = findViewById(R.id.line);
        ivImg = (ImageView) findViewById(R.id.iv_img);
        tvVenueName = (TextView) findViewById(R.id.tv_venueName);
        tvName = (TextView) findViewById(R.id.tv_name);
        tvNum = (TextView) findViewById(R.id.tv_num);
        imgLeft = (ImageView) findViewById(com.zenvara.tennis.R.id.img_left);
        title = (TextView) findViewById(com.zenvara.tennis.R.id.title);
        value = (TextView) findViewById(R.id.value);
        imgRight = (ImageView) findViewById(com.zenvara.tennis.R.id.img_right);
        etName = (EditText) findViewById(R.id.et_name);
        etPhone = (EditText) findViewById(R.id.et_phone);
        extra = (LinearLayout) findViewById(com.zenvara.tennis.R.id.extra);
        priceRetdiscount = (TextView) findViewById(com.zenvara.tennis.R.id.priceRetdiscount);
        priceNormal = (TextView) findViewById(com.zenvara.tennis.R.id.price_normal);
        num = (TextView) findViewById(com.zenvara.tennis.R.id.num);
        extra2 = (LinearLayout) findViewById(com.zenvara.tennis.R.id.extra2);
        payPrice = (TextView) findViewById(R.id.payPrice);
        done = (Button) findViewById(R.id.done);
        llBack = (LinearLayout) findViewById(R.id.ll_back);
        llBack.setOnClickListener(this);
        tvTitle = (TextView) findViewById(R.id.tv_title);
        rlCoupon = (RelativeLayout) findViewById(R.id.rl_coupon);
    }

    /**
     * The order matters: views must be bound before initData sets listeners, and initData must
     * load orderMap and venuesProduct before setData reads them.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(com.zenvara.tennis.R.layout.activity_poniban_order_commit);
        assignViews();
        initData();
        setData();
    }

    private void initData() {
        tvTitle.setText("确认订单");
        llBack.setOnClickListener(this);
        done.setOnClickListener(this);
        done.setText("立即支付");

        rlCoupon.setOnClickListener(this);
        // The coupon row stays disabled until a non-empty coupon list arrives and enables it.
        rlCoupon.setEnabled(false);
        // The caller must put a SerializableMap under "orderMap"; its map becomes the shared
        // orderMap field.
        SerializableMap serializableMap = (SerializableMap) getIntent().getSerializableExtra("orderMap");
        orderMap = serializableMap.getMap();
        LogUtils.e(getClass().getName(), orderMap.toString());

        venuesProduct = (VenuesProductInfoResultEntity.ProductvenuesvoBean) getIntent().getSerializableExtra("venuesProduct");

        presenter = new LearnSubmitOrderPresenter(this);
    }

    /**
     * Fills the header from venuesProduct and orderMap, sets the starting amountPrice and creates
     * coapusUtils, which onResume needs next.
     */
    private void setData() {
        if (!ESStrUtil.isEmpty(venuesProduct.getVenuesName())) {
            tvVenueName.setText(venuesProduct.getVenuesName());
        }
        if (!ESStrUtil.isEmpty(venuesProduct.getProductTypeName())) {
            tvName.setText(venuesProduct.getProductTypeName() + venuesProduct.getName()+"/拼班卡");
        }

        // "num" must be present, since toString is called on it; the same value is later parsed as
        // an int for the coupon query and the dialog.
        if (!ESStrUtil.isEmpty(orderMap.get("num").toString())) {
            tvNum.setText(orderMap.get("num") + "节课");
        }
        // The cast unboxes an Object, so "retAmount" has to be stored as a Double; it is the total
        // before any coupon.
        amountPrice = (double) orderMap.get("retAmount");
        // "&yen" renders the yen sign in front of the total.
        payPrice.setText(Html.fromHtml("&yen").toString() + " " + NumberUtil.subZeroAndDot(amountPrice));
        coapusUtils = new CoapusUtils(this, this);
    }

    /**
     * Handles the pay button, the back row and the coupon row; only the pay button makes a network
     * call.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.done:
                String name = etName.getText().toString();
                String phone = etPhone.getText().toString();
                if (ESStrUtil.isEmpty(name)) {
                    ESToastUtil.showToast(this, "请输入用户名");
                    return;
                }
                // An empty phone is caught first, then anything ESStrUtil does not accept as a
                // mobile number.
                if (ESStrUtil.isEmpty(phone)  || !ESStrUtil.isMobileNo(phone)) {
                    ESToastUtil.showToast(this, "请输入正确手机号码");
                    return;
                }
                showWaitingDialog();
                // Status "1" means the order was saved. This activity is not finished, so back
                // returns here, unlike onSubmitOrderSuccess. A network failure closes the waiting
                // dialog and says the order was not submitted.
                OkHttpUtils.doPost("splicing-order!save", getSubmitParams(), new GsonObjectCallback<SplicingOrderSaveBean>() {
                    @Override
                    public void onUi(SplicingOrderSaveBean result) {
                        dismissWaitingDialog();
                        if (result.getStatus().equals("1")) {
                            String id = result.getSplicingorder().getId();
                            Bundle bundle = new Bundle();
                            bundle.putString("id", id);
                            bundle.putString("type", "拼班");
                            StartActivityUtil.toNextActivity(mContext, PinBanOrderPayActivity.class, bundle);
                        } else {
                            showErrorNotify(result.getMsg());
                        }
                    }

                    @Override
                    public void onFailed(Call call, IOException e) {
                        dismissWaitingDialog();
                        showErrorNotify("订单提交失败，请检查网络后重试");
                    }
                });

                break;
            case R.id.ll_back:
                finish();
                break;
            case R.id.rl_coupon:
                // The dialog exists only after a coupon result has come back, so a tap before that
                // does nothing.
                if (chooseVenuesCouponDialog != null)
                    chooseVenuesCouponDialog.show();

                break;
        }
    }

    /**
     * Builds the form fields for splicing-order!save from orderMap, the chosen coupon, the current
     * amountPrice and the two text fields.
     */
    private Map getSubmitParams() {
        Map params = new HashMap();
        params.put("accessToken", getToken());
        String id = "";
        String price = "";
        // With no coupon chosen, couponIds and couponDiscountFee are sent as empty strings.
        if (choosedVenuesCoupon != null) {
            id = choosedVenuesCoupon.getId();
            price = choosedVenuesCoupon.getPrice() + "";
        }
        params.put("splicingOrder.productVenues.id", venuesProduct.getId());
        params.put("splicingOrder.price", orderMap.get("price") + "");
        params.put("splicingOrder.num", orderMap.get("num") + "");
        params.put("couponIds", id);
        // amountPrice is a double, so a 70 total goes out as "70.0".
        params.put("splicingOrder.amount", amountPrice + "");
        params.put("splicingOrder.consignee", etName.getText().toString() + "");
        params.put("splicingOrder.phone", etPhone.getText().toString() + "");

        // The business and member discounts are always sent as "0"; only the coupon discount
        // varies.
        params.put("businessDiscontFee", "0");
        params.put("couponDiscountFee", price + "");
        params.put("memberDiscountFee", "0");



        LogUtils.e(getClass().getName(), StringUtils.splicinginterface(params));
        return params;
    }

    /**
     * Runs on every return to the screen, so the name and phone are reset from the stored user
     * each time, overwriting any edits.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (null != getUser_2()) {
            etName.setText(getUser_2().getNickname());
            etPhone.setText(getUser_2().getMobile());
            // Coupons are fetched again only while none is chosen, so coming back from the pay
            // screen keeps the chosen coupon and its price.
            if (choosedVenuesCoupon == null)
                coapusUtils.setDate(venuesProduct.getVenuesId(), 6, Integer.parseInt(orderMap.get("num").toString()), (double) orderMap.get("retAmount"));
        }
    }

    /**
     * The presenter's success path. Unlike the direct post in onClick, it finishes this screen
     * after opening the pay screen.
     */
    @Override
    public void onSubmitOrderSuccess(SplicingOrderSaveBean bean) {
        String id = bean.getSplicingorder().getId();
        Bundle bundle = new Bundle();
        bundle.putString("id", id);
        bundle.putString("type", "拼班");
        StartActivityUtil.toNextActivity(this, PinBanOrderPayActivity.class, bundle);
        finish();
    }

    /**
     * couponList is the list the current dialog shows; it is cleared and refilled on each coupon
     * result.
     */
    List<UserCouponList.CouponVosBean> couponList = new ArrayList<>();
    PinBanCouponDialog chooseVenuesCouponDialog;
    /**
     * Null means no coupon, either before any choice or after the "不使用优惠券" entry is picked.
     */
    UserCouponList.CouponVosBean choosedVenuesCoupon = null;
    /**
     * Amount to pay after the coupon; getSubmitParams sends it as splicingOrder.amount.
     */
    double amountPrice;

    /**
     * Updates the coupon row from a coupon list and rebuilds the dialog whose choice sets the
     * coupon and recomputes the total.
     */
    @Override
    public void queryCouponSuccess(List<UserCouponList.CouponVosBean> result) {
        String text = "无可用的优惠券";
        // On null, the function returns before the dialog is rebuilt, so any earlier dialog and
        // list stay in place.
        if (result == null) {
            value.setText(text);
            rlCoupon.setEnabled(false);
            value.setTextColor(getResources().getColor(com.zenvara.tennis.R.color.textMsgColor));
            return;
        }
        int size = result.size();
        // An empty list still gets a dialog, but the disabled row cannot open it; for 3 coupons
        // the label reads "有3张优惠券".
        if (size == 0) {
            rlCoupon.setEnabled(false);
            value.setTextColor(getResources().getColor(com.zenvara.tennis.R.color.textMsgColor));
        } else {
            text = "有" + size + "张优惠券";
            value.setTextColor(getResources().getColor(com.zenvara.tennis.R.color.orange));
            rlCoupon.setEnabled(true);
        }
        value.setText(text);
        couponList.clear();
        couponList.addAll(result);
        // The lesson count goes to the dialog along with the list.
        chooseVenuesCouponDialog = new PinBanCouponDialog(mContext, couponList, Integer.parseInt(orderMap.get("num").toString()));
        chooseVenuesCouponDialog.setOnDialogChoosedListener(new PinBanCouponDialog.OnDialogChoosedListener() {
            @Override
            public void OnChooseListener(UserCouponList.CouponVosBean coupon) {
                choosedVenuesCoupon = coupon;
                String type = coupon.getTitle();
                String price = "0";
                // Any coupon other than the "不使用优惠券" entry counts as a real coupon; that entry, or
                // a null choice, clears the selection and sets the discount to "0".
                if (choosedVenuesCoupon != null && !choosedVenuesCoupon.getTitle().equals("不使用优惠券")) {
                    price = choosedVenuesCoupon.getPrice() + "";
                    orderMap.put("couponIds", choosedVenuesCoupon.getId());
                    // Coupons with soule 1 show their price before the type label; other types
                    // show only the label.
                    if (coupon.getSoule() == 1) {
                        type = NumberUtil.subZeroAndDot(coupon.getPrice()) + "元" + TypeUtils.INSTANCE.getCoupusType(coupon.getSoule());
                    } else {
                        type = TypeUtils.INSTANCE.getCoupusType(coupon.getSoule());
                    }
                } else {
                    choosedVenuesCoupon = null;
                    orderMap.put("couponIds", "");
                }
                value.setText(type);
                // Always subtracts from the original retAmount, so changing coupons never stacks
                // discounts. For example, 100 minus a 30 coupon gives 70, while a 120 coupon gives
                // -20 and the next step raises it to 1.
                amountPrice = NumberUtil.sub(orderMap.get("retAmount").toString(), price);
                // the amount to pay never drops below 1
                if (amountPrice <= 0) {
                    amountPrice = 1;
                }
                // Stores the coupon's face value, not the discount actually applied after the
                // floor.
                orderMap.put("couponDiscount", Double.valueOf(price));
                payPrice.setText(getString(com.zenvara.tennis.R.string.price_cn, "" + NumberUtil.subZeroAndDot(amountPrice)));
            }
        });
    }

    CoapusUtils coapusUtils;

    /**
     * Same handling as queryCouponSuccess, but for results delivered through CoapusListener.
     */
    @Override
    public void backMyCoapus(List<UserCouponList.CouponVosBean> result) {
        String text = "无可用的优惠券";
        if (result == null) {
            value.setText(text);
            rlCoupon.setEnabled(false);
            value.setTextColor(getResources().getColor(com.zenvara.tennis.R.color.textMsgColor));
            return;
        }
        int size = result.size();
        if (size == 0) {
            rlCoupon.setEnabled(false);
            value.setTextColor(getResources().getColor(com.zenvara.tennis.R.color.textMsgColor));
        } else {
            text = "有" + size + "张优惠券";
            value.setTextColor(getResources().getColor(com.zenvara.tennis.R.color.orange));
            rlCoupon.setEnabled(true);
        }
        value.setText(text);
        couponList.clear();
        couponList.addAll(result);
        chooseVenuesCouponDialog = new PinBanCouponDialog(mContext, couponList, Integer.parseInt(orderMap.get("num").toString()));
        chooseVenuesCouponDialog.setOnDialogChoosedListener(new PinBanCouponDialog.OnDialogChoosedListener() {
            @Override
            public void OnChooseListener(UserCouponList.CouponVosBean coupon) {
                choosedVenuesCoupon = coupon;
                String type = coupon.getTitle();
                String price = "0";
                if (choosedVenuesCoupon != null && !choosedVenuesCoupon.getTitle().equals("不使用优惠券")) {
                    price = choosedVenuesCoupon.getPrice() + "";
                    orderMap.put("couponIds", choosedVenuesCoupon.getId());
                    if (coupon.getSoule() == 1) {
                        type = NumberUtil.subZeroAndDot(coupon.getPrice()) + "元" + TypeUtils.INSTANCE.getCoupusType(coupon.getSoule());
                    } else {
                        type = TypeUtils.INSTANCE.getCoupusType(coupon.getSoule());
                    }
                } else {
                    // Unlike queryCouponSuccess, this branch leaves "couponIds" in orderMap
                    // unchanged; getSubmitParams reads the coupon id from choosedVenuesCoupon, not
                    // from orderMap.
                    choosedVenuesCoupon = null;
                }
                value.setText(type);
                // Same calculation as in queryCouponSuccess: the original retAmount minus the
                // coupon price, with "0" when no coupon is chosen.
                amountPrice = NumberUtil.sub(orderMap.get("retAmount").toString(), price);

                // the amount to pay never drops below 1
                if (amountPrice <= 0) {
                    amountPrice = 1;
                }
                orderMap.put("couponDiscount", Double.valueOf(price));
                payPrice.setText(getString(com.zenvara.tennis.R.string.price_cn, "" + NumberUtil.subZeroAndDot(amountPrice)));
            }
        });
    }
}
