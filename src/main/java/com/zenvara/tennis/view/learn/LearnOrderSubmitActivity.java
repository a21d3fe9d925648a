/*
 * Confirm-order screen for course orders: it shows the chosen product, coupon state and buyer
 * details, then submits the order and opens the pay screen. The launching Intent supplies a
 * SerializableMap of order values and the product bean. onResume asks the presenter for coupons
 * and redraws the list; the coupon reply updates the message, colour and coupon dialog. Choosing a
 * coupon writes its discount and id into the shared orderMap, and the pay button turns orderMap
 * into request parameters for the presenter. A successful submit replaces this screen with
 * LearnOrderPayActivity.
 */
package com.zenvara.tennis.view.learn;

import android.os.Bundle;

import com.zenvara.eshow.util.ESToastUtil;
import com.zenvara.tennis.R;
import com.zenvara.tennis.app.TennisApplication;
import com.zenvara.tennis.coach.bean.SplicingOrderSaveBean;
import com.zenvara.tennis.databinding.ActivityLearnOrderBinding;
import com.zenvara.tennis.di.components.DaggerLearnOrderSubmitComponent;
import com.zenvara.tennis.di.modules.LearnOrderSubmitModule;
import com.zenvara.tennis.http.entity.UserCouponList;
import com.zenvara.tennis.http.entity.VenuesProductInfoResultEntity;
import com.zenvara.tennis.util.tool.BusMessage;
import com.zenvara.tennis.util.tool.RxEvent;
import com.zenvara.tennis.util.tool.SerializableMap;
import com.zenvara.tennis.util.tool.SharedPrefUtil;
import com.zenvara.tennis.util.tool.StartActivityUtil;
import com.zenvara.tennis.view.common.base.BaseBindingActivity;
import com.zenvara.tennis.view.common.listhelper.SimpleItemEntity;
import com.zenvara.tennis.view.common.listhelper.SimpleModelAdapter;
import com.zenvara.tennis.view.venues.ChooseVenuesCouponDialog;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

/**
 * Title: LearnOrderSubmitActivity<p>
 * Description: 确认订单 <p>
 */
public class LearnOrderSubmitActivity extends BaseBindingActivity
        implements LearnSubmitOrderContract.View {


    @Inject
    LearnSubmitOrderPresenter presenter;

    private ActivityLearnOrderBinding binding;
    private SimpleModelAdapter adapter;

    @Inject
    LearnOrderSubmitModelService modelService;


    /**
     * Order values from the previous screen, such as playType, cardType, price, num, retAmount,
     * consignee, phone and remark; the coupon choice also writes couponDiscount and couponIds
     * here.
     */
    private Map orderMap;
    List<UserCouponList.CouponVosBean> couponList = new ArrayList<>();
    ChooseVenuesCouponDialog chooseVenuesCouponDialog;
    UserCouponList.CouponVosBean choosedVenuesCoupon = null;
    /**
     * Coupon line text and colour resource; until the first coupon reply arrives they are null and
     * 0.
     */
    String msg;
    int color;
    VenuesProductInfoResultEntity.ProductvenuesvoBean venuesProduct;

    @Override
    protected void setupComponent() {
        DaggerLearnOrderSubmitComponent
                .builder()
                .learnOrderSubmitModule(new LearnOrderSubmitModule(this))
                .netComponent(TennisApplication.getInstance().getNetComponent())
                .build()
                .inject(this);
    }

    @Override
    protected void setupData() {
        // Both extras are required: orderMap is read by updateView from onResume on, and
        // venuesProduct is used for the coupon query and the submit parameters.
        SerializableMap tempOrderMap = (SerializableMap) getIntent().getSerializableExtra("orderMap");
        orderMap = tempOrderMap.getMap();
        venuesProduct = (VenuesProductInfoResultEntity.ProductvenuesvoBean) getIntent().getSerializableExtra("venuesProduct");
    }

    @Override
    protected void setupView() {
        binding = (ActivityLearnOrderBinding) setContentBindingView(R.layout.activity_learn_order);
        binding.bar.llBack.setVisibility(android.view.View.VISIBLE);
        binding.balance.extra.setVisibility(android.view.View.INVISIBLE);
        binding.bar.tvTitle.setText(R.string.order_confirm);
        binding.balance.done.setText(R.string.pay_now);
        adapter = new SimpleModelAdapter(this, modelService.getFactory());
        binding.listview.setAdapter(adapter);
    }

    @Override
    protected void setupEvent() {
        RxEvent.clicks(binding.bar.llBack)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        finish();
                    }
                });
        RxEvent.clicks(binding.balance.done)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        doSubmitOrder();
                    }
                });

    }

    @Override
    public void onMsgEvent(BusMessage msg) {
        if (msg.getEvent() == 205) {
            ESToastUtil.showToast(LearnOrderSubmitActivity.this,"TODO discount ticket.");
        }
    }

    /**
     * 提交订单
     */
    private void doSubmitOrder() {
        presenter.submitOrder(getSubmitParams());
    }

    /**
     * Builds flat form parameters with a prefix chosen by playType: "splicingOrder." for 1 and
     * "inviteOrder." for 2. Only the invite order carries a remark. Any other playType sends just
     * the access token.
     */
    private Map getSubmitParams() {
        Map requestParams = new HashMap();
        requestParams.put("accessToken", getToken());
        // Values are turned into strings by concatenation, so an absent couponDiscount becomes the
        // text "null". couponIds is checked first and falls back to an empty string.
        String couponDiscount = orderMap.get("couponDiscount")+"";
        String couponIds = orderMap.containsKey("couponIds")?orderMap.get("couponIds")+"":"";
        // The cast unboxes the value, so orderMap must hold playType as an Integer; a missing key
        // throws a NullPointerException.
        int playType = (int) orderMap.get("playType");

        if(playType == 1){
            requestParams.put("splicingOrder.productVenues.id", venuesProduct.getId());
            requestParams.put("splicingOrder.cardType", orderMap.get("cardType")+"");
            requestParams.put("splicingOrder.price", orderMap.get("price")+"");
            requestParams.put("splicingOrder.num", orderMap.get("num")+"");
            requestParams.put("splicingOrder.couponDiscount", couponDiscount);
            requestParams.put("couponIds", couponIds);
            requestParams.put("splicingOrder.amount", orderMap.get("retAmount")+"");
            requestParams.put("splicingOrder.consignee",orderMap.get("consignee")+"");
            requestParams.put("splicingOrder.phone",orderMap.get("phone")+"");
        }else if(playType == 2){
            requestParams.put("inviteOrder.productVenues.id", venuesProduct.getId()+"");
            requestParams.put("inviteOrder.price", orderMap.get("price")+"");
            requestParams.put("inviteOrder.num", orderMap.get("num")+"");
            requestParams.put("inviteOrder.couponDiscount", couponDiscount);
            requestParams.put("couponIds", couponIds);
            requestParams.put("inviteOrder.amount", orderMap.get("retAmount")+"");
            requestParams.put("inviteOrder.consignee",orderMap.get("consignee")+"");
            requestParams.put("inviteOrder.phone",orderMap.get("phone")+"");
            requestParams.put("inviteOrder.remark",orderMap.get("remark")+"");
        }
        return requestParams;
    }

    /**
     * The pay screen receives the order id and play type, and this activity finishes so Back does
     * not return to the submitted form.
     */
    private void startOrderPayActivity(String orderId,int playType) {
        Bundle data = new Bundle();
        data.putString("id", orderId);
        data.putInt("playType", playType);
        StartActivityUtil.toNextActivityAndFinish(this, LearnOrderPayActivity.class, data);
    }

    /**
     * Runs on every return to the screen, so coupons are fetched again each time. updateView needs
     * binding, adapter and orderMap, which setupView and setupData must already have set.
     */
    @Override
    protected void onResume() {
        super.onResume();
        getCouponCard();
        updateView();
    }

    private void getCouponCard(){
        presenter.getCoupons(getToken(),venuesProduct.getVenuesId(), SharedPrefUtil.getCurCityCode(this));
    }

    /**
     * Redraws the whole list from current state: the footer shows retAmount in the price_cn
     * format, and the rows are rebuilt from the product, orderMap, msg and color.
     */
    private void updateView() {
        binding.balance.payPrice.setText(getString(R.string.price_cn, orderMap.get("retAmount")+""));
        List<SimpleItemEntity> data = modelService.getSubmitOrderEntities(venuesProduct,orderMap,msg,color);
        adapter.handleModelList(data);
    }

    @Override
    public void onSubmitOrderSuccess(SplicingOrderSaveBean splicingOrderSaveBean) {
        // The play type for the pay screen comes from the product bean, not from orderMap.
        startOrderPayActivity(splicingOrderSaveBean.getSplicingorder().getId(),venuesProduct.getPlayType());
    }

    @Override
    public void queryCouponSuccess(List<UserCouponList.CouponVosBean> couponVos) {
        // No coupons gives "无可用的优惠券" in textMsgColor; three coupons give "有3张优惠券" in orange.
        int couponCount = couponVos.size();
        if(couponCount == 0){
            msg = "无可用的优惠券";
            color = R.color.textMsgColor;
        }else{
            msg = "有"+couponCount+"张优惠券";
            color = R.color.orange;
        }
        updateView();
        couponList.clear();
        couponList.addAll(couponVos);
        // A new dialog is built on every coupon reply over the shared couponList, which was just
        // cleared and refilled with this reply's coupons.
        chooseVenuesCouponDialog = new ChooseVenuesCouponDialog(mContext,couponList);
        chooseVenuesCouponDialog.setOnDialogChoosedListener(new ChooseVenuesCouponDialog.OnDialogChoosedListener() {
            @Override
            public void OnChooseListener(UserCouponList.CouponVosBean choosedCoupon) {
                choosedVenuesCoupon = choosedCoupon;
                msg = choosedVenuesCoupon.getTitle();
                color = R.color.orange;
                updateView();
                // A real coupon goes with the order: its price and id into orderMap. The "不使用优惠券"
                // entry shows its title, then clears the selection and the order's coupon.
                if(choosedVenuesCoupon!=null&&!choosedVenuesCoupon.getTitle().equals("不使用优惠券")){
                    orderMap.put("couponDiscount", choosedVenuesCoupon.getPrice());
                    orderMap.put("couponIds", choosedVenuesCoupon.getId());
                }else{
                    choosedVenuesCoupon = null;
                    orderMap.put("couponDiscount", "0");
                    orderMap.put("couponIds", "");
                }
            }
        });
    }
}
