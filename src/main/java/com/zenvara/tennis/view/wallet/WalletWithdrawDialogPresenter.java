/*
 * Sends a withdrawal request through the injected ApiService, running it on the io scheduler and
 * delivering results on the Android main thread. A waiting dialog is shown before the call and
 * dismissed in onCompleted or onError. onNext maps a NormalBean with status 1 to withdrawSuccess.
 * Any other status gets withdrawFailed plus an error notice carrying the same message.
 */
package com.zenvara.tennis.view.wallet;

import com.zenvara.tennis.coach.bean.NormalBean;
import com.zenvara.tennis.http.StringUtils;
import com.zenvara.tennis.http.api.ApiService;
import com.zenvara.tennis.util.tool.LogUtils;

import javax.inject.Inject;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class WalletWithdrawDialogPresenter implements WalletWithdrawDialogContract.Presenter {

    @Inject
    ApiService apiService;

    WalletWithdrawDialogContract.View mView;

    @Inject
    public WalletWithdrawDialogPresenter(WalletWithdrawDialogContract.View view) {
        this.mView = view;
    }

    @Override
    public void withdraw(String accessToken, String name, String mobile) {
        // Shown before subscribing so the dialog covers the whole request.
        mView.showWaitingDialog();
        // Token and password appear in the logged path only as literal "***" text, with the third
        // argument appended after it.
        LogUtils.printInterface(getClass().getName(),"withdraw!save?accessToken=***&password=***&withdraw.price="+mobile);
        apiService.withdraw(accessToken, name, mobile)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<NormalBean>() {
            @Override
            public void onCompleted() {
                mView.dismissWaitingDialog();
            }

            @Override
            public void onError(Throwable throwable) {
                // Errors that StringUtils.isErrorNetWork recognizes show a notice; other
                // errors end in withdrawFailed, like a refused withdrawal.
                if (StringUtils.isErrorNetWork(throwable.getMessage())){
                    mView.showErrorNotify();
                } else {
                    mView.withdrawFailed(throwable.getMessage());
                }
                mView.dismissWaitingDialog();
            }

            @Override
            public void onNext(NormalBean loginBean) {
                // A null bean only shows the generic error notice; onNext never dismisses the
                // waiting dialog, which is left to onCompleted.
                if (loginBean != null) {
                    if (loginBean.getStatus() == 1) {
                        mView.withdrawSuccess(loginBean.getMsg());
                    } else {
                        mView.withdrawFailed(loginBean.getMsg());
                        mView.showErrorNotify(loginBean.getMsg());
                    }
                } else {
                    mView.showErrorNotify();
                }
            }
        });
    }
}
