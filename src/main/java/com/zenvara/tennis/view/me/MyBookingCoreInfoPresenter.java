/*
 * Drives the booking detail screen through three server calls: load an order, cancel it, and
 * confirm it. Each call shows the view's waiting dialog, runs one ApiService request on the IO
 * scheduler, and handles the reply on the Android main thread. The view and the service are passed
 * in at construction and shared by every call. A good reply goes to a dedicated view callback, a
 * server refusal goes to showErrorNotify with its message, and a recognized network failure goes
 * to the no-argument showErrorNotify.
 */
package com.zenvara.tennis.view.me;

import com.zenvara.tennis.di.modules.NetModule;
import com.zenvara.tennis.http.StringUtils;
import com.zenvara.tennis.http.api.ApiService;
import com.zenvara.tennis.http.entity.Result;
import com.zenvara.tennis.http.entity.SkuOrderInfoResult;
import com.zenvara.tennis.util.tool.LogUtils;
import com.google.gson.Gson;

import javax.inject.Inject;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class MyBookingCoreInfoPresenter implements MyBookingCoreContract.Presenter{

    private MyBookingCoreContract.View view;
    private ApiService apiService;

    @Inject
    public MyBookingCoreInfoPresenter(MyBookingCoreContract.View view, ApiService apiService) {
        this.view = view;
        this.apiService = apiService;
    }

    /**
     * Loads one order by id. The raw JSON reply is first screened by NetModule.getReqApiErr, and
     * only a null tip counts as success. After that the reply is parsed with Gson into
     * SkuOrderInfoResult, and only its skuorder part reaches queryInfoSuccess.
     */
    @Override
    public void queryInfo(final String id, String accessToken){
        view.showWaitingDialog();
        // Logs the request path with the access token masked as stars, so only the id is written
        // out.
        LogUtils.printInterface(getClass().getName(),
                "sku-order!view?accessToken=***&id="+id);
        apiService.bookingOrderInfo(accessToken,id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<String>() {
                               @Override
                               public void onCompleted() {
                                   // The dialog is closed on completion rather than in onNext, so
                                   // it stays up until the view has been updated or shown the
                                   // error tip.
                                   view.dismissWaitingDialog();
                               }

                               @Override
                               public void onError(Throwable e) {
                                   // A notice is shown only when StringUtils recognizes the
                                   // message as a network failure. Any other error just closes the
                                   // dialog with no message.
                                   if (StringUtils.isErrorNetWork(e.getMessage()))
                                       view.showErrorNotify();
                                   view.dismissWaitingDialog();
                               }

                               @Override
                               public void onNext(String s) {
                                   // A non-null tip means the server reported an error, and the
                                   // tip is shown as is without parsing the body.
                                   String tip = NetModule.getReqApiErr(s);
                                   LogUtils.e(getClass().getName(),"queryInfo:"+s);
                                   if (tip==null) {
                                       // A new Gson is made for each reply. If parsing throws,
                                       // RxJava's wrapping of the subscriber sends the exception
                                       // to onError, which closes the dialog.
                                       SkuOrderInfoResult result = new Gson().fromJson(s,SkuOrderInfoResult.class);
                                       view.queryInfoSuccess(result.getSkuorder());
                                   } else
                                       view.showErrorNotify(tip);
                               }
                           }
                );
    }

    /**
     * Cancels the order. The reply already arrives as a Result, so no manual parsing is needed.
     * Status 1 calls cancleSuccess, and any other status shows the server's message.
     */
    @Override
    public void cancleOrder(String accessToken, String id) {
        view.showWaitingDialog();
        apiService.cancelTBOrder(accessToken, id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<Result>() {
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
                               public void onNext(Result result) {
                                   LogUtils.e(getClass().getName(),"jsonObject"+result.toString());

                                   if (result!=null&&result.getStatus()==1) {
                                       view.cancleSuccess();
                                   }else {
                                       view.showErrorNotify(result.getMsg());
                                   }
                               }
                           }
                );

    }

    /**
     * Confirms the order. When status is 1 the whole Result is handed to view.sureSuccess, not
     * just a flag. Any other status shows the server's message.
     */
    @Override
    public void sureSuccess(String accessToken, String id) {
        view.showWaitingDialog();
        apiService.skuOrderConfirm(accessToken,id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<Result>() {
                               @Override
                               public void onCompleted() {
                                   view.dismissWaitingDialog();
                               }

                               @Override
                               public void onError(Throwable e) {
                                   // The network check works as in queryInfo: only recognized
                                   // network errors show a notice before the dialog closes.
                                   if (StringUtils.isErrorNetWork(e.getMessage()))
                                       view.showErrorNotify();
                                   view.dismissWaitingDialog();
                               }



                               @Override

                               public void onNext(Result result) {
                                   if (result.getStatus()==1) {
                                       view.sureSuccess(result);
                                   }else {
                                       view.showErrorNotify(result.getMsg());
                                   }
                               }
                           }
                );
    }
}
