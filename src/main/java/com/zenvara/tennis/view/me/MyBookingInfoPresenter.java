/*
 * Loads and deletes a single booking for the info screen, each through one ApiService call on the
 * IO scheduler, with results on the main thread. The waiting dialog closes as soon as a reply
 * reaches onNext, so both onCompleted handlers do nothing. Server errors found by
 * NetModule.getReqApiErr appear as a tip when loading, but only as deleteFaild when deleting.
 */
package com.zenvara.tennis.view.me;

import com.zenvara.tennis.di.modules.NetModule;
import com.zenvara.tennis.http.StringUtils;
import com.zenvara.tennis.http.api.ApiService;
import com.zenvara.tennis.http.entity.SkuOrderInfoResult;
import com.zenvara.tennis.util.tool.LogUtils;
import com.google.gson.Gson;

import javax.inject.Inject;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class MyBookingInfoPresenter implements MyBookingInfoContract.Presenter {

    private MyBookingInfoContract.View view;
    private ApiService apiService;

    @Inject
    public MyBookingInfoPresenter(MyBookingInfoContract.View view, ApiService apiService) {
        this.view = view;
        this.apiService = apiService;
    }

    @Override
    public void queryInfo(String id,String accessToken) {
        view.showWaitingDialog();
        // Logs an empty path for this request, so neither the id nor the token appears in the log.
        LogUtils.printInterface(getClass().getName(),
                "");

        apiService.bookingOrderInfo(accessToken,id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<String>() {


                               @Override
                               public void onError(Throwable e) {
                                   // Only network failures that StringUtils recognizes show a
                                   // notice. Other errors just close the dialog.
                                   if (StringUtils.isErrorNetWork(e.getMessage()))
                                       view.showErrorNotify();
                                   view.dismissWaitingDialog();
                               }

                               @Override
                               public void onNext(String s) {
                                   // The dialog is closed before screening and parsing, so it is
                                   // gone by the time the view is updated or shows a tip.
                                   view.dismissWaitingDialog();

                                   String tip = NetModule.getReqApiErr(s);
                                   if (tip==null) {
                                       // If Gson throws here, RxJava's subscriber wrapping sends
                                       // the exception to onError, and the dialog is already
                                       // closed.
                                       SkuOrderInfoResult result = new Gson().fromJson(s,SkuOrderInfoResult.class);
                                       view.queryInfoSuccess(result.getSkuorder());
                                   } else
                                       view.showErrorNotify(tip);
                               }

                               // Nothing is needed here because onNext already closed the dialog,
                               // and onError closes it on failure.
                               @Override
                               public void onCompleted() {

                               }
                           }
                );

    }

    /**
     * Deletes the order. The reply body is only screened for an API error and never parsed. The
     * outcome goes to deleteSuccess or deleteFaild, with no message passed on.
     */
    @Override
    public void delete(String id,String accessToken) {
        view.showWaitingDialog();

        apiService.deleteOrder(accessToken,id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<String>() {



                               @Override
                               public void onError(Throwable e) {
                                   if (StringUtils.isErrorNetWork(e.getMessage()))
                                       view.showErrorNotify();
                                   view.dismissWaitingDialog();
                               }

                               @Override
                               public void onNext(String s) {
                                   view.dismissWaitingDialog();

                                   // A null tip means success. Any tip, whatever its text, becomes
                                   // deleteFaild.
                                   String tip = NetModule.getReqApiErr(s);
                                   if (tip==null) {
                                       view.deleteSuccess();
                                   } else
                                       view.deleteFaild();
                               }

                               @Override
                               public void onCompleted() {

                               }
                           }
                );

    }
}
