/*
 * Presenter for the detail screen of a single splicing order. It fetches the order by id, cancels
 * it and deletes it. Each request goes through NetWork.getApi() on the IO scheduler with callbacks
 * on the main thread, and every terminal callback closes the waiting dialog. A numeric status of 1
 * selects the view's success callback, any other status forwards the server message, and a stream
 * error shows the generic notice. Cancel and delete call the same API methods as the card record
 * list presenter.
 */
package com.zenvara.tennis.coach.pressenter;

import com.zenvara.tennis.app.NetWork;
import com.zenvara.tennis.coach.bean.NormalBean;
import com.zenvara.tennis.coach.bean.PinBanOrderInfoBean;
import com.zenvara.tennis.coach.interator.PinBanOrderInfoInterator;
import com.zenvara.tennis.util.tool.LogUtils;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class PinBanOrderInfoPressener implements PinBanOrderInfoInterator.Pressener {

    PinBanOrderInfoInterator.View view;

    public PinBanOrderInfoPressener(PinBanOrderInfoInterator.View view) {
        this.view = view;
    }

    /**
     * Loads the order by id without opening the waiting dialog, yet the dialog is still dismissed
     * when the stream ends.
     */
    @Override
    public void getInfo(String accessToken, String id) {
        LogUtils.printInterface(getClass().getName(), "splicing-order!view?accessToken=" + accessToken + "&id=" + id);
        NetWork.getApi().getSplicingOrderInfo(accessToken, id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<PinBanOrderInfoBean>() {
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
                    public void onNext(PinBanOrderInfoBean normalBean) {
                        // The bean reaches getInfoSuccess only for status 1; for example, status 2
                        // passes getMsg() to the message overload and getInfoSuccess is not
                        // called.
                        if (normalBean.getStatus() == 1) {
                            view.getInfoSuccess(normalBean);
                        } else {
                            view.showErrorNotify(normalBean.getMsg());
                        }
                    }
                });
    }

    /**
     * Cancels the order. The dialog is shown after logging and before subscribing, so it stays
     * visible for the entire request.
     */
    @Override
    public void cancle(String accessToken, String id) {
        LogUtils.printInterface(this.getClass().getName(), "splicing-order!cancel?accessToken=" + accessToken + "&id=" + id);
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
                        view.dismissWaitingDialog();
                        view.showErrorNotify();
                    }

                    @Override
                    public void onNext(NormalBean normalBean) {
                        if (normalBean.getStatus() == 1) {
                            view.cancleSuccess();
                        } else {
                            view.showErrorNotify(normalBean.getMsg());
                        }
                    }
                });
    }

    /**
     * Deletes the order by id, with the same flow as cancle and delSuccess as the success
     * callback.
     */
    @Override
    public void del(String accessToken, String id) {
        LogUtils.printInterface(this.getClass().getName(), "splicing-order!delete?accessToken=" + accessToken + "&id=" + id);
        view.showWaitingDialog();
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
                        // getClass() here returns the anonymous Subscriber's class, so this log
                        // tag differs from the one on the request line.
                        LogUtils.e(this.getClass().getName(), e.getMessage());
                        view.dismissWaitingDialog();
                        view.showErrorNotify();
                    }

                    @Override
                    public void onNext(NormalBean normalBean) {
                        if (normalBean.getStatus() == 1) {
                            view.delSuccess();
                        } else {
                            view.showErrorNotify(normalBean.getMsg());
                        }
                    }
                });
    }
}
