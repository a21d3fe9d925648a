/*
 * Runs the appointment search for one venue, day and page, and reports the result to the view
 * passed to its constructor. The request is made on the io scheduler, and results are delivered on
 * the main thread. A response with no API error is parsed by Gson and handed to
 * queryAppointSuccess; an error response is shown instead. Completion and failure both dismiss the
 * view's waiting dialog.
 */
package com.zenvara.tennis.view.venues;

import com.zenvara.tennis.di.modules.NetModule;
import com.zenvara.tennis.http.StringUtils;
import com.zenvara.tennis.http.api.ApiService;
import com.zenvara.tennis.http.entity.AppointmentSearch;
import com.zenvara.tennis.util.tool.LogUtils;
import com.google.gson.Gson;

import javax.inject.Inject;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class VenuesAppointPresenter implements VenuesAppointContract.Presenter {
    private ApiService apiService;
    private VenuesAppointContract.View view;

    @Inject
    public VenuesAppointPresenter(VenuesAppointContract.View view, ApiService apiService) {
        this.view = view;
        this.apiService = apiService;
    }

    @Override
    public void queryAppoint(String venuesId, String time) {

    }

    public void queryAppoint(String venuesId, String time, int page) {
        // The url string is only written to the interface log; the request itself comes from
        // apiService.appointmentSearch, built from the same three values.
        String url = "appointment!search?query.venuesId=" + venuesId + "&dateTime=" + time + "&query.begin=" + page;
        LogUtils.printInterface(getClass().getName(), url);
        apiService.appointmentSearch(venuesId, time, page)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<String>() {
                    @Override
                    public void onCompleted() {
                        view.dismissWaitingDialog();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Only failures whose message StringUtils classifies as network errors
                        // show the generic notice; the dialog is dismissed either way.
                        if (StringUtils.isErrorNetWork(e.getMessage())) {
                            view.showErrorNotify();
                        }
                        view.dismissWaitingDialog();
                    }

                    @Override
                    public void onNext(String stringResponse) {
                        String err = NetModule.getReqApiErr(stringResponse);
                        // A null from getReqApiErr means the body is parsed and its list passed
                        // on. Otherwise the error text is shown, and the view's list is left
                        // unchanged.
                        if (err == null) {
                            Gson gson = new Gson();
                            AppointmentSearch appointmentSearch = gson.fromJson(stringResponse, AppointmentSearch.class);
                            view.queryAppointSuccess(appointmentSearch.getAppointmentSearchVos());
                        } else {
                            view.showErrorNotify(err);
                        }
                    }
                });
    }
}
