/*
 * Fetches one venue's details for the contract view. queryInfo shows a waiting dialog, calls the
 * API on an IO thread and delivers the result on the Android main thread. A response for which
 * NetModule.getReqApiErr reports no error is parsed with Gson into VenuesInfoResultEntity and
 * passed to getInfoSuccess; otherwise the error text is shown. The dialog is dismissed on
 * completion and on error.
 */
package com.zenvara.tennis.view.venues;

import com.zenvara.tennis.di.modules.NetModule;
import com.zenvara.tennis.http.StringUtils;
import com.zenvara.tennis.http.api.ApiService;
import com.zenvara.tennis.http.entity.VenuesInfoResultEntity;
import com.google.gson.Gson;

import javax.inject.Inject;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class VenuesInfoPresenter implements VenuesInfoContract.Presenter {

    private VenuesInfoContract.View view;

    private ApiService apiService;
    @Inject
    public VenuesInfoPresenter(VenuesInfoContract.View view, ApiService apiService) {
        this.view = view;
        this.apiService = apiService;
    }
    @Override
    public void queryInfo(String id) {
        view.showWaitingDialog();
        apiService.getVenuesInfo(id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<String>() {
                    @Override
                    public void onCompleted() {
                        view.dismissWaitingDialog();
                    }
                    @Override
                    public void onError(Throwable e) {
                        // Only failures that StringUtils classifies as network errors show the
                        // generic notice; other failures just close the dialog.
                        if(StringUtils.isErrorNetWork(e.getMessage())) {
                            view.showErrorNotify();
                        }
                        view.dismissWaitingDialog();

                    }
                    @Override
                    public void onNext(String s) {
                        String err = NetModule.getReqApiErr(s);
                        // A null result means the request succeeded, and the same raw string is
                        // then parsed in full.
                        if(err == null) {
                            VenuesInfoResultEntity entity = new Gson().fromJson(s, VenuesInfoResultEntity.class);
                            view.getInfoSuccess(entity);

                        } else {
                            view.showErrorNotify(err);
                        }
                    }
                });
    }
}
