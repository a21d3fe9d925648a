/*
 * Presenter for the detail screen of a splicing class. It queries the class by id and can cancel
 * it. Both calls open the waiting dialog, run the request on the IO scheduler and deliver
 * callbacks on the main thread. On a stream error the generic notice appears only when
 * StringUtils.isErrorNetWork accepts the exception message, and the dialog is dismissed in either
 * case. A response is split by its status into a success callback, a failure callback or the
 * server's message.
 */
package com.zenvara.tennis.coach.pressenter;

import com.zenvara.tennis.app.NetWork;
import com.zenvara.tennis.coach.bean.NormalBean;
import com.zenvara.tennis.coach.bean.SplicingViewBean;
import com.zenvara.tennis.coach.interator.PinBanDetailsInterator;
import com.zenvara.tennis.http.StringUtils;
import com.zenvara.tennis.util.tool.LogUtils;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class PinBanDetailsPressenter implements PinBanDetailsInterator.Presenter {
    PinBanDetailsInterator.View view;

    public PinBanDetailsPressenter(PinBanDetailsInterator.View view) {
        this.view = view;
    }

    /**
     * Loads the class details by id, showing the waiting dialog for the length of the request.
     */
    @Override
    public void queryInfo(String accessToken, String id) {
        LogUtils.printInterface(getClass().getName(), "splicing!view?accessToken=" + accessToken + "&id=" + id);
        view.showWaitingDialog();
        NetWork.getApi().splicingView(accessToken,id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<SplicingViewBean>() {
                    @Override
                    public void onCompleted() {
                        view.dismissWaitingDialog();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Errors that isErrorNetWork rejects only close the dialog, so the screen
                        // shows no message for them.
                        if (StringUtils.isErrorNetWork(e.getMessage())) {
                            view.showErrorNotify();
                        }
                        view.dismissWaitingDialog();
                    }

                    @Override
                    public void onNext(SplicingViewBean splicingViewBean) {
                        if (splicingViewBean != null) {
                            // Status is a string here. "1" passes the bean to querySuccess; any
                            // other value calls queryFaild with no message, whereas cancle
                            // forwards getMsg() instead.
                            if (splicingViewBean.getStatus().equals("1")) {
                                view.querySuccess(splicingViewBean);
                            }else {
                                view.queryFaild();
                            }
                        }else {
                            // A null bean gets the same generic notice as a network failure.
                            view.showErrorNotify();
                        }
                    }
                });
    }

    /**
     * Cancels the class by id. Status 1 calls cancleSuccess, and any other status shows the server
     * message.
     */
    @Override
    public void cancle(String accessToken,String id) {
        LogUtils.printInterface(getClass().getName(), "splicing!cancel?accessToken=" + accessToken + "&id=" + id);
        view.showWaitingDialog();
        NetWork.getApi().splicingcancel(accessToken,id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<NormalBean>() {
                    @Override
                    public void onCompleted() {
                        view.dismissWaitingDialog();
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (StringUtils.isErrorNetWork(e.getMessage())) {
                            view.showErrorNotify();
                        }
                        view.dismissWaitingDialog();
                    }

                    @Override
                    public void onNext(NormalBean normalBean) {
                        if (normalBean != null){
                            if (normalBean.getStatus()==1) {
                                view.cancleSuccess();
                            } else {
                                view.showErrorNotify(normalBean.getMsg());
                            }
                        }else {
                            view.showErrorNotify();
                        }
                    }
                });
    }
}
