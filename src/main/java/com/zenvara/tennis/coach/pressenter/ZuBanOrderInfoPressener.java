/*
 * Fetches, cancels and deletes a ZuBan order record for a view, keyed by access token and record
 * id. Unlike the other presenters, it subscribes directly with a plain rx Subscriber, running each
 * request on the io scheduler and delivering callbacks on the Android main thread, so all of its
 * handling is written here. Every method closes the waiting dialog in both onCompleted and
 * onError. onError shows the no-argument error notice, while a non-success status in onNext shows
 * the server's msg. cancle and del open the dialog before subscribing; getInfo does not open it in
 * this class.
 */
package com.zenvara.tennis.coach.pressenter;

import com.zenvara.tennis.app.NetWork;
import com.zenvara.tennis.coach.bean.NormalBean;
import com.zenvara.tennis.coach.interator.ZuBanOrderInfoInterator;
import com.zenvara.tennis.util.tool.LogUtils;
import com.syvolio.man.bean.ZuBanInfoBean;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ZuBanOrderInfoPressener implements ZuBanOrderInfoInterator.Pressener {

    ZuBanOrderInfoInterator.View view;

    public ZuBanOrderInfoPressener(ZuBanOrderInfoInterator.View view) {
        this.view = view;
    }



    @Override
    public void getInfo(String accessToken, String recordId) {
        LogUtils.printInterface(getClass().getName(), "invite-order!view?accessToken=***&id=" + recordId);
        // subscribeOn(Schedulers.io()) keeps the request off the calling thread, and
        // observeOn(mainThread) makes every callback below run on the main thread where the view
        // is touched.
        NetWork.getApi().getZuBanOrderInfo(accessToken, recordId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ZuBanInfoBean>() {
                    @Override
                    public void onCompleted() {
                        // The dialog closes on completion as well as on error, so it closes after
                        // both a successful and a refused response.
                        view.dismissWaitingDialog();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Any error from the stream gets the generic notice, with no message
                        // passed on.
                        view.dismissWaitingDialog();
                        view.showErrorNotify();
                    }

                    @Override
                    public void onNext(ZuBanInfoBean zubanBean) {
                        // This bean's status is a String compared with "1", whereas cancle and del
                        // compare an int status with 1.
                        if (zubanBean.getStatus().equals("1")) {
                            view.getInfoSuccess(zubanBean);
                        }else {
                            view.showErrorNotify(zubanBean.getMsg());
                        }
                    }
                });
    }

    @Override
    public void cancle(String accessToken, String recordId) {
        LogUtils.printInterface(getClass().getName(), "invite-order!cancel?accessToken=***&id=" + recordId);
        // The dialog opened here is closed by onCompleted or onError, whichever ends the stream.
        view.showWaitingDialog();
        NetWork.getApi().cancleZuBanRecord(accessToken, recordId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<NormalBean>() {
                    @Override
                    public void onCompleted() {
                        view.dismissWaitingDialog();
                    }

                    @Override
                    public void onError(Throwable e) {
                        view.dismissWaitingDialog();
                        view.showErrorNotify();
                    }

                    @Override
                    public void onNext(NormalBean normalBean) {
                        // Only status 1 counts as cancelled; other statuses show the returned msg,
                        // and the dialog still closes in onCompleted.
                        if (normalBean.getStatus() == 1) {
                            view.cancleSuccess();
                        } else {
                            view.showErrorNotify(normalBean.getMsg());
                        }

                    }
                });
    }

    @Override
    public void del(String accessToken, String recordId) {
        LogUtils.printInterface(getClass().getName(), "invite-order!delete?accessToken=***&id=" + recordId);
        // Opened before the request for the same reason as in cancle; closed in onCompleted or
        // onError.
        view.showWaitingDialog();
        NetWork.getApi().delZuBanRecord(accessToken, recordId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<NormalBean>() {
                    @Override
                    public void onCompleted() {
                        view.dismissWaitingDialog();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Only del logs the error message before closing the dialog.
                        LogUtils.e(getClass().getName(),e.getMessage());
                        view.dismissWaitingDialog();
                        view.showErrorNotify();
                    }

                    @Override
                    public void onNext(NormalBean normalBean) {

                        // Status 1 calls delSuccess; any other value shows the server's msg
                        // instead.
                        if (normalBean.getStatus() == 1) {
                            view.delSuccess();
                        } else {
                            view.showErrorNotify(normalBean.getMsg());
                        }
                    }
                });
    }
}
