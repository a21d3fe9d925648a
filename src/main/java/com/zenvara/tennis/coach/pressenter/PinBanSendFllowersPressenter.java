/*
 * Presenter that sends a message for a product type and loads a list of users for a given id. Both
 * calls open the waiting dialog, run on the IO scheduler and report on the main thread, and both
 * close the dialog from onCompleted and onError. Sending checks the response for null and for a
 * status of 1, while the user query hands its response to the view unchecked.
 */
package com.zenvara.tennis.coach.pressenter;

import com.zenvara.tennis.app.NetWork;
import com.zenvara.tennis.coach.bean.NormalBean;
import com.zenvara.tennis.coach.bean.PinBanSendFllowersBean;
import com.zenvara.tennis.coach.interator.PinBanSendFllowersInterator;
import com.zenvara.tennis.util.tool.LogUtils;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class PinBanSendFllowersPressenter implements PinBanSendFllowersInterator.Presenter {

    PinBanSendFllowersInterator.View view;

    public PinBanSendFllowersPressenter(PinBanSendFllowersInterator.View view) {
        this.view = view;
    }

    /**
     * Sends content for productType. Status 1 calls sendSuccess; for example, status 0 shows that
     * response's getMsg(), and a null bean shows the generic notice.
     */
    @Override
    public void send(String accessToken, String productType, String content) {
        view.showWaitingDialog();
        NetWork.getApi().sendPinBanUsersFllowes(accessToken, productType, content)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<NormalBean>() {
                    @Override
                    public void onCompleted() {
                        view.dismissWaitingDialog();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Errors close the dialog and show the generic notice.
                        view.dismissWaitingDialog();
                        view.showErrorNotify();
                    }

                    @Override
                    public void onNext(NormalBean normalBean) {
                        if (normalBean != null) {
                            if (normalBean.getStatus() == 1) {
                                view.sendSuccess();
                            } else {
                                view.showErrorNotify(normalBean.getMsg());
                            }
                        } else {
                            view.showErrorNotify();
                        }
                    }
                });
    }

    /**
     * Loads the users for the given id; the log line names the course-record getUsers endpoint.
     */
    @Override
    public void queryValues(String accessToken, String id) {
        LogUtils.printInterface(getClass().getName(), "course-record!getUsers?accessToken=" + accessToken + "&id=" + id);
        view.showWaitingDialog();
        NetWork.getApi().getPinUsers(accessToken,id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<PinBanSendFllowersBean>() {
                    @Override
                    public void onCompleted() {
                        view.dismissWaitingDialog();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A failed load closes the dialog and shows the generic notice; queryValues is not called.
                        view.dismissWaitingDialog();
                        view.showErrorNotify();
                    }

                    @Override
                    public void onNext(PinBanSendFllowersBean pinBanSendFllowersBean) {
                        // The bean goes to the view whatever its status, so any status check is
                        // left to the view's queryValues.
                        view.queryValues(pinBanSendFllowersBean);
                    }
                });
    }
}
