/*
 * Loads order details for the contract View through ApiService on an IO thread and delivers the
 * results on the Android main thread. Each query shows the waiting dialog first, and onCompleted
 * or onError closes it, whichever ends the stream. The match query receives an already parsed bean
 * and checks its status string. The appointment query receives raw JSON, asks NetModule for an
 * error message and parses the JSON with Gson only when none is returned.
 */
package com.zenvara.tennis.view.mymatch;

import com.zenvara.tennis.di.modules.MatchOrderViewBean;
import com.zenvara.tennis.di.modules.NetModule;
import com.zenvara.tennis.http.api.ApiService;
import com.zenvara.tennis.http.entity.JoinAppointmentOrderInfoResult;
import com.zenvara.tennis.util.tool.LogUtils;
import com.google.gson.Gson;

import javax.inject.Inject;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * @desc 我的赛单表现层
 */

public class MyMatchOrderInfoPresenter implements MyMatchOrderInfoContract.Presenter {

    private MyMatchOrderInfoContract.View view;

    private ApiService apiService;

    @Inject
    public MyMatchOrderInfoPresenter(MyMatchOrderInfoContract.View view, ApiService apiService) {
        this.view = view;
        this.apiService = apiService;
    }

    @Override
    public void queryInfo(String orderId, String token) {
        view.showWaitingDialog();
        // The log line masks the token and prints only the endpoint and the order id.
        LogUtils.printInterface(getClass().getName(),"match-order!view?accessToken=***&id="+orderId);
        apiService.matchOrderInfo(token, orderId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<MatchOrderViewBean>() {
                    @Override
                    public void onCompleted() {
                        view.dismissWaitingDialog();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Every failure shows the generic notice before the dialog closes.
                        view.showErrorNotify();
                        view.dismissWaitingDialog();
                    }

                    @Override
                    public void onNext(MatchOrderViewBean response) {
                        // A null response is ignored, with no callback and no notice, and the
                        // dialog still closes in onCompleted.
                        if (response != null) {
                            // Status "1" means success. Any other status shows the server's
                            // message instead.
                            if (response.getStatus().equals("1")) {
                                view.queryInfoSuccess(response.getMatchorderviewvo());
                            }else {
                                view.showErrorNotify(response.getMsg());
                            }
                        }
                    }
                });

    }

    @Override
    public void queryAppointmentInfo(String orderId, String token) {
        view.showWaitingDialog();
        apiService.appointmentOrderInfo(token, orderId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<String>() {
                    @Override
                    public void onCompleted() {
                        view.dismissWaitingDialog();
                    }

                    @Override
                    public void onError(Throwable e) {
                        view.showErrorNotify();
                        view.dismissWaitingDialog();
                    }

                    @Override
                    public void onNext(String response) {
                        // A null result from getReqApiErr means the response carries no error.
                        // Otherwise the returned text is shown to the user and nothing is parsed.
                        String stateName = NetModule.getReqApiErr(response);
                        if (stateName == null) {
                            // Parses each response into JoinAppointmentOrderInfoResult with a new
                            // Gson instance, and only the nested appointment object is passed to
                            // the view.
                            JoinAppointmentOrderInfoResult result = new Gson().fromJson(response,JoinAppointmentOrderInfoResult.class);
                            view.queryAppointmentInfoSuccess(result.getAppointmentordervo());
                        }else {
                            view.showErrorNotify(stateName);
                        }

                    }
                });
    }

}
