/*
 * Sends an order cancellation request and reports the outcome to the view. cancel shows a waiting
 * dialog, runs the ApiService call on the io scheduler and delivers results on the Android main
 * thread, so every view call below happens on the UI thread. The response string is checked by
 * NetModule.getReqApiErr: null means success and triggers cancelSuccess, anything else is shown as
 * an error message.
 */
package com.zenvara.tennis.view.me;

import com.zenvara.tennis.di.modules.NetModule;
import com.zenvara.tennis.http.StringUtils;
import com.zenvara.tennis.http.api.ApiService;

import javax.inject.Inject;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class MyBookingCancelPresenter implements MyBookingCancelContract.Presenter {
    private MyBookingCancelContract.View view;
    private ApiService apiService;

    @Inject
    public MyBookingCancelPresenter(MyBookingCancelContract.View view,
                                    ApiService apiService) {
        this.view = view;
        this.apiService = apiService;
    }

    @Override
    public void cancel(String token, String orderId) {
        // Shown before subscribing; it is dismissed in onCompleted or in onError, since RxJava 1
        // calls only one of the two for a stream.
        view.showWaitingDialog();
        apiService.cancelOrder(token, orderId)
                .subscribeOn(Schedulers.io())//请求在新的线程中执行
                .observeOn(AndroidSchedulers.mainThread())//请求完成后在主线程更新UI
                .subscribe(new Subscriber<String>() {
                               @Override
                               public void onCompleted() {
                                   view.dismissWaitingDialog();
                               }

                               @Override
                               public void onError(Throwable e) {
                                   // Network failures show the network notice. Any other error
                                   // shows its own message.
                                   if (StringUtils.isErrorNetWork(e.getMessage()))
                                       view.showErrorNotify();
                                   else
                                       view.showErrorNotify(e.getMessage());
                                   view.dismissWaitingDialog();
                               }

                               @Override
                               public void onNext(String shopMemberEntity) {
                                   // A null result means the server reported no error; otherwise
                                   // the returned text is shown and the waiting dialog stays up
                                   // until the stream completes.
                                   String errInfo = NetModule.getReqApiErr(shopMemberEntity);
                                   if (errInfo == null) {
                                       view.cancelSuccess();

                                   } else {
                                       view.showErrorNotify(errInfo);
                                   }
                               }
                           }

                );
    }
}
