/*
 * Loads the details of one appointment by id and hands them to the view. queryInfo shows a waiting
 * dialog and logs the request path. It then runs the ApiService call on an RxJava io thread and
 * delivers the callbacks on the Android main thread. In onNext, NetModule.getReqApiErr decides the
 * outcome: a null result means the response is parsed with Gson and its appointment view object
 * goes to the view, and any other value is shown as an error message. The dialog is closed on
 * completion or on error.
 */
package com.zenvara.tennis.view.appointment;

import com.zenvara.tennis.di.modules.NetModule;
import com.zenvara.tennis.http.StringUtils;
import com.zenvara.tennis.http.api.ApiService;
import com.zenvara.tennis.http.entity.AppointmentOrderInfoResult;
import com.zenvara.tennis.util.tool.LogUtils;
import com.google.gson.Gson;

import javax.inject.Inject;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 描述：约场明细的p层<br>
 */
public class AppointVenuesInfoPresenter implements AppointVenuesInfoContract.Presenter {

    /**
     * Supplied once through the constructor, which Dagger's factory calls; all callbacks report to
     * this view.
     */
    private AppointVenuesInfoContract.View view;
    private ApiService apiService;

    @Inject
    public AppointVenuesInfoPresenter(AppointVenuesInfoContract.View view, ApiService apiService) {
        this.view = view;
        this.apiService = apiService;
    }

    @Override
    public void queryInfo(String id) {
        view.showWaitingDialog();
        LogUtils.printInterface(getClass().getName(), "appointment!view?id=" + id);
        apiService.appointmentOrderInfo(id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<String>() {
                    @Override
                    public void onCompleted() {
                        view.dismissWaitingDialog();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Only failures whose message StringUtils.isErrorNetWork accepts produce
                        // the generic notice; any other error just closes the dialog with no
                        // message.
                        if (StringUtils.isErrorNetWork(e.getMessage())) {
                            view.showErrorNotify();
                        }
                        view.dismissWaitingDialog();
                    }

                    @Override
                    public void onNext(String response) {
                        // A null result means the server reported no API error, so the body can be
                        // parsed; a non-null value is the text shown to the user.
                        String errMsg = NetModule.getReqApiErr(response);
                        if (errMsg == null) {
                            AppointmentOrderInfoResult result = new Gson().fromJson(response, AppointmentOrderInfoResult.class);
                            view.queryInfoSuccess(result.getAppointmentviewvo());
                        } else {
                            view.showErrorNotify(errMsg);
                        }
                    }
                });
    }
}
