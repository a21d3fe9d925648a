/*
 * Backs the booking list screen. It loads one page of a user's bookings and deletes single orders,
 * each through one ApiService call on the IO scheduler, with results on the main thread. Replies
 * arrive as raw JSON strings and are screened by NetModule.getReqApiErr before use. The list load
 * keeps the waiting dialog open until completion, while delete closes it in onNext.
 */
package com.zenvara.tennis.view.me;

import com.zenvara.tennis.di.modules.NetModule;
import com.zenvara.tennis.http.StringUtils;
import com.zenvara.tennis.http.api.ApiService;
import com.zenvara.tennis.http.entity.MyBookingList;
import com.zenvara.tennis.util.tool.LogUtils;
import com.google.gson.Gson;

import javax.inject.Inject;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class MyBookingPresenter implements MyBookingContract.Presenter {

    private MyBookingContract.View view;
    private ApiService apiService;

    @Inject
    public MyBookingPresenter(MyBookingContract.View view, ApiService apiService) {
        this.view = view;
        this.apiService = apiService;
    }

    /**
     * Loads bookings for userId starting at begin. The parsed MyBookingList supplies both the
     * total and the sku order list, which go together to queryBookingListSuccess.
     */
    @Override
    public void queryBookingList(boolean isRefresh,String accessToken, String userId, String begin) {
        view.showWaitingDialog();
        LogUtils.printInterface(getClass().getName(),
                "sku-order!search?accessToken=***&query.userId="+userId+"&query.begin="+begin);

        apiService.myAppointmentList(accessToken,userId,begin)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<String>() {
                               @Override
                               public void onCompleted() {
                                   view.dismissWaitingDialog();
                               }

                               @Override
                               public void onError(Throwable e) {
                                   // A notice appears only for errors that StringUtils recognizes
                                   // as network failures. Either way the dialog is closed.
                                   if (StringUtils.isErrorNetWork(e.getMessage()))
                                   view.showErrorNotify();
                                   view.dismissWaitingDialog();
                               }

                               @Override
                               public void onNext(String s) {

                                   String tip = NetModule.getReqApiErr(s);
                                   // A null tip means the body is a valid list reply. Otherwise
                                   // the tip text is shown and nothing is parsed.
                                   if (tip==null) {
                                       MyBookingList mylist = new Gson().fromJson(s,MyBookingList.class);
                                       view.queryBookingListSuccess(mylist.getTotal(),mylist.getSkuOrderVos());
                                   } else
                                   view.showErrorNotify(tip);
                               }
                           }
                );
    }

    /**
     * Deletes one order. The reply is only screened and never parsed. Success calls deleteSuccess
     * with no details, and a server error shows its tip.
     */
    @Override
    public void delOrder(String accessToken, String id) {
        view.showWaitingDialog();

        apiService.deleteOrder(accessToken,id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<String>() {
                               // Left empty because onNext already closes the dialog on a reply,
                               // and onError closes it on failure.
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
                                   String tip = NetModule.getReqApiErr(s);
                                   if (tip==null) {
                                       view.deleteSuccess();
                                   } else
                                       view.showErrorNotify(tip);
                               }
                           }
                );
    }
}
