/*
 * Presenter that sends the appointment form to the server and reports the outcome back to the
 * screen through the view contract. It shows a waiting dialog, runs the API call on the IO
 * scheduler, and delivers results on the Android main thread, so every view method is called on
 * the UI thread.
 */
package com.zenvara.tennis.view.appointment;

import com.zenvara.tennis.di.modules.NetModule;
import com.zenvara.tennis.http.StringUtils;
import com.zenvara.tennis.http.api.ApiService;
import com.zenvara.tennis.http.entity.AppointmentSaveResult;
import com.google.gson.Gson;

import javax.inject.Inject;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ReleaseAppointPresenter implements ReleaseAppointContract.Presenter {
    private ReleaseAppointContract.View view;
    private ApiService apiService;

    @Inject
    public ReleaseAppointPresenter(ReleaseAppointContract.View view, ApiService apiService) {
        this.view = view;
        this.apiService = apiService;
    }

    @Override
    public void appointmentSave(String token, String activityTotal, String activityCreatorNum,
                                String invitationNum, String sportType, String needCoach, String needUseVenues,
                                String describe, String isDetermineVenues, String needPayment) {

        view.showWaitingDialog();
        apiService.appointmentSave(token, activityTotal, activityCreatorNum, invitationNum,
                sportType, needCoach, needUseVenues,
                describe, isDetermineVenues, needPayment)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).
                subscribe(new Subscriber<String>() {
                    // The waiting dialog is closed here or in onError; onNext leaves it open.
                    @Override
                    public void onCompleted() {
                        view.dismissWaitingDialog();
                    }

                    // Errors recognised as network failures get the generic notice; any other
                    // error shows its message, or the exception's toString when the message is
                    // null.
                    @Override
                    public void onError(Throwable e) {
                        // 错误提醒
                        if (StringUtils.isErrorNetWork(e.getMessage())) {
                            view.showErrorNotify();
                        } else {
                            view.showErrorNotify(e.getMessage() != null ? e.getMessage() : e.toString());
                        }
                        view.dismissWaitingDialog();
                    }

                    @Override
                    public void onNext(String s) {
                        // The raw response is first checked for a server error, and a null result
                        // means success. Only then is the JSON parsed into AppointmentSaveResult
                        // and passed to the view; otherwise the error text is shown and the
                        // success callback is not called.
                        String err = NetModule.getReqApiErr(s);
                        if (err == null) {
                            Gson gson = new Gson();
                           AppointmentSaveResult result = gson.fromJson(s, AppointmentSaveResult.class);
                            view.appointmentSaveSuccess(result);
                        } else {
                            view.showErrorNotify(err);
                        }

                    }
                });
    }
}
