/*
 * Loads and acts on a single booking or appointment order for the view. Each public method shows
 * the waiting dialog and starts one ApiService request on the io scheduler. The reply is delivered
 * on the Android main thread to an anonymous Subscriber. Every reply string first goes through
 * NetModule.getReqApiErr: null means success, and any other text is shown to the user as the
 * error. The two queries parse a successful reply with Gson and pass only one inner object to the
 * view. The only state is the view and ApiService given to the injected constructor, and every
 * call shares them.
 */
package com.zenvara.tennis.view.me;

import com.zenvara.tennis.di.modules.NetModule;
import com.zenvara.tennis.http.StringUtils;
import com.zenvara.tennis.http.api.ApiService;
import com.zenvara.tennis.http.entity.JoinAppointmentOrderInfoResult;
import com.zenvara.tennis.http.entity.SkuOrderInfoResult;
import com.zenvara.tennis.util.tool.LogUtils;
import com.google.gson.Gson;

import javax.inject.Inject;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 预订预约订单详情请求
 */
public class MyAppointmentBookingPresenter implements MyAppointmentBookingContract.Presenter {

    /**
     * Receives every dialog, success and error callback; it is set once by the constructor.
     */
    private MyAppointmentBookingContract.View view;

    /**
     * Source of the rx Observables; each method subscribes to the one it gets back right away.
     */
    private ApiService apiService;

    @Inject
    public MyAppointmentBookingPresenter(MyAppointmentBookingContract.View view, ApiService apiService) {
        this.view = view;
        this.apiService = apiService;
    }

    @Override
    public void queryInfo(String orderId, String accessToken) {
        view.showWaitingDialog();
        // The logged request text carries *** where the access token would go; only the order id
        // is written out.
        LogUtils.printInterface(getClass().getName(), "sku-order!view?accessToken=***&id=" + orderId);
        // subscribeOn runs the request on the io scheduler and observeOn brings each callback back
        // to the main thread, so the subscriber can touch the view directly.
        apiService.bookingOrderInfo(accessToken, orderId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<String>() {
                    @Override
                    public void onCompleted() {
                        // On a normal finish this runs after onNext, so the dialog closes for both
                        // a success and a server-reported error.
                        view.dismissWaitingDialog();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Only failures whose message StringUtils.isErrorNetWork accepts get the
                        // generic notice; other errors just close the dialog. RxJava does not call
                        // onCompleted after onError, so the dismiss below is needed here as well.
                        if (StringUtils.isErrorNetWork(e.getMessage()))
                            view.showErrorNotify();
                        view.dismissWaitingDialog();
                    }

                    @Override
                    public void onNext(String s) {
                        // getReqApiErr yields null when the reply carries no server error;
                        // otherwise its text goes to showErrorNotify unchanged.
                        String err = NetModule.getReqApiErr(s);
                        if (err == null) {
                            Gson gson = new Gson();
                            SkuOrderInfoResult result = gson.fromJson(s, SkuOrderInfoResult.class);
                            // Only the skuorder part of the parsed SkuOrderInfoResult reaches the
                            // view; the rest of the reply is dropped.
                            view.queryInfoSuccess(result.getSkuorder());
                        } else {
                            view.showErrorNotify(err);
                        }
                    }
                });
    }

    @Override
    public void queryAppointmentInfo(String orderId, String accessToken) {
        view.showWaitingDialog();
        LogUtils.printInterface(getClass().getName(), "appointment-order!view?accessToken=***&id=" + orderId);
        apiService.appointmentOrderInfo(accessToken, orderId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<String>() {
                    @Override
                    public void onCompleted() {
                        view.dismissWaitingDialog();
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (StringUtils.isErrorNetWork(e.getMessage()))
                            view.showErrorNotify();
                        view.dismissWaitingDialog();
                    }

                    @Override
                    public void onNext(String result) {
                        String err = NetModule.getReqApiErr(result);
                        if (err == null) {
                            Gson gson = new Gson();
                            // The reply is mapped onto JoinAppointmentOrderInfoResult, and only
                            // its appointmentordervo goes to queryAppointmentInfoSuccess.
                            JoinAppointmentOrderInfoResult orderInfo = gson.fromJson(result, JoinAppointmentOrderInfoResult.class);
                            view.queryAppointmentInfoSuccess(orderInfo.getAppointmentordervo());
                        } else {
                            view.showErrorNotify(err);
                        }
                    }
                });
    }

    @Override
    public void cancleBaoming(String accessToken, String id, boolean isRelease) {//取消报名
        view.showWaitingDialog();

        LogUtils.printInterface(getClass().getName(), "appointment-order!cancel?accessToken=***&id=" + id);
        apiService.cancelMyParticipationAppointment(accessToken, id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<String>() {

                    @Override
                    public void onCompleted() {
                        view.dismissWaitingDialog();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Failures here are logged and the user always gets a notice.
                        LogUtils.e(getClass().getName(), e.getMessage());
                        view.showErrorNotify();
                        view.dismissWaitingDialog();
                    }

                    @Override
                    public void onNext(String s) {
                        String err = NetModule.getReqApiErr(s);
                        if (err == null) {
                            // No body is parsed on success; the absence of a server error is the
                            // whole result.
                            view.cancleSuccess();
                        } else {
                            view.showErrorNotify(err);
                        }
                    }
                });
    }

    @Override
    public void deleteOrder(String accessToken, String id, boolean isRelease) {
        // The dialog is shown before the branch, so each branch's subscriber has to dismiss it on
        // both completion and error.
        view.showWaitingDialog();
        if (!isRelease) {
            LogUtils.printInterface(getClass().getName(), "appointment-order!delete?accessToken=***&id=" + id);
            apiService.delMyParticipationAppointment(accessToken, id)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Subscriber<String>() {

                        @Override
                        public void onCompleted() {
                            view.dismissWaitingDialog();
                        }

                        @Override
                        public void onError(Throwable e) {
                            if (StringUtils.isErrorNetWork(e.getMessage()))
                                view.showErrorNotify();
                            view.dismissWaitingDialog();
                        }

                        @Override
                        public void onNext(String s) {
                            String err = NetModule.getReqApiErr(s);
                            if (err == null) {
                                // The reply is only checked for a server error; its content is not
                                // parsed.
                                view.deleteSuccess();
                            } else {
                                view.showErrorNotify(err);
                            }
                        }
                    });
        } else {
            LogUtils.printInterface(getClass().getName(), "appointment!delete?accessToken=***&id=" + id);
            apiService.delMyReleaseAppointment(accessToken, id)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Subscriber<String>() {

                        @Override
                        public void onCompleted() {
                            view.dismissWaitingDialog();
                        }

                        @Override
                        public void onError(Throwable e) {
                            if (StringUtils.isErrorNetWork(e.getMessage()))
                                view.showErrorNotify();
                            view.dismissWaitingDialog();
                        }

                        @Override
                        public void onNext(String s) {
                            String err = NetModule.getReqApiErr(s);
                            if (err == null) {
                                // Uses the same success callback as the participation branch
                                // above.
                                view.deleteSuccess();
                            } else {
                                view.showErrorNotify(err);
                            }
                        }
                    });
        }
    }
}
