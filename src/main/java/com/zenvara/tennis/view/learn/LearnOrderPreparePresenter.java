/*
 * Fetches a venue product's details for the pre-order screen and passes the outcome to the view.
 * queryVenuesProductInfo shows a waiting dialog and logs the request. It then runs the ApiService
 * call on the IO scheduler and delivers results on the Android main thread, so every view callback
 * runs on the UI thread. A status of 1 hands the product bean to the view; any other status, or a
 * stream error, leads to an error notice. The waiting dialog is dismissed however the stream ends.
 */
package com.zenvara.tennis.view.learn;

import com.zenvara.tennis.http.StringUtils;
import com.zenvara.tennis.http.api.ApiService;
import com.zenvara.tennis.http.entity.VenuesProductInfoResultEntity;
import com.zenvara.tennis.util.tool.LogUtils;

import javax.inject.Inject;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class LearnOrderPreparePresenter implements LearnOrderPrepareContract.Presenter {

    private LearnOrderPrepareContract.View view;
    private ApiService apiService;

    @Inject
    public LearnOrderPreparePresenter(LearnOrderPrepareContract.View view, ApiService apiService) {
        this.view = view;
        this.apiService = apiService;
    }

    @Override
    public void queryVenuesProductInfo(String id, int playType) {

        // The dialog is shown before the call is built, and again when the stream is subscribed;
        // both calls happen before any result arrives.
        view.showWaitingDialog();
        LogUtils.printInterface(getClass().getName(), "product-venues!view"+"?id="+id+"&playType="+playType);
        apiService.queryVenuesProductInfo(id,playType)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(new Action0() {
                    @Override
                    public void call() {
                        view.showWaitingDialog();
                    }
                })
                .doOnError(new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        // Only errors whose message StringUtils classifies as network errors
                        // produce the generic notice; other errors just close the dialog.
                        if (StringUtils.isErrorNetWork(throwable.getMessage())) {
                            view.showErrorNotify();
                        }
                        view.dismissWaitingDialog();
                    }
                })
                .doOnTerminate(new Action0() {
                    @Override
                    public void call() {
                        view.dismissWaitingDialog();
                    }
                })
                .subscribe(new Action1<VenuesProductInfoResultEntity>() {
                    @Override
                    public void call(VenuesProductInfoResultEntity response) {
                        // Only status 1 counts as success; any other status shows the server's msg
                        // text to the user.
                        if (response.getStatus() == 1) {
                            view.queryVenuesProductInfoSuccess(response.getProductvenuesvo());
                        }else{
                            view.showErrorNotify(response.getMsg());
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        // Errors are already reported to the view in doOnError.
                    }
                });
    }
}
