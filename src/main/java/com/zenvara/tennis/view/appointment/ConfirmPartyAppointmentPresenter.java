/*
 * Runs the confirm-order requests through ApiService and hands the parsed results to the View.
 * Each method shows the waiting dialog, subscribes on the io scheduler, observes on the Android
 * main thread, and passes the raw string response to NetModule.getReqApiErr. A null error means
 * success: the JSON is parsed with Gson into the matching entity and forwarded. A non-null message
 * goes to showErrorNotify(errMsg). The dialog is dismissed in onCompleted or onError; on error,
 * the generic notice appears only when StringUtils.isErrorNetWork accepts the exception message.
 */
package com.zenvara.tennis.view.appointment;

import com.zenvara.tennis.di.modules.NetModule;
import com.zenvara.tennis.http.StringUtils;
import com.zenvara.tennis.http.api.ApiService;
import com.zenvara.tennis.http.entity.ConfirmJoinOrderResult;
import com.zenvara.tennis.http.entity.JoinAppointmentOrderResult;
import com.zenvara.tennis.http.entity.UserCouponList;
import com.zenvara.tennis.util.tool.LogUtils;
import com.google.gson.Gson;

import javax.inject.Inject;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ConfirmPartyAppointmentPresenter implements ConfirmPartyAppointmentContract.Presenter{
    private ConfirmPartyAppointmentContract.View view;
    private ApiService apiService;

    /** 构造方法注入参数*/
    @Inject
    public ConfirmPartyAppointmentPresenter(ConfirmPartyAppointmentContract.View view, ApiService apiService) {
        this.view = view;
        this.apiService = apiService;
    }

    @Override
    public void queryAppointmentInfo( String token, String appointmentId) {
        view.showWaitingDialog();
        apiService.queryAppointmentVenuesInfo( token, appointmentId)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<String>() {
                    @Override
                    public void onCompleted() {
                        view.dismissWaitingDialog();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Errors that isErrorNetWork does not accept show nothing to the user;
                        // only the dialog is closed.
                        if (StringUtils.isErrorNetWork(e.getMessage())) {
                            view.showErrorNotify();
                        }
                        view.dismissWaitingDialog();
                    }

                    @Override
                    public void onNext(String strResult) {
                        String errMsg = NetModule.getReqApiErr(strResult);
                        if (errMsg == null) {
                            //无异常
                            Gson gson = new Gson();
                            JoinAppointmentOrderResult data = gson.fromJson(strResult, JoinAppointmentOrderResult.class);
                            // Only the order items under getAppointmentorderjoinvo are passed on;
                            // the rest of the parsed result is dropped.
                            view.queryAppointmentInfoSuccess(data.getAppointmentorderjoinvo().getSkuOrderItemVos());
                        } else {
                            //异常
                            view.showErrorNotify(errMsg);
                        }
                    }
                });
    }

    @Override
    public void queryCoupon(String token, String userId, String venuesId) {
        view.showWaitingDialog();

        // The third argument is sent as the string "5", the same number the activity passes to
        // CoapusUtils.setDate.
        apiService.userCouponList(token, userId, 5+"", venuesId)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<String>() {
                    @Override
                    public void onCompleted() {
                        view.dismissWaitingDialog();
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (StringUtils.isErrorNetWork(e.getMessage())) {
                            view.showErrorNotify();
                        }
                        view.dismissWaitingDialog();
                    }

                    @Override
                    public void onNext(String strResult) {
                        String errMsg = NetModule.getReqApiErr(strResult);
                        if (errMsg == null) {
                            //无异常
                            Gson gson = new Gson();
                            UserCouponList data = gson.fromJson(strResult, UserCouponList.class);

                            // The parsed coupon list is handed over as is; the view's
                            // queryCouponSuccess reads its size.
                            view.queryCouponSuccess(data.getCouponVos());
                        } else {
                            //异常
                            view.showErrorNotify(errMsg);
                        }
                    }
                });
    }

    @Override
    public void saveJoinOrder(String token, String appointmentId, String couponDiscount, String couponIds, String price, String amount, String consignee, String phone) {
        view.showWaitingDialog();
        // The token is written as "***" so it does not appear in the log; the other fields,
        // including consignee and phone, are logged as given.
        LogUtils.printInterface(getClass().getName(), "appointment-order!saveOrder?accessToken=" + "***" + "&appointmentOrder.appointment.id=" + appointmentId + "&appointmentOrder.couponDiscount=" + couponDiscount
                + "&couponIds=" + couponIds + "&appointmentOrder.price=" + price + "&appointmentOrder.amount=" + amount + "&appointmentOrder.consignee=" + consignee
                + "&appointmentOrder.phone=" + phone);
        apiService.confirmJoinAppointment( token, appointmentId, couponDiscount, couponIds, price, amount, consignee, phone)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<String>() {
                    @Override
                    public void onCompleted() {
                        view.dismissWaitingDialog();
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (StringUtils.isErrorNetWork(e.getMessage())) {
                            view.showErrorNotify();
                        }
                        view.dismissWaitingDialog();
                    }

                    @Override
                    public void onNext(String strResult) {
                        String errMsg = NetModule.getReqApiErr(strResult);
                        if (errMsg == null) {
                            //无异常
                            Gson gson = new Gson();
                            // The whole parsed result is forwarded to saveJsonOrderSuccess, which
                            // opens the payment screen.
                            ConfirmJoinOrderResult data = gson.fromJson(strResult, ConfirmJoinOrderResult.class);
                            view.saveJsonOrderSuccess(data);
                        } else {
                            //异常
                            view.showErrorNotify(errMsg);
                        }
                    }
                });
    }
}
