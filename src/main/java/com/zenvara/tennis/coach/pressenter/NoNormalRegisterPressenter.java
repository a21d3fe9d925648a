/*
 * Registers a user with an invite code, a parent name and a gender value, sending the device
 * client id from BasMesage with them. The request runs on the RxJava io scheduler and reports on
 * the main thread to the constructor's view. The waiting dialog stays open from the call until
 * onCompleted or onError. A response with string status "1" goes to registerSuccess, and any other
 * status goes to registerFaild with the whole bean.
 */
package com.zenvara.tennis.coach.pressenter;

import com.zenvara.tennis.app.NetWork;
import com.zenvara.tennis.coach.bean.LoginBean;
import com.zenvara.tennis.coach.interator.NormalRegisterInterator;
import com.zenvara.tennis.coach.util.BasMesage;
import com.zenvara.tennis.http.StringUtils;
import com.zenvara.tennis.util.tool.LogUtils;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class NoNormalRegisterPressenter implements NormalRegisterInterator.Pressenter {
    NormalRegisterInterator.View view;

    public NoNormalRegisterPressenter(NormalRegisterInterator.View view)
    {
        this.view=view;
    }

    @Override
    public void register( String invitecode, String parentName, String male) {
        // The log line carries username, code, gender and client id in plain text; this request
        // sends no token.
        LogUtils.printInterface(NoNormalRegisterPressenter.this.getClass().getName(), "invite-code!save?user.username=" + parentName + "&code=" + invitecode + "&user.male=" + male + "&user.clientId=" + BasMesage.Clientid);
        view.showWaitingDialog();
        // The API takes parentName before invitecode, unlike this method's own order, and the
        // client id passes through formatNull first.
        NetWork.getApi().inviteCodeRegister(parentName, invitecode ,  male, com.syvolio.man.utils.StringUtils.Companion.formatNull(BasMesage.Clientid))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<LoginBean>() {
                    @Override
                    public void onCompleted() {
                        view.dismissWaitingDialog();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Only errors that StringUtils.isErrorNetWork recognises by message get a
                        // notification; the dialog is closed in every case.
                        if (StringUtils.isErrorNetWork(e.getMessage()))
                            view.showErrorNotify();
                        view.dismissWaitingDialog();
                    }

                    @Override
                    public void onNext(LoginBean bean) {
                        // Unlike the other presenters, failure hands the view the full bean rather
                        // than only its message.
                        if (bean.getStatus().equals("1")) {
                            view.registerSuccess(bean);
                        } else {
                            view.registerFaild(bean);
                        }
                    }
                });
    }

}
