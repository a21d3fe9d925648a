/*
 * Presenter for username and password login that subscribes directly rather than through RxUtil.
 * The request runs on the io scheduler and the callbacks are observed on the Android main thread,
 * so the view methods are called on the UI thread. The waiting dialog opened in login is dismissed
 * in both onCompleted and onError.
 */
package com.zenvara.tennis.coach.pressenter;

import com.zenvara.tennis.app.NetWork;
import com.zenvara.tennis.coach.bean.LoginBean;
import com.zenvara.tennis.coach.interator.SinginPwInterator;
import com.zenvara.tennis.coach.util.BasMesage;
import com.zenvara.tennis.http.StringUtils;

import javax.inject.Inject;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class SinginPwPresenter implements SinginPwInterator.Presenter {
    private SinginPwInterator.View view;

    @Inject
    public SinginPwPresenter(SinginPwInterator.View view) {
        this.view = view;
    }

    @Override
    public void login(String username, String password) {
        view.showWaitingDialog();
        NetWork.getApi().loginPassword(username, password, "password", com.syvolio.man.utils.StringUtils.Companion.formatNull(BasMesage.Clientid), "android")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<LoginBean>() {
            @Override
            public void onCompleted() {
                view.dismissWaitingDialog();
            }

            @Override
            public void onError(Throwable e) {
                // Only an error whose message isErrorNetWork accepts shows the generic notice; any
                // other failure just closes the dialog.
                if (StringUtils.isErrorNetWork(e.getMessage())) {
                    view.showErrorNotify();
                }
                view.dismissWaitingDialog();
            }

            @Override
            public void onNext(LoginBean bean) {
                // A non-null bean with status "1" goes to loginResult, a null bean gets the
                // generic notice, and any other status shows the server's msg.
                if (bean != null && bean.getStatus().equals("1")) {
                    view.loginResult(bean);
                } else if (bean == null) {
                    view.showErrorNotify();
                } else {
                    view.showErrorNotify(bean.getMsg());
                }
            }
        });
    }

}
