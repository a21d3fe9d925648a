/*
 * Fetches a venue's coupon list and submits a coupon claim through ApiService, reporting each
 * result to the injected GetCouponContract.View. Each of the two calls shows the waiting dialog,
 * runs the request on the RxJava io scheduler, and delivers the raw reply string on the Android
 * main thread. Every reply is first checked with NetModule.getReqApiErr: a null result means
 * success, and any other value is shown to the user as the error text. The dialog is dismissed in
 * both onCompleted and onError, so a request closes its dialog however it ends.
 */
package com.zenvara.tennis.view.venues;

import com.zenvara.tennis.di.modules.NetModule;
import com.zenvara.tennis.http.StringUtils;
import com.zenvara.tennis.http.api.ApiService;
import com.zenvara.tennis.http.entity.VenuesCouponList;
import com.google.gson.Gson;

import javax.inject.Inject;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 领取优惠券
 */

public class GetCouponPresenter implements GetCouponContract.Presenter {

    private GetCouponContract.View view;
    private ApiService apiService;
    /**
     * Dagger calls this constructor with the view and ApiService; nothing else is set up, so both
     * methods can be called straight away.
     */
    @Inject
    public GetCouponPresenter(GetCouponContract.View view, ApiService apiService){
        this.view=view;
        this.apiService=apiService;
    }
    @Override
    public void queryList(String userid, String venuesId) {
        view.showWaitingDialog();
        Subscriber<String> subscriber=new Subscriber<String>() {
            @Override
            public void onCompleted() {
                view.dismissWaitingDialog();
            }

            @Override
            public void onError(Throwable e) {
                // Only failures whose message StringUtils.isErrorNetWork accepts raise the generic
                // notification. RxJava never calls onCompleted after onError, so the dialog must
                // also be closed here.
                if(StringUtils.isErrorNetWork(e.getMessage())){
                    view.showErrorNotify();
                }
                view.dismissWaitingDialog();
            }
            @Override
            public void onNext(String s) {
               // The reply is parsed as VenuesCouponList only when no API error was found, and
               // only its coupon entries reach the view.
               String error= NetModule.getReqApiErr(s);
               if(error==null){
                   VenuesCouponList bean=new Gson().fromJson(s,VenuesCouponList.class);
                   view.getListSuccess(bean.getCouponVos());
               }else{
                   view.showErrorNotify(error);
               }
            }
        };
        // subscribeOn keeps the network call off the main thread, and observeOn brings the
        // callbacks back to it, so the subscriber can update views.
        apiService.queryVenuesCoupon(userid, venuesId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);

    }

    @Override
    public void reciveGoupon(String userid, String couponHistoryId) {
        view.showWaitingDialog();
        Subscriber<String> subscriber=new Subscriber<String>() {
            @Override
            public void onCompleted() {
                view.dismissWaitingDialog();
            }

            @Override
            public void onError(Throwable e) {
                if(StringUtils.isErrorNetWork(e.getMessage())){
                    view.showErrorNotify();
                }
                view.dismissWaitingDialog();
            }
            @Override
            public void onNext(String s) {
                // This follows the same flow as queryList, but a successful claim has no payload
                // to parse, so only reciveGouponSuccess is signalled.
                String error= NetModule.getReqApiErr(s);
                if(error==null){
                    view.reciveGouponSuccess();
                }else{
                    view.showErrorNotify(error);
                }
            }
        };
        apiService.reciveVenuesCoupon(userid, couponHistoryId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }
}
