package com.zenvara.tennis.view.me;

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
 * Drives the appointment detail screen. queryInfo fetches one appointment by id and passes its
 * appointmentviewvo to the view. Four actions delete or cancel the appointment as a released one
 * or as a participation. Each call shows the waiting dialog, runs its ApiService request on the io
 * scheduler and observes on the main thread. Each reply is then checked with
 * NetModule.getReqApiErr, where null means success and any other text is shown as the error. Only
 * the injected view and ApiService are kept, and all calls share them.
 */
public class MyAppointmentInfoPresenter implements MyAppointmentInfoContract.Presenter {

    /**
     * Target for every dialog, success and error callback; it is set once in the constructor.
     */
    private MyAppointmentInfoContract.View view;

    private ApiService apiService;

    @Inject
    public MyAppointmentInfoPresenter(MyAppointmentInfoContract.View view, ApiService apiService) {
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
                        // Only messages that isErrorNetWork accepts produce the generic notice.
                        // onCompleted does not follow onError, so the dialog is closed here too.
                        if (StringUtils.isErrorNetWork(e.getMessage()))
                            view.showErrorNotify();
                        view.dismissWaitingDialog();
                    }

                    @Override
                    public void onNext(String s) {
                        String err = NetModule.getReqApiErr(s);
                        if (err == null) {
                            Gson gson = new Gson();
                            // Gson maps the reply onto AppointmentOrderInfoResult, and only its
                            // appointmentviewvo part goes to the view.
                            AppointmentOrderInfoResult result = gson.fromJson(s, AppointmentOrderInfoResult.class);
                            view.queryInfoSuccess(result.getAppointmentviewvo());
                        } else {
                            view.showErrorNotify(err);
                        }
                    }
                });
    }

    @Override
    public void delMyReleaseAppointment(String accessToken, String id) {
        view.showWaitingDialog();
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
                            view.delMyReleaseAppointmentSuccess();
                        } else {
                            view.showErrorNotify(err);
                        }
                    }
                });
    }

    @Override
    public void cancelMyReleaseAppointment(String accessToken, String id) {
        view.showWaitingDialog();
        apiService.cancelMyReleaseAppointment(accessToken, id)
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
                            view.cancelMyReleaseAppointmentSuccess();
                        } else {
                            view.showErrorNotify(err);
                        }
                    }
                });
    }

    @Override
    public void delMyParticipationAppointment(String accessToken, String id) {
        view.showWaitingDialog();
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
                            view.delMyParticipationAppointmentSuccess();
                        } else {
                            view.showErrorNotify(err);
                        }
                    }
                });
    }

    @Override
    public void cancelMyParticipationAppointment(String accessToken, String id) {
        view.showWaitingDialog();
        LogUtils.printInterface(getClass().getName(), "appointment-order!cancel?accessToken=***&id=" + id);
        apiService.cancelMyParticipationAppointment(accessToken, id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<String>() {
                    // Left empty because onNext has already dismissed the dialog on a normal
                    // reply.
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        if (StringUtils.isErrorNetWork(e.getMessage()))
                            view.showErrorNotify();
                        view.dismissWaitingDialog();
                    }

                    @Override
                    public void onNext(String s) {
                        view.dismissWaitingDialog();
                        String err = NetModule.getReqApiErr(s);
                        if (err == null) {
                            view.cancelMyParticipationAppointmentSuccess();
                        } else {
                            view.showErrorNotify(err);
                        }
                    }

                });

    }
}
