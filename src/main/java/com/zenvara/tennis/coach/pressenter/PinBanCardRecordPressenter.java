/*
 * Presenter for a list of splicing-order records. It loads one page of records by product type and
 * offset, and it cancels or deletes a single order by id, reporting each outcome to the view it
 * was built with. Every request goes through NetWork.getApi(), is subscribed on the IO scheduler
 * and is observed on the Android main thread, so all view callbacks run on the UI thread. The
 * waiting dialog is dismissed from both onCompleted and onError, because an RxJava stream ends
 * with exactly one of them.
 */
package com.zenvara.tennis.coach.pressenter;

import com.zenvara.tennis.app.NetWork;
import com.zenvara.tennis.coach.bean.NormalBean;
import com.zenvara.tennis.coach.bean.SplicingOrderSearchBean;
import com.zenvara.tennis.coach.interator.PinBanCardRecordInterator;
import com.zenvara.tennis.util.tool.LogUtils;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class PinBanCardRecordPressenter implements PinBanCardRecordInterator.Pressenter {
    /**
     * The only state: set once in the constructor and read by every callback of every request.
     */
    PinBanCardRecordInterator.View view;

    public PinBanCardRecordPressenter(PinBanCardRecordInterator.View view) {
        this.view = view;
    }

    /**
     * Fetches one page of records starting at offset begin. No waiting dialog is opened here, yet
     * both terminal callbacks dismiss one.
     */
    @Override
    public void getCardRecord(String accessToken, String productType, int begin) {
        LogUtils.printInterface(this.getClass().getName(), "splicing-order!search?accessToken=" + accessToken
                + "&query.productType=" + productType + "&query.begin=" + begin);
        NetWork.getApi().getSplicingOrderRerord(accessToken, productType, begin)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<SplicingOrderSearchBean>() {
                    @Override
                    public void onCompleted() {
                        view.dismissWaitingDialog();
                    }

                    @Override
                    public void onError(Throwable e) {
                        view.dismissWaitingDialog();
                        view.onError();
                    }

                    @Override
                    public void onNext(SplicingOrderSearchBean normalBean) {
                        // The whole bean reaches the view without a status check, so reading an
                        // error status is left to getCardRecordSuccess.
                        view.getCardRecordSuccess(normalBean);
                    }
                });
    }

    /**
     * Cancels one order by id. The dialog is shown before subscribing so that it covers the whole
     * request; onNext picks the outcome and onCompleted or onError closes the dialog.
     */
    @Override
    public void cancle(String accessToken, String id) {
        view.showWaitingDialog();
        NetWork.getApi().cancleSplicingOrderRerord(accessToken, id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<NormalBean>() {
                    @Override
                    public void onCompleted() {
                        view.dismissWaitingDialog();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A failed cancel closes the dialog and shows the generic notice.
                        view.dismissWaitingDialog();
                        view.showErrorNotify();
                    }

                    @Override
                    public void onNext(NormalBean normalBean) {
                        // Only a numeric status of 1 counts as success; for example, a status of 0
                        // routes getMsg() to the message overload and cancleSuccess is not called.
                        if (normalBean.getStatus() == 1) {
                            view.cancleSuccess();
                        } else {
                            view.showErrorNotify(normalBean.getMsg());
                        }
                    }
                });
    }

    /**
     * Follows the same flow as cancle, but also logs the request line first, and on error logs the
     * exception message before notifying.
     */
    @Override
    public void delete(String accessToken, String id) {
        view.showWaitingDialog();
        LogUtils.printInterface(this.getClass().getName(), "splicing-order!delete?accessToken=" + accessToken + "&id=" + id);
        NetWork.getApi().deleteSplicingOrderRerord(accessToken, id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<NormalBean>() {
                    @Override
                    public void onCompleted() {
                        view.dismissWaitingDialog();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Inside the anonymous Subscriber, getClass() names the anonymous class,
                        // not the presenter, so this tag differs from the one on the request log.
                        LogUtils.e(this.getClass().getName(), e.getMessage());
                        view.dismissWaitingDialog();
                        view.showErrorNotify();
                    }

                    @Override
                    public void onNext(NormalBean normalBean) {
                        if (normalBean.getStatus() == 1) {
                            view.deleteSuccess();
                        } else {
                            view.showErrorNotify(normalBean.getMsg());
                        }
                    }
                });
    }
}
