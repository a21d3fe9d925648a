/*
 * Confirms a group-class order and submits it. onCreate finds the views, reads the order values
 * map and the venue product from the intent, shows the summary and asks the presenter for coupons.
 * On every resume the contact fields are refilled, and CoapusUtils is asked for coupons too while
 * none is chosen. Both coupon callbacks rebuild the coupon dialog, and its choice listener updates
 * the shared selected coupon, the pay amount and the order map. Pressing pay checks the name and
 * phone, then posts parameters built from those fields to "invite-order!save"; on status "1" it
 * opens PinBanOrderPayActivity with the new order and class ids.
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
import com.zenvara.tennis.coach.bean.InviteOrderSaveBean;
import com.zenvara.tennis.coach.http.GsonObjectCallback;
import com.zenvara.tennis.coach.http.OkHttpUtils;
import com.zenvara.tennis.coach.interator.LearnZuBanSubmitOrderContract;
import com.zenvara.tennis.coach.pressenter.LearnZuBanSubmitOrderPresenter;
import com.zenvara.tennis.coach.util.TypeUtils;
import com.zenvara.tennis.coach.weight.coapus.CoapusListener;
import com.zenvara.tennis.coach.weight.coapus.CoapusUtils;
import com.zenvara.tennis.http.entity.UserCouponList;
import com.zenvara.tennis.http.entity.VenuesProductInfoResultEntity;
import com.zenvara.tennis.util.tool.LogUtils;
import com.zenvara.tennis.util.tool.NumberUtil;
import com.zenvara.tennis.util.tool.SerializableMap;
import com.zenvara.tennis.util.tool.SharedPrefUtil;
import com.zenvara.tennis.util.tool.StartActivityUtil;
import com.zenvara.tennis.view.common.base.BaseActivity;
import com.zenvara.tennis.view.venues.ChooseVenuesCouponDialog;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

public class ZuBanOrderCommitActivity extends BaseActivity implements View.OnClickListener, LearnZuBanSubmitOrderContract.View, CoapusListener {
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
    private LinearLayout llBack;
    private TextView tvTitle;
    private RelativeLayout rlCoupon;

    LearnZuBanSubmitOrderPresenter presenter;
    ChooseVenuesCouponDialog chooseVenuesCouponDialog;
    /**
     * One list is handed to each new dialog; every coupon result clears and refills it rather than
     * replacing it.
     */
    List<UserCouponList.CouponVosBean> couponList = new ArrayList<>();

    VenuesProductInfoResultEntity.ProductvenuesvoBean venuesProduct;
    /**
     * The selected coupon, or null for none; getSubmitParams reads the coupon id and discount from
     * here, not from orderMap.
     */
    UserCouponList.CouponVosBean choosedVenuesCoupon = null;
    CoapusUtils coapusUtils;
    /**
     * Order values from the previous screen: num, retAmount, price and remark are read from it,
     * and the coupon listeners write couponIds and couponDiscount into it.
     */
    private Map orderMap;
    /**
     * The amount to pay starts at retAmount, is recomputed on each coupon choice and is sent as
     * inviteOrder.amount.
     */
    double amountPrice;

    /**
     * Must run after setContentView, since every lookup searches the inflated layout.
     */
    private void assignViews() {
        tvMsg = (TextView) findViewById(com.zenvara.tennis.R.id.tv_msg);
        // The unqualified R here is com.zenvara.eshow.R from the import; every other id comes
        // from com.zenvara.tennis.R.
        line = findViewById(R.id.line);
        ivImg = (ImageView) findViewById(com.zenvara.tennis.R.id.ivImg);
        tvVenueName = (TextView) findViewById(com.zenvara.tennis.R.id.tv_venue_name);
        tvName = (TextView) findViewById(com.zenvara.tennis.R.id.tvName);
        tvNum = (TextView) findViewById(com.zenvara.tennis.R.id.tvNum);
        imgLeft = (ImageView) findViewById(com.zenvara.tennis.R.id.img_left);
        title = (TextView) findViewById(com.zenvara.tennis.R.id.title);
        value = (TextView) findViewById(com.zenvara.tennis.R.id.value);
        imgRight = (ImageView) findViewById(com.zenvara.tennis.R.id.img_right);
        etName = (EditText) findViewById(com.zenvara.tennis.R.id.et_name);
        etPhone = (EditText) findViewById(com.zenvara.tennis.R.id.et_phone);
        extra = (LinearLayout) findViewById(com.zenvara.tennis.R.id.extra);
        priceRetdiscount = (TextView) findViewById(com.zenvara.tennis.R.id.priceRetdiscount);
        priceNormal = (TextView) findViewById(com.zenvara.tennis.R.id.price_normal);
        num = (TextView) findViewById(com.zenvara.tennis.R.id.num);
        extra2 = (LinearLayout) findViewById(com.zenvara.tennis.R.id.extra2);
        payPrice = (TextView) findViewById(com.zenvara.tennis.R.id.pay_price);
        done = (Button) findViewById(com.zenvara.tennis.R.id.btn_done);
        llBack = (LinearLayout) findViewById(com.zenvara.tennis.R.id.llBack);
        tvTitle = (TextView) findViewById(com.zenvara.tennis.R.id.tvTitle);
        rlCoupon = (RelativeLayout) findViewById(com.zenvara.tennis.R.id.rlCoupon);
    }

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
        // The coupon row stays disabled until a coupon result with at least one entry enables it.
        rlCoupon.setEnabled(false);
        // Both extras must be present, because setData and onResume use orderMap and venuesProduct
        // without null checks.
        orderMap = ((SerializableMap) getIntent().getSerializableExtra("orderMap")).getMap();

        LogUtils.e(getClass().getName(),orderMap.toString());
        venuesProduct = (VenuesProductInfoResultEntity.ProductvenuesvoBean) getIntent().getSerializableExtra("venuesProduct");

        presenter = new LearnZuBanSubmitOrderPresenter(this);
    }

    private void setData() {
        // Each text is set only when its source is non-empty; otherwise the layout's default text
        // stays.
        if (!ESStrUtil.isEmpty(venuesProduct.getVenuesName()))
        tvVenueName.setText(venuesProduct.getVenuesName());
        if (!ESStrUtil.isEmpty(venuesProduct.getProductTypeName()))
        tvName.setText(venuesProduct.getProductTypeName()+venuesProduct.getName()+"/"+"发起组班");
        // Because toString is called on the value, the map must hold a num entry.
        if (!ESStrUtil.isEmpty(orderMap.get("num").toString()))
        tvNum.setText(orderMap.get("num")+"节课");
        ivImg.setImageResource(com.zenvara.tennis.R.drawable.ic_zuban_faqi);
        // The cast requires retAmount to be stored as a Double; any other boxed number type fails
        // with a ClassCastException.
        amountPrice = (double) orderMap.get("retAmount");
        // The "&yen" entity renders as the ¥ sign.
        payPrice.setText(Html.fromHtml("&yen").toString() + " " + NumberUtil.subZeroAndDot(amountPrice));
        // The result arrives in queryCouponSuccess.
        presenter.getCoupons(getToken(), venuesProduct.getVenuesId(), SharedPrefUtil.getCurCityCode(this));

        // Created after the presenter call but before onResume, which relies on this object
        // existing.
        coapusUtils = new CoapusUtils(this,this);
    }

    @Override public void onClick(View view) {
        // Dispatches on the clicked view id; all three ids come from com.zenvara.tennis.R.
        switch (view.getId()) {
            case com.zenvara.tennis.R.id.btn_done://立即支付
                String name = etName.getText().toString();
                String phone = etPhone.getText().toString();
                // The name is only checked for being empty, while the phone must also pass the
                // mobile number check.
                if (ESStrUtil.isEmpty(name)){
                    ESToastUtil.showToast(this, "请输入用户名");
                    return;
                }
                if (ESStrUtil.isEmpty(phone) || !ESStrUtil.isMobileNo(phone)){
                    ESToastUtil.showToast(this, "请输入正确手机号码");
                    return;
                }

                showWaitingDialog();
                // This callback opens the pay screen itself; unlike onSubmitOrderSuccess it does
                // not finish this activity, so the activity stays on the back stack.
                OkHttpUtils.doPost("invite-order!save", getSubmitParams(), new GsonObjectCallback<InviteOrderSaveBean>() {
                    @Override
                    public void onUi(InviteOrderSaveBean result) {
                        dismissWaitingDialog();
                        // Only status "1" counts as success; any other status shows the server's
                        // message.
                        if (result.getStatus().equals("1")) {
                            String orderId = result.getInviteorder().getId();
                           Bundle bundle = new Bundle();
                            bundle.putString("type", "组班");
                            bundle.putString("id", orderId);
                            bundle.putString("classId", result.getInviteorder().getInviteClass().getId());
                            bundle.putInt("isInitiated", 1);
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
            case com.zenvara.tennis.R.id.rlCoupon:
                // The dialog is null until the first coupon result arrives, and the row is
                // disabled until then anyway.
                if (chooseVenuesCouponDialog!=null){
                    chooseVenuesCouponDialog.show();
                }
                break;
            case com.zenvara.tennis.R.id.llBack:
                finish();
                break;
        }
    }


    @Override protected void onResume() {
        super.onResume();

        // Runs on every resume, so name and phone are refilled from the stored user and replace
        // anything typed. The coupon list is then fetched again for the undiscounted amount,
        // unless a coupon is already chosen.
        if (getUser_2() !=null) {
            etName.setText(getUser_2().getNickname());
            etPhone.setText(getUser_2().getMobile());
            if (choosedVenuesCoupon == null) {
                // num must be integer text for parseInt, and retAmount must again be a Double; the
                // result comes back through backMyCoapus.
                coapusUtils.setDate(venuesProduct.getVenuesId(),
                        7,Integer.parseInt(orderMap.get("num").toString()),
                        (double) orderMap.get("retAmount"));
            }
        }

    }

    /**
     * Presenter callback for a submitted order: it builds the same bundle as the direct request
     * path, then finishes this screen.
     */
    @Override
    public void onSubmitOrderSuccess(InviteOrderSaveBean result) {
        String orderId = result.getInviteorder().getId();
        Bundle bundle = new Bundle();
        bundle.putString("type", "组班");
        bundle.putString("id", orderId);
        bundle.putString("classId", result.getInviteorder().getInviteClass().getId());
        bundle.putInt("isInitiated", 1);
        StartActivityUtil.toNextActivity(this, PinBanOrderPayActivity.class, bundle);
        finish();
    }


    /**
     * A null list only shows the no-coupon text and keeps the previous dialog; an empty list still
     * builds a dialog, but the row stays disabled, so the dialog cannot be opened.
     */
    @Override
    public void queryCouponSuccess(final List<UserCouponList.CouponVosBean> couponVos) {
        String msg = "无可用的优惠券";
        if (couponVos == null) {
            value.setText(msg);
            rlCoupon.setEnabled(false);
            value.setTextColor(getResources().getColor(com.zenvara.tennis.R.color.textMsgColor));
            return;
        }
        int count = couponVos.size();
        if (count == 0) {
            rlCoupon.setEnabled(false);
            value.setTextColor(getResources().getColor(com.zenvara.tennis.R.color.textColor));
        } else {
            msg = "有" + count + "张优惠券";
            value.setTextColor(getResources().getColor(com.zenvara.tennis.R.color.orange));
            rlCoupon.setEnabled(true);
        }
        value.setText(msg);
        couponList.clear();
        couponList.addAll(couponVos);
        chooseVenuesCouponDialog = new ChooseVenuesCouponDialog(mContext, couponList);
        chooseVenuesCouponDialog.setOnDialogChoosedListener(new ChooseVenuesCouponDialog.OnDialogChoosedListener() {
            @Override public void OnChooseListener(UserCouponList.CouponVosBean cvb) {
                choosedVenuesCoupon = cvb;
                String choose = cvb.getTitle();
                String price = "";
                // The no-coupon entry is recognised by its title: it clears the selection and
                // empties couponIds, while any other coupon stores its id and keeps its price as
                // text.
                if (choosedVenuesCoupon == null || choosedVenuesCoupon.getTitle().equals("不使用优惠券")) {
                    choosedVenuesCoupon = null;
                    price = "";
                    orderMap.put("couponIds","");
                } else {
                    price=choosedVenuesCoupon.getPrice()+"";
                    orderMap.put("couponIds",choosedVenuesCoupon.getId());
                    // For soule 1 the label puts the coupon amount before the type name; other
                    // kinds show only the type name.
                    if (cvb.getSoule()==1){
                        choose=NumberUtil.subZeroAndDot(cvb.getPrice()) + "元"+TypeUtils.INSTANCE.getCoupusType(cvb.getSoule());
                    }else {
                        choose=TypeUtils.INSTANCE.getCoupusType(cvb.getSoule());
                    }
                }

                value.setText(choose);

                // The pay amount is retAmount minus the coupon price, floored at 1: retAmount 80
                // with a 30 coupon gives 50, and with a 100 coupon gives -20, so 1 is charged.
                amountPrice = NumberUtil.sub(orderMap.get("retAmount").toString(), price);
                if (amountPrice <= 0.0) {
                    amountPrice = 1;
                }
                // An empty price, meaning no coupon, is recorded as a discount of 0.0.
                orderMap.put("couponDiscount",  price.isEmpty() ? 0.0 : Double.valueOf(price));
                payPrice.setText(getString(com.zenvara.tennis.R.string.price_cn,NumberUtil.subZeroAndDot(amountPrice)+""));
            }
        });
    }
    /**
     * Builds the order POST form: business and member discounts are fixed at "0", and the coupon
     * id and discount come from choosedVenuesCoupon, or are empty strings when no coupon is
     * chosen.
     */
    private Map getSubmitParams() {
        Map map = new HashMap();
        String accessToken = getToken();
        map.put("accessToken", accessToken);
        String couponIds = "";
        String couponDiscountFee="";
        if (this.choosedVenuesCoupon != null) {
            couponIds = choosedVenuesCoupon.getId();
            couponDiscountFee=choosedVenuesCoupon.getPrice()+"";
        }
        map.put("inviteOrder.productVenues.id", venuesProduct.getId());
        // Concatenating with "" turns a missing map value into the text "null".
        map.put("inviteOrder.price",  orderMap.get("price")+"");
        map.put("inviteOrder.num",  orderMap.get("num") + "");
        map.put("couponIds", couponIds);
        // Sent in Double's text form, for example 50.0 rather than 50.
        map.put("inviteOrder.amount", amountPrice + "");
        map.put("inviteOrder.consignee", etName.getText().toString() + "");
        map.put("inviteOrder.phone", etPhone.getText().toString() + "");
        map.put("inviteOrder.remark", orderMap.get("remark")+"");
        map.put("businessDiscontFee", "0");
        map.put("couponDiscountFee",couponDiscountFee+"");
        map.put("memberDiscountFee", "0");
        return map;
    }

    /**
     * CoapusListener callback for the lookup started in onResume; it rebuilds the list and the
     * dialog the same way queryCouponSuccess does. Here an empty list uses the message color, and
     * choosing no coupon leaves orderMap's couponIds unchanged.
     */
    @Override
    public void backMyCoapus(List<UserCouponList.CouponVosBean> list) {
        String msg = "无可用的优惠券";
        if (list == null) {
            value.setText(msg);
            rlCoupon.setEnabled(false);
            value.setTextColor(getResources().getColor(com.zenvara.tennis.R.color.textMsgColor));
            return;
        }
        int count = list.size();
        if (count == 0) {
            rlCoupon.setEnabled(false);
            value.setTextColor(getResources().getColor(com.zenvara.tennis.R.color.textMsgColor));
        } else {
            msg = "有" + count + "张优惠券";
            value.setTextColor(getResources().getColor(com.zenvara.tennis.R.color.orange));
            rlCoupon.setEnabled(true);
        }

        value.setText(msg);
        couponList.clear();
        couponList.addAll(list);
        chooseVenuesCouponDialog = new ChooseVenuesCouponDialog(mContext, couponList);
        chooseVenuesCouponDialog.setOnDialogChoosedListener(new ChooseVenuesCouponDialog.OnDialogChoosedListener() {
            @Override public void OnChooseListener(UserCouponList.CouponVosBean cvb) {
                choosedVenuesCoupon = cvb;
                String choose = cvb.getTitle();
                String price = "";
                if (choosedVenuesCoupon == null || choosedVenuesCoupon.getTitle().equals("不使用优惠券")) {
                    choosedVenuesCoupon = null;
                    price = "";
                } else {
                    price=choosedVenuesCoupon.getPrice()+"";
                    orderMap.put("couponIds",choosedVenuesCoupon.getId());
                    if (cvb.getSoule()==1){
                        choose=NumberUtil.subZeroAndDot(cvb.getPrice()) + "元"+TypeUtils.INSTANCE.getCoupusType(cvb.getSoule());
                    }else {
                        choose=TypeUtils.INSTANCE.getCoupusType(cvb.getSoule());
                    }
                }

                value.setText(choose);
                // The same floor at 1 as in the other listener: a coupon larger than retAmount
                // still charges 1.
                amountPrice = NumberUtil.sub(orderMap.get("retAmount").toString(), price);
                if (amountPrice <= 0.0) {
                    amountPrice = 1;
                }
                orderMap.put("couponDiscount",  price.isEmpty() ? 0.0 : Double.valueOf(price));
                payPrice.setText(getString(com.zenvara.tennis.R.string.price_cn,NumberUtil.subZeroAndDot(amountPrice)+""));
            }
        });
    }
}
