/*
 * Order confirmation screen for signing up to a match. It reads the sign-up data from the intent,
 * shows the price and contact details, lets the user pick a coupon, and submits an order that
 * leads to the payment screen. Match details arrive in querySuccess. Coupon lists arrive through
 * either queryCouponSuccess or the CoapusUtils callback backMyCoapus, and each rebuilds the coupon
 * dialog. Picking a coupon updates choosedVenuesCoupon and the shown price, and doSubmit later
 * reads that field to compute the amount it sends.
 */
package com.zenvara.tennis.view.match;

import android.content.Intent;
import android.text.Html;
import android.view.View;
import android.widget.LinearLayout;

import com.zenvara.tennis.R;
import com.zenvara.tennis.coach.util.BasMesage;
import com.zenvara.tennis.coach.util.Constants;
import com.zenvara.tennis.coach.util.SoftKeyInputHidWidget;
import com.zenvara.tennis.coach.util.TypeUtils;
import com.zenvara.tennis.coach.weight.coapus.CoapusListener;
import com.zenvara.tennis.coach.weight.coapus.CoapusUtils;
import com.zenvara.tennis.databinding.ActivityMatchParticipateSubmitBinding;
import com.zenvara.tennis.di.modules.MatchOrderSaveBean;
import com.zenvara.tennis.di.modules.MatchViewOrderBean;
import com.zenvara.tennis.http.entity.MatchNoticeVo;
import com.zenvara.tennis.http.entity.UserCouponList;
import com.zenvara.tennis.util.tool.NumberUtil;
import com.zenvara.tennis.util.tool.RxEvent;
import com.zenvara.tennis.util.tool.SerializableMap;
import com.zenvara.tennis.util.tool.SharedPrefUtil;
import com.zenvara.tennis.view.common.DisplayUtil;
import com.zenvara.tennis.view.common.base.BaseBindingActivity;
import com.zenvara.tennis.view.pay.PayActivity;
import com.zenvara.tennis.view.venues.ChooseVenuesCouponDialog;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

public class MatchParticipateSubmitActivity extends BaseBindingActivity implements MatchParticipateSubmitContract.View,CoapusListener{

    /**
     * Assigned in setupView. setupData and setupEvent both read it, so setupView has to run before
     * them.
     */
    private ActivityMatchParticipateSubmitBinding binding;

    @Inject
    MatchParticipateSubmitPresenter presenter;
    String matchId;
    /**
     * Sign-up values from the intent's "map" extra, keyed by the request names that doSubmit
     * reuses: matchId, matchOrder.price, teamName, teamPhoto and ids.
     */
    private Map<String, String> params;
    MatchNoticeVo vo;
    ChooseVenuesCouponDialog chooseVenuesCouponDialog;
    List<UserCouponList.CouponVosBean> couponList = new ArrayList<>();
    /**
     * The picked coupon, or null when none is picked or the opt-out entry was chosen. doSubmit
     * takes the coupon id and discount from it.
     */
    UserCouponList.CouponVosBean choosedVenuesCoupon = null;
    CoapusUtils coapusUtils;
    @Override
    protected void setupComponent() {
        // Builds the component with a module that holds this activity as the view, plus the shared
        // network component, then injects presenter. presenter is null until this runs.
        DaggerMatchParticipateSubmitComponent
                .builder()
                .matchParticipateSubmitPresenterModule(new MatchParticipateSubmitPresenterModule(this))
                .netComponent(getNetComponent())
                .build()
                .inject(this);

    }

    @Override
    protected void setupData() {
        // The intent must carry a SerializableMap under "map" and a MatchNoticeVo under "vo". A
        // missing extra ends in a NullPointerException here or when vo is read below.
        params = ((SerializableMap) getIntent().getSerializableExtra("map")).getMap();
        matchId = params.get("matchId");
        binding.bar.tvTitle.setText(R.string.order_confirm);
        binding.title.setText("报名参赛");
        vo = (MatchNoticeVo) getIntent().getSerializableExtra("vo");
        // Initial description taken from the passed notice. querySuccess later replaces it with
        // the server's match title and type.
        binding.desc.setText(vo.getName() + "-" + DisplayUtil.Transform.getMatchCategory(vo.getProjectType()));
        // A missing or non-numeric price makes Double.parseDouble below throw.
        String strprice=params.get("matchOrder.price");
        // The &yen entity decodes to the ¥ sign used as the currency mark.
        binding.balance.payPrice.setText(Html.fromHtml("&yen").toString() + " " + NumberUtil.subZeroAndDot(strprice));
        binding.tvPrice.setText("合计："+Html.fromHtml("&yen").toString() + " " +NumberUtil.subZeroAndDot(strprice));
        binding.balance.done.setText(R.string.pay_now);
        binding.name.setText(getUser_2().getNickname());
        binding.phone.setText(getUser_2().getMobile());
        // Asks the presenter for the order summary. The answer arrives in querySuccess.
        presenter.queryMatchInfo(getToken(),matchId);
        SharedPrefUtil.getCurCityCode(mContext);
        // This activity is passed as the listener, so coupon results from CoapusUtils come back
        // through backMyCoapus.
        coapusUtils = new CoapusUtils(this, this);
        coapusUtils.setDate("", 3,1, Double.parseDouble(strprice));

    }

    @Override
    protected void setupView() {
        binding = (ActivityMatchParticipateSubmitBinding) setContentBindingView(R.layout.activity_match_participate_submit);
        SoftKeyInputHidWidget.assistActivity(this);
        SoftKeyInputHidWidget.setKeyInputButtomViewVisiable(this, (LinearLayout) findViewById(R.id.llMatchJoinCommitBg), findViewById(R.id.balance));

    }

    @Override
    protected void setupEvent() {
        // The pay button starts doSubmit, which disables the button at once to block repeat taps.
        RxEvent.clicks(binding.balance.done).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                doSubmit();
            }
        });

        RxEvent.clicks(binding.bar.llBack).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                finish();
            }
        });

        binding.rlTicket.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog exists only after a coupon list has arrived, so taps before that do
                // nothing.
                if (chooseVenuesCouponDialog != null) {
                    chooseVenuesCouponDialog.show();
                }
            }
        });

    }

    private void doSubmit() {
        // Re-enabled only by submitFaild. On success the activity finishes instead, so the button
        // is never re-enabled.
        binding.balance.done.setEnabled(false);
        String strprice=params.get("matchOrder.price");
        String couponIds = "";
        double couponDiscountFee = 0.0; //使用优惠券金额
        if (choosedVenuesCoupon != null) {
            couponDiscountFee = choosedVenuesCoupon.getPrice();
            couponIds = choosedVenuesCoupon.getId();
        }
        // Price minus coupon value. For price "100" and a 20 coupon, sub receives "100" and
        // "20.0". With a coupon it is floored to 1, as the displayed price is.
        double matchOrderAmount=NumberUtil.sub(strprice,""+couponDiscountFee);
        if (choosedVenuesCoupon != null && matchOrderAmount <= 0) {
            matchOrderAmount = 1;  //避免出现0这个出现异常。
        }
        // This local map shadows the field, so the field is reached as
        // MatchParticipateSubmitActivity.this.params.
        Map<String, String> params = new HashMap<>();
        params.put("matchId",matchId);
        params.put("teamName",MatchParticipateSubmitActivity.this.params.get("teamName"));
        params.put("teamPhoto",MatchParticipateSubmitActivity.this.params.get("teamPhoto"));
        params.put("ids",MatchParticipateSubmitActivity.this.params.get("ids"));
        params.put("accessToken", getToken());
        params.put("couponIds", couponIds);//使用优惠券ID
        params.put("matchOrder.price", strprice);//订单金额
        // Sent as the text of a double, for example "80.0", while matchOrder.price keeps the
        // original string.
        params.put("matchOrder.amount", "" + matchOrderAmount);//实际支付金额
        params.put("matchOrder.consignee", binding.name.getText().toString());
        params.put("matchOrder.phone", binding.phone.getText().toString());
        params.put("businessDiscontFee", "0");//折扣金额
        params.put("couponDiscountFee", couponDiscountFee + "");//优惠券优惠
        params.put("memberDiscountFee", "0");//会员折扣

        params.put("matchOrder.num","1");
        presenter.submitMatchOrder(params);
    }


    @Override
    public void querySuccess(MatchViewOrderBean bean) {
        // A null bean leaves the values from setupData in place.
        if(bean==null){
            return;
        }
        // The address replaces the fixed heading that setupData wrote into the title view.
        binding.title.setText(bean.getMatchviewordervo().getAddress());
        binding.tvValue.setText(bean.getMatchviewordervo().getOrderTitle());
        binding.desc.setText(bean.getMatchviewordervo().getMatchTitle() + "-" + bean.getMatchviewordervo().getMatchProjectType());
    }

    @Override
    public void submitSuccess(MatchOrderSaveBean bean) {
        // Writes static fields before leaving. The basetag value is copied from the intent that
        // opened this screen and is null if that extra was not set.
        BasMesage.SUCCESS_JUP_INDEX=1;
        Constants.BASETAG=getIntent().getStringExtra("basetag");
        // The payment screen gets the saved order's id, matchId as shareId, and a type string
        // labelling this as a match order.
        Intent intent = new Intent(mContext, PayActivity.class);
        intent.putExtra("shareId",matchId);
        intent.putExtra("OrderId",bean.getMatchorder().getId());
        intent.putExtra("OrderType", "matchOrder");
        intent.putExtra("TurnLookTag", "MyHalvedMatch");//标识
        mContext.startActivity(intent);
        finish();
    }

    @Override
    public void submitFaild() {
        binding.balance.done.setEnabled(true);
    }

    /**
     * 查询所有可用的优惠券返回
     */
    @Override
    public void queryCouponSuccess(List<UserCouponList.CouponVosBean> list) {
        // list must be non-null: a null list throws here, whereas backMyCoapus checks for null.
        int num = list.size();
        if (num == 0) {
            binding.tvTicket.setText("无可用的优惠券");
            binding.tvTicket.setTextColor(getResources().getColor(R.color.textMsgColor));
            binding.rlTicket.setClickable(false);
        } else {
            binding.tvTicket.setText("有" + num + "张优惠券");
            binding.tvTicket.setTextColor(getResources().getColor(R.color.orange));
            binding.rlTicket.setClickable(true);
        }
        // The list is cleared and refilled rather than replaced, so the dialog built next shares
        // this same list object.
        this.couponList.clear();
        couponList.addAll(list);
        // A new dialog is built for each list and the previous one is dropped. An earlier pick
        // stays in choosedVenuesCoupon until the user picks again.
        chooseVenuesCouponDialog = new ChooseVenuesCouponDialog(mContext, couponList);
        chooseVenuesCouponDialog.setOnDialogChoosedListener(new ChooseVenuesCouponDialog.OnDialogChoosedListener() {
            @Override
            public void OnChooseListener(UserCouponList.CouponVosBean ticket) {
                // Choosing the entry whose title equals the fixed opt-out string still stores it
                // here first. The else branch then resets it to null, so doSubmit sends an empty
                // coupon id and a zero discount.
                choosedVenuesCoupon = ticket;
                String strmatchOrderAmount="0";
                String tvTicket = ticket.getTitle();
                // Only a real coupon sets the deducted amount. The label shows the amount plus the
                // type when getSoule() is 1, and the type alone otherwise.
                if (null != choosedVenuesCoupon && !choosedVenuesCoupon.getTitle().equals("不使用优惠券")) {
                    strmatchOrderAmount=choosedVenuesCoupon.getPrice()+"";
                    tvTicket = ticket.getSoule()==1?NumberUtil.subZeroAndDot(ticket.getPrice()) + "元" + TypeUtils.INSTANCE.getCoupusType(ticket.getSoule())
                            :TypeUtils.INSTANCE.getCoupusType(ticket.getSoule());
                } else {
                    choosedVenuesCoupon = null;
                }
                binding.tvTicket.setText(tvTicket);// 显示优惠券可抵金额
                // Shown price is price minus coupon, floored to 1. For example, price 30 with a 50
                // coupon gives -20, which is shown as 1; doSubmit orders the same amount.
                double dSale=Double.valueOf(params.get("matchOrder.price"));
                double dFace=Double.valueOf(strmatchOrderAmount);
                double matchOrderAmount=  dSale - dFace ;
                if(matchOrderAmount<=0){
                    matchOrderAmount=1;  //避免出现0这个出现异常。
                }
                // After the floor the value is always above 0, so this always takes the first
                // branch; for example 80.0 becomes "80.0".
                String strNumValue = matchOrderAmount > 0 ? matchOrderAmount + "" : "1";//避免出现0这个出现异常。
                binding.balance.payPrice.setText(Html.fromHtml("&yen").toString() + " " + NumberUtil.subZeroAndDot(strNumValue));
            }
        });
    }


    @Override
    public void backMyCoapus(List<UserCouponList.CouponVosBean> dataList) {
        // A null list is shown like an empty one, but it returns early and leaves the old list and
        // coupon dialog untouched.
        if (dataList == null) {
            binding.tvTicket.setText("无可用的优惠券");
            binding.tvTicket.setTextColor(getResources().getColor(R.color.textMsgColor));
            binding.rlTicket.setClickable(false);
            return;
        }
        int num = dataList.size();
        if (num == 0) {
            binding.tvTicket.setText("无可用的优惠券");
            binding.tvTicket.setTextColor(getResources().getColor(R.color.textMsgColor));
            binding.rlTicket.setClickable(false);
        } else {
            binding.tvTicket.setText("有" + num + "张优惠券");
            binding.tvTicket.setTextColor(getResources().getColor(R.color.orange));
            binding.rlTicket.setClickable(true);
        }
        this.couponList.clear();
        couponList.addAll(dataList);
        chooseVenuesCouponDialog = new ChooseVenuesCouponDialog(mContext, couponList);
        chooseVenuesCouponDialog.setOnDialogChoosedListener(new ChooseVenuesCouponDialog.OnDialogChoosedListener() {
            @Override
            public void OnChooseListener(UserCouponList.CouponVosBean ticket) {
                choosedVenuesCoupon = ticket;
                String strmatchOrderAmount="0";
                String tvTicket = ticket.getTitle();
                if (null != choosedVenuesCoupon && !choosedVenuesCoupon.getTitle().equals("不使用优惠券")) {
                    strmatchOrderAmount=choosedVenuesCoupon.getPrice()+"";
                    tvTicket = ticket.getSoule()==1?NumberUtil.subZeroAndDot(ticket.getPrice()) + "元" + TypeUtils.INSTANCE.getCoupusType(ticket.getSoule())
                            :TypeUtils.INSTANCE.getCoupusType(ticket.getSoule());
                } else {
                    choosedVenuesCoupon = null;
                }
                binding.tvTicket.setText(tvTicket);// 显示优惠券可抵金额
                // Same price-minus-coupon rule as in queryCouponSuccess, but computed with
                // NumberUtil.sub as doSubmit does. For example, price "100" with coupon "20.0"
                // gives 80, while price "30" with "50.0" gives -20, which is shown as 1.
                double dSale=NumberUtil.sub(params.get("matchOrder.price").toLowerCase(),strmatchOrderAmount);
                if(dSale<=0){
                    dSale=1;  //避免出现0这个出现异常。
                }
                String strNumValue = dSale > 0 ? dSale + "" : "1";//避免出现0这个出现异常。
                binding.balance.payPrice.setText(Html.fromHtml("&yen").toString() + " " + NumberUtil.subZeroAndDot(strNumValue));
            }
        });
    }
}
