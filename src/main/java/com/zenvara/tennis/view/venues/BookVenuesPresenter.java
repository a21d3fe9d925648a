/*
 * Runs the booking screen's network calls for the view it was built with. Each method shows the
 * waiting dialog, sends an ApiService request on the io scheduler and handles the answer on the
 * Android main thread. String responses go through NetModule.getReqApiErr: a null result means
 * success, and the body is then parsed with Gson into an entity whose list is handed to the View;
 * a non-null result is shown as the error text. computedValue and queryMatchCoupon receive typed
 * entities instead, and queryMatchCoupon subscribes through RxUtil with a NetSilenceSubscriber.
 * Both fields are set only in the constructor and are shared by every call.
 */
package com.zenvara.tennis.view.venues;

import com.zenvara.tennis.coach.weight.amount.CalAutomaticBean;
import com.zenvara.tennis.di.modules.NetModule;
import com.zenvara.tennis.http.NetSilenceSubscriber;
import com.zenvara.tennis.http.StringUtils;
import com.zenvara.tennis.http.api.ApiService;
import com.zenvara.tennis.http.entity.SkuOrderDateWeatherList;
import com.zenvara.tennis.http.entity.SkuOrderInfoList;
import com.zenvara.tennis.http.entity.UserCouponList;
import com.zenvara.tennis.util.tool.LogUtils;
import com.zenvara.tennis.util.tool.RxUtil;
import com.google.gson.Gson;

import java.util.HashMap;

import javax.inject.Inject;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class BookVenuesPresenter implements BookVenuesContract.Presenter {

    /**
     * Target of every callback; the anonymous subscribers read this field when their answers
     * arrive on the main thread.
     */
    private BookVenuesContract.View view;
    private ApiService apiService ;

    @Inject
    public BookVenuesPresenter(BookVenuesContract.View view, ApiService apiService) {
        this.view = view;
        this.apiService = apiService;
    }

    /**
     * The waiting dialog is closed in onError and onNext, while onCompleted does nothing here.
     */
    @Override
    public void queryWeather(String orderDate) {
        view.showWaitingDialog();
        // subscribeOn runs the request on the io scheduler and observeOn delivers the callbacks on
        // the main thread, so the view methods below can touch widgets.
        apiService.getSkuOrderDateWeather(orderDate).
                subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread()).
                subscribe(new Subscriber<String>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        view.dismissWaitingDialog();
                    }

                    @Override
                    public void onNext(String result) {
                        view.dismissWaitingDialog();
                        // getReqApiErr returns null for a successful body; any other value is the
                        // text shown to the user.
                        String msg = NetModule.getReqApiErr(result);
                        if (null == msg) {
                            SkuOrderDateWeatherList skuOrderDateWeatherList = new Gson().fromJson(result, SkuOrderDateWeatherList.class);
                            view.queryWeatherSuccess(skuOrderDateWeatherList.getDateweather());
                        } else {
                            view.showErrorNotify(msg);
                        }
                    }
                });
    }

    /**
     * A single response fills two view callbacks: court types first, then hours, both read from
     * the same skuinfovo object.
     */
    @Override
    public void queryVenuesInfo(String venuesId, String playTime) {
        view.showWaitingDialog();
        apiService.getSkuOrderInfo(venuesId, playTime).
                subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread()).
                subscribe(new Subscriber<String>() {
                    @Override
                    public void onCompleted() {
                        view.dismissWaitingDialog();
                    }
                    @Override
                    public void onError(Throwable e) {
                        // Only messages that StringUtils recognises as network failures produce
                        // the generic error notice; other errors just close the dialog.
                        if (StringUtils.isErrorNetWork(e.getMessage())){
                            view.showErrorNotify();
                        }
                        view.dismissWaitingDialog();
                    }

                    @Override
                    public void onNext(String result) {
                        String msg = NetModule.getReqApiErr(result);
                        if (null==msg){
                            SkuOrderInfoList skuOrderInfoList = new Gson().fromJson(result,SkuOrderInfoList.class);
                            view.queryVenuesTypeSuccess(skuOrderInfoList.getSkuinfovo().getCourtTypeNumVos());
                            view.queryVenuesHoursSuccess(skuOrderInfoList.getSkuinfovo().getHours());
                        }else {
                            view.showErrorNotify(msg);
                        }
                    }
                });
    }

    /**
     * All fourteen parameters are forwarded to skuOrderSave in the same order. The log line covers
     * only the first ten, ending at amount.
     */
    @Override
    public void reserveNow(String accessToken, String skus, String venuesId, String outSn, String type, String couponIds, String consignee,
                          String phone, String price, String amount,String orderDate,String orderHours,String payType,String remark) {
        view.showWaitingDialog();
        // The access token is written as *** in the log, while the other values appear as given.
        LogUtils.printInterface(getClass().getName(),
                "sku-order!save?accessToken=***&skus="+skus+"&skuOrder.venues.id="+venuesId+
                "&skuOrder.outSn="+outSn+"&skuOrder.type="+type+"&couponIds="+couponIds+"&skuOrder.consignee="+consignee+
                "&skuOrder.phone="+phone+"&skuOrder.price="+price+"&skuOrder.amount="+amount);
        apiService.skuOrderSave(accessToken, skus, venuesId, outSn, type, couponIds, consignee, phone,
                price, amount,orderDate,orderHours,payType,remark).
                subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread()).
                subscribe(new Subscriber<String>() {
                    @Override
                    public void onCompleted() {
                        view.dismissWaitingDialog();
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (StringUtils.isErrorNetWork(e.getMessage())){
                            view.showErrorNotify();
                        }
                        view.dismissWaitingDialog();
                    }

                    @Override
                    public void onNext(String result) {
                        String msg = NetModule.getReqApiErr(result);
                        if (null==msg){
                            // Success carries no data: the view is only told the order was saved,
                            // and a failure shows the server's message instead.
                            view.reserveNowSuccess();

                        }else {
                            view.showErrorNotify(msg);
                        }
                    }
                });
    }


    /**
     * The contract names the second parameter couponId; here it is id and goes to both the log and
     * skuOrderCal unchanged.
     */
    @Override
    public void computedValue(String accessToken, String id, String skus) {
        view.showWaitingDialog();
        LogUtils.printInterface(getClass().getName(),"sku-order!cal?id="+id+"&skus="+skus);
        apiService.skuOrderCal(accessToken,id, skus).
                subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread()).
                subscribe(new Subscriber<CalAutomaticBean>() {
                    @Override
                    public void onCompleted() {
                        view.dismissWaitingDialog();
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (StringUtils.isErrorNetWork(e.getMessage())){
                            view.showErrorNotify();
                        }
                        view.dismissWaitingDialog();
                    }

                    @Override
                    public void onNext(CalAutomaticBean calValueBean) {
                        // The response is already a CalAutomaticBean, so there is no getReqApiErr
                        // check. A null bean gives the generic error notice, and a non-null one
                        // passes its skucalvo to the view.
                        if (calValueBean!=null){
                            view.computedValueSuccess(calValueBean.getSkucalvo());
                        }else{
                            view.showErrorNotify();
                        }
                    }
                });
    }

    @Override
    public void queryCoupon(String accessToken, String venuesId, String type, String cityId) {
        view.showWaitingDialog();
        LogUtils.printInterface(getClass().getName(),
                "user-coupon!list?accessToken=***&venuesId="+venuesId+
                "&type="+type+"&cityId="+cityId);
        apiService.userCouponList(accessToken, venuesId, type, cityId).
                subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread()).
                subscribe(new Subscriber<String>() {
                    @Override
                    public void onCompleted() {
                       view.dismissWaitingDialog();
                    }

                    @Override
                    public void onError(Throwable e) {
                        LogUtils.e(getClass().getName(),e.getMessage());
                        view.dismissWaitingDialog();
                    }

                    @Override
                    public void onNext(String result) {
                        String msg = NetModule.getReqApiErr(result);
                        if (null==msg){
                            UserCouponList userCouponList = new Gson().fromJson(result,UserCouponList.class);
                            view.queryCouponSuccess(userCouponList.getCouponVos());
                        }else {
                            view.showErrorNotify(msg);
                        }
                    }
                });

    }

    /**
     *  查询用户可以使用的优惠卷
     * @param params
     */
    public void  queryMatchCoupon(HashMap<String,String> params){
        // Takes the request parameters as a map and logs them spliced through
        // StringUtils.splicinginterface. Success is decided by the entity's status field rather
        // than by getReqApiErr.
        view.showWaitingDialog();
        LogUtils.printInterface(getClass().getName(),"user-coupon!list"+ StringUtils.splicinginterface(params));
        RxUtil.subscriber(apiService.getUserCouponList(params),new NetSilenceSubscriber<UserCouponList>(view){

            @Override
            public void onNext(UserCouponList userCouponList) {
                // Status "1" hands the coupon list to the view; any other status shows the
                // entity's own msg.
                if (userCouponList.getStatus().equals("1")){
                    view.queryCouponSuccess(userCouponList.getCouponVos());
                }else {
                    view.showErrorNotify(userCouponList.getMsg());
                }
            }
            @Override
            public void onError(Throwable e) {
                // The base handler runs first, then this override adds the dialog dismissal.
                super.onError(e);
                view.dismissWaitingDialog();
            }
            @Override
            public void onCompleted() {
                super.onCompleted();
                view.dismissWaitingDialog();
            }
        });
    }

}
