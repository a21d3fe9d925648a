/*
 * Presenter that loads and submits a comment for a splicing class, passing the request parameters
 * as a map straight to the API. Both requests run on the IO scheduler and report on the main
 * thread, and each ends by dismissing the waiting dialog from onCompleted or onError. A null
 * response falls back to the generic error notice; otherwise the response status chooses between
 * the success callback and showErrorNotify with the server message.
 */
package com.zenvara.tennis.coach.pressenter;

import com.zenvara.tennis.app.NetWork;
import com.zenvara.tennis.coach.bean.NormalBean;
import com.zenvara.tennis.coach.bean.PinBanCommentBean;
import com.zenvara.tennis.coach.interator.PinBanCommentInterator;
import com.zenvara.tennis.http.StringUtils;
import com.zenvara.tennis.util.tool.LogUtils;

import java.util.HashMap;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class PinBanCommentPressenter implements PinBanCommentInterator.Pressenter {

    PinBanCommentInterator.View view;

    public PinBanCommentPressenter(PinBanCommentInterator.View view) {
        this.view = view;
    }

    /**
     * Loads an existing comment. The map is turned into a query string by
     * StringUtils.splicinginterface only for the log, then sent unchanged; no waiting dialog is
     * opened here.
     */
    @Override
    public void getComment(HashMap<String, String> map) {
        LogUtils.printInterface(this.getClass().getName(), "appraise!view" + StringUtils.splicinginterface(map));
        NetWork.getApi().getPinBanComment(map).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<PinBanCommentBean>() {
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
                    public void onNext(PinBanCommentBean nearBean) {
                        if (nearBean == null) {
                            view.showErrorNotify();
                            return;
                        }
                        // This bean carries its status as a string, so it is compared with
                        // equals("1"); "0" or any other text goes to the message notice.
                        if (nearBean.getStatus().equals("1")) {
                            view.getCommentSuccess(nearBean);
                        } else {
                            view.showErrorNotify(nearBean.getMsg());
                        }
                    }
                });
    }

    /**
     * Submits the comment held in map, opening the waiting dialog first so that it spans the
     * request.
     */
    @Override
    public void setComment(HashMap<String, String> map) {
        LogUtils.printInterface(this.getClass().getName(), "appraise!view" + StringUtils.splicinginterface(map));
        view.showWaitingDialog();
        NetWork.getApi().setPinBanComment(map).subscribeOn(Schedulers.io())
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
                    public void onNext(NormalBean nearBean) {
                        if (nearBean == null) {
                            view.showErrorNotify();
                            return;
                        }
                        // Here the status is numeric, unlike getComment's string status; only 1
                        // leads to setCommentSuccess.
                        if (nearBean.getStatus() == 1) {
                            view.setCommentSuccess();
                        } else {
                            view.showErrorNotify(nearBean.getMsg());
                        }
                    }
                });
    }
}
