/*
 * Drives the screen that lists and manages the user's own appointments. Each method shows a
 * waiting dialog, calls one ApiService endpoint on an IO thread, and reports back to the view on
 * the Android main thread. Every response is a raw string, and NetModule.getReqApiErr sorts it
 * into success (null) or an error message. The two list queries parse the body with Gson and hand
 * the list to the view together with the caller's isLoadMore flag, while the four delete and
 * cancel actions only signal success. All six requests share the view and API service given to the
 * constructor.
 */
package com.zenvara.tennis.view.me;

import com.zenvara.tennis.di.modules.NetModule;
import com.zenvara.tennis.http.StringUtils;
import com.zenvara.tennis.http.api.ApiService;
import com.zenvara.tennis.http.entity.MyAppointmentOrderResult;
import com.zenvara.tennis.util.tool.LogUtils;
import com.google.gson.Gson;

import javax.inject.Inject;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class MyAppointmentPresenter implements MyAppointmentContract.Presenter {

    /**
     * Receives every dialog, error and success callback, always on the main thread because of
     * observeOn below.
     */
    private MyAppointmentContract.View view;
    private ApiService apiService;

    @Inject
    public MyAppointmentPresenter(MyAppointmentContract.View view, ApiService apiService) {
        this.view = view;
        this.apiService = apiService;
    }

    @Override
    public void getMyRelease(final boolean isLoadMore, String accessToken, String begin) {
        view.showWaitingDialog();
        // The access token is masked as *** so it never reaches the log; only begin is printed as
        // given.
        LogUtils.printInterface(this.getClass().getName(), "appointment!mineSearch?accessToken=***&query.begin=" + begin);
        // subscribeOn(io) keeps the network call off the main thread, and observeOn(mainThread) is
        // needed because every callback touches the view.
        apiService.getMyReleaseAppointment(accessToken, begin).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<String>() {

            // Nothing to do on completion, since onNext and onError already close the dialog.
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                // Only failures that isErrorNetWork recognises from the message produce a
                // notification; any other error just closes the dialog without telling the user.
                if (StringUtils.isErrorNetWork(e.getMessage())) {
                    view.showErrorNotify();
                }
                view.dismissWaitingDialog();
            }

            @Override
            public void onNext(String response) {
                // Dismissed before branching so the dialog closes whether the body reports success
                // or an API error.
                view.dismissWaitingDialog();
                String errMsg = NetModule.getReqApiErr(response);
                // A null error message from getReqApiErr is the only signal that the body holds a
                // valid result.
                if (errMsg == null) {
                    Gson gson = new Gson();
                    MyAppointmentOrderResult result = gson.fromJson(response, MyAppointmentOrderResult.class);
                    // isLoadMore is passed back unchanged alongside the parsed list.
                    view.getMyReleaseSuccess(isLoadMore, result.getAppointmentMineSearchVos());
                } else {
                    view.showErrorNotify(errMsg);
                }
            }
        });
    }

    @Override
    public void getMyParticipation(final boolean isLoadMore, String accessToken, String begin) {
        view.showWaitingDialog();
        // Token masked in the log as in getMyRelease.
        LogUtils.printInterface(this.getClass().getName(), "appointment-order!mineSearch?accessToken=***&query.begin=" + begin);
        apiService.getMyParticipationAppointment(accessToken, begin).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<String>() {

            @Override
            public void onCompleted() {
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
                view.dismissWaitingDialog();
                String errMsg = NetModule.getReqApiErr(response);
                if (errMsg == null) {
                    Gson gson = new Gson();
                    MyAppointmentOrderResult result = gson.fromJson(response, MyAppointmentOrderResult.class);
                    view.getMyParticipationSuccess(isLoadMore, result.getAppointmentMineSearchVos());
                } else {
                    view.showErrorNotify(errMsg);
                }
            }
        });
    }

    @Override
    public void delMyReleaseAppointment(String accessToken, String id) {
        view.showWaitingDialog();
        apiService.delMyReleaseAppointment(accessToken, id).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<String>() {

            @Override
            public void onCompleted() {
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
                // Unlike the list queries, the dialog is closed here only on the error branch; on
                // success it is still showing when delMyReleaseAppointmentSuccess runs.
                String errMsg = NetModule.getReqApiErr(response);
                if (errMsg == null) {
                    view.delMyReleaseAppointmentSuccess();
                } else {
                    view.dismissWaitingDialog();
                    view.showErrorNotify(errMsg);
                }
            }
        });
    }

    @Override
    public void cancelMyReleaseAppointment(String accessToken, String id) {
        view.showWaitingDialog();
        apiService.cancelMyReleaseAppointment(accessToken, id).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<String>() {

            @Override
            public void onCompleted() {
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
                // On success the dialog is left open for cancelMyReleaseAppointmentSuccess; it is
                // dismissed only before an error message.
                String errMsg = NetModule.getReqApiErr(response);
                if (errMsg == null) {
                    view.cancelMyReleaseAppointmentSuccess();
                } else {
                    view.dismissWaitingDialog();
                    view.showErrorNotify(errMsg);
                }
            }
        });
    }

    @Override
    public void delMyParticipationAppointment(String accessToken, String id) {
        view.showWaitingDialog();
        apiService.delMyParticipationAppointment(accessToken, id).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<String>() {

            @Override
            public void onCompleted() {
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
                // The dialog stays open on success and is closed only when an error message comes
                // back.
                String errMsg = NetModule.getReqApiErr(response);
                if (errMsg == null) {
                    view.delMyParticipationAppointmentSuccess();
                } else {
                    view.dismissWaitingDialog();
                    view.showErrorNotify(errMsg);
                }
            }
        });
    }

    @Override
    public void cancelMyParticipationAppointment(String accessToken, String id) {
        view.showWaitingDialog();
        apiService.cancelMyParticipationAppointment(accessToken, id).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<String>() {

            @Override
            public void onCompleted() {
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
                // As in the other actions, only the error branch dismisses the dialog before
                // notifying.
                String errMsg = NetModule.getReqApiErr(response);
                if (errMsg == null) {
                    view.cancelMyParticipationAppointmentSuccess();
                } else {
                    view.dismissWaitingDialog();
                    view.showErrorNotify(errMsg);
                }
            }
        });
    }
}
