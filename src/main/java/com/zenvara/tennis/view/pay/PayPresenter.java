/*
 * Drives a payment screen by loading one of three order kinds for display, paying each kind, and
 * sending a charge request through a second API service. Every call shows the waiting dialog, logs
 * the request with the access token masked, runs the request on the IO scheduler and handles
 * results on the Android main thread, where the view may be touched. Most String responses go
 * through NetModule.getReqApiErr, where null means success and any other value is the message
 * shown to the user. The view and both API services come in through the constructor and are shared
 * by all calls.
 */
package com.zenvara.tennis.view.pay;

import com.zenvara.eshow.util.ESMd5;
import com.zenvara.tennis.coach.bean.AppointmentOrderViewBean;
import com.zenvara.tennis.di.modules.MatchOrderViewBean;
import com.zenvara.tennis.di.modules.NetModule;
import com.zenvara.tennis.http.StringUtils;
import com.zenvara.tennis.http.api.ApiService;
import com.zenvara.tennis.http.api.PingppApiService;
import com.zenvara.tennis.http.entity.SkuOrderInfoResult;
import com.zenvara.tennis.util.tool.LogUtils;
import com.google.gson.Gson;

import javax.inject.Inject;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class PayPresenter implements PayContract.Presenter {

    private PayContract.View view;

    private ApiService apiService;

    PingppApiService pingppApiService;

    /**
     * Marked for injection; PayPresenter_Factory calls it with the values its three providers
     * return.
     */
    @Inject
    public PayPresenter(
            PayContract.View view,
            ApiService apiService,
            PingppApiService pingppApiService) {
        this.view = view;
        this.apiService = apiService;
        this.pingppApiService = pingppApiService;
    }

    @Override
    public void queryInfo(String id,String accessToken,int type) {
        // Each branch below dismisses this dialog in its onNext or onError; when type is not 1, 2
        // or 3 no request is made and this method does not dismiss it.
        view.showWaitingDialog();
        if (type==1) {
            // Only the id is written out; the token appears as asterisks.
            LogUtils.printInterface(getClass().getName(),"sku-order!view?accessToken=***&id=" + id);
            apiService.bookingOrderInfo(accessToken,id)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Subscriber<String>() {
                        @Override
                        public void onCompleted() {
                        }

                        @Override
                        public void onError(Throwable e) {
                            // Any failure here, network-related or not, shows the generic error
                            // before the dialog closes.
                            view.showErrorNotify();
                            view.dismissWaitingDialog();
                        }

                        @Override
                        public void onNext(String json) {
                            // Dismissed before the response is inspected, so the dialog closes on
                            // both the success and the error path.
                            view.dismissWaitingDialog();
                            // A null result marks a successful response; a non-null result is the
                            // text passed to showErrorNotify.
                            String errMsg = NetModule.getReqApiErr(json);
                            if (errMsg == null) {
                                // The whole JSON is parsed into SkuOrderInfoResult, but only its
                                // sku order part reaches the view.
                                SkuOrderInfoResult bean= new Gson().fromJson(json, SkuOrderInfoResult.class);
                                view.queryInfoSuccess(bean.getSkuorder());
                            } else {
                                view.showErrorNotify(errMsg);
                            }
                        }
                    });
        }else if(type==2){
            LogUtils.printInterface(getClass().getName(),"appointment-order!view?accessToken=***&id=" + id);
            apiService.appointmentOrderInfo(accessToken,id)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Subscriber<String>() {
                        @Override
                        public void onCompleted() {
                        }

                        @Override
                        public void onError(Throwable e) {
                            // On failure this branch only closes the dialog and shows no notice.
                            view.dismissWaitingDialog();
                        }

                        @Override
                        public void onNext(String json) {
                            view.dismissWaitingDialog();
                            String errMsg = NetModule.getReqApiErr(json);
                            if (errMsg == null) {
                                // Appointment orders are parsed into AppointmentOrderViewBean, and
                                // its appointment order part goes to queryJoinInfoSuccess.
                                AppointmentOrderViewBean bean= new Gson().fromJson(json, AppointmentOrderViewBean.class);
                                view.queryJoinInfoSuccess(bean.getAppointmentordervo());
                            } else {
                                view.showErrorNotify(errMsg);
                            }
                        }
                    });
        }else if(type==3){//赛事订单
            LogUtils.printInterface(getClass().getName(),"match-order!view?accessToken=***&id=" + id);
            // This call already yields a typed MatchOrderViewBean, so there is no getReqApiErr
            // check and no Gson step.
            apiService.matchOrderDetails(accessToken,id)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Subscriber<MatchOrderViewBean>() {
                        @Override
                        public void onCompleted() {
                        }

                        @Override
                        public void onError(Throwable e) {
                            // The generic error is shown only when StringUtils.isErrorNetWork
                            // accepts the exception message; for other failures the dialog just
                            // closes.
                            if (StringUtils.isErrorNetWork(e.getMessage())) {
                                view.showErrorNotify();
                            }
                            view.dismissWaitingDialog();
                        }

                        @Override
                        public void onNext(MatchOrderViewBean data) {
                            view.dismissWaitingDialog();
                            // A null bean is ignored; otherwise status "1" counts as success and
                            // any other status shows the bean's own message.
                            if (data != null) {
                                if(data.getStatus().equals("1")) {
                                    view.queryMatchInfoSuccess(data);
                                }else{
                                    view.showErrorNotify(data.getMsg());
                                }
                            }
                        }
                    });
        }
    }

    /**
     * Pays a sku order over the given channel, and on success hands the raw response JSON to
     * paySuccess.
     */
    @Override
    public void pay(String accessToken, String id, String channel) {
        view.showWaitingDialog();
        LogUtils.printInterface(getClass().getName(),"sku-order!payOrder?accessToken=***&id="+id+"&skuOrder.channel="+channel);
        apiService.payOrder(accessToken,id,channel)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<String>() {
                    @Override
                    public void onCompleted() {
                        // Payment calls close the dialog in onCompleted rather than onNext, so it
                        // stays up until the stream ends or fails.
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
                    public void onNext(String json) {
                        // The same null-means-success check as in queryInfo decides between
                        // paySuccess and the error notice.
                        String errMsg = NetModule.getReqApiErr(json);
                        if (errMsg == null) {
                            view.paySuccess(json);
                        } else {
                            view.showErrorNotify(errMsg);
                        }
                    }
                });

    }

    /**
     * Sends the charge request through PingppApiService instead of ApiService, passing all
     * arguments as strings.
     */
    @Override
    public void pingppPay(String accessToken,String orderNo,String amount,String channel,String orderType,String subject,String body) {
        view.showWaitingDialog();
        LogUtils.printPpInterface(getClass().getName(),"pay!pay?accessToken=***&orderNo=" + orderNo + "&amount=" + amount
        + "&channel=" + channel + "&orderType=" + orderType + "&subject=" + subject + "&body=" + body);
        // The last argument is the MD5 digest of "1," followed by the amount string; for amount
        // "100" the hashed text is "1,100".
        pingppApiService.pingppPayOrder(accessToken,orderNo,amount,channel,orderType,subject,body, ESMd5.MD5("1,"+amount))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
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
                    public void onNext(String response) {
                        // The response goes straight to the view without a getReqApiErr check, so
                        // error handling is left to view.pingppPay.
                        view.pingppPay(response);
                    }
                });
    }

    /**
     * Follows the same steps as pay but calls payAppointmentOrder and reports success through
     * appointmentPaySuccess.
     */
    @Override
    public void appointmentPay(String accessToken, String id, String channel) {
        view.showWaitingDialog();
        LogUtils.printInterface(getClass().getName(),"appointment-order!payOrder?accessToken=***&id="+id+"&appointmentOrder.channel="+channel);
        apiService.payAppointmentOrder(accessToken,id,channel)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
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
                    public void onNext(String json) {
                        // A null result means the appointment payment succeeded; anything else is
                        // shown as the error text.
                        String errMsg = NetModule.getReqApiErr(json);
                        if (errMsg == null) {
                            view.appointmentPaySuccess(json);
                        } else {
                            view.showErrorNotify(errMsg);
                        }
                    }
                });
    }

    /**
     * Pays a match order; success is reported through paySuccess, the same callback that pay uses
     * for sku orders.
     */
    @Override
    public void matchOrderPay(String accessToken, String id, String channel) {
        view.showWaitingDialog();
        LogUtils.printInterface(getClass().getName(),"match-order!payOrder?accessToken=***&id="+id+"&appointmentOrder.channel="+channel);
        apiService.matchOrderPay(accessToken,id,channel)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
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
                    public void onNext(String json) {
                        // The full response is logged before it is checked for an error.
                        LogUtils.e(getClass().getName(), "jsonObject:" + json);
                        String errMsg = NetModule.getReqApiErr(json);
                        if (errMsg == null) {
                            view.paySuccess(json);
                        } else {
                            view.showErrorNotify(errMsg);
                        }
                    }
                });
    }
}
