/*
 * Submits a withdrawal save request through the API returned by NetWork.getApi() rather than an
 * injected field, so the presenter needs only its view. A waiting dialog is shown first. It is
 * dismissed after the base NetSilenceSubscriber handles completion or error. Every Result reaching
 * onNext goes to submintSuccess without a status check, leaving that to the view.
 */
package com.zenvara.tennis.view.wallet;

import com.zenvara.tennis.app.NetWork;
import com.zenvara.tennis.http.NetSilenceSubscriber;
import com.zenvara.tennis.http.entity.Result;
import com.zenvara.tennis.util.tool.RxUtil;

import javax.inject.Inject;

public class WalletWithdrawPresenter implements WalletWithdrawContract.Presenter {


    WalletWithdrawContract.View mView;

    @Inject
    public WalletWithdrawPresenter(WalletWithdrawContract.View view) {
        this.mView = view;
    }


    @Override
    public void submint(String toker, String username, String mobile) {
        mView.showWaitingDialog();
        RxUtil.subscriber(NetWork.getApi()
                        .winthdrawSave(toker,
                                username,
                                mobile)
                , new NetSilenceSubscriber<Result>(mView) {
                    @Override
                    public void onNext(Result result) {
                        mView.submintSuccess(result);
                    }

                    @Override
                    public void onCompleted() {
                        // super runs first so the base subscriber's completion handling happens
                        // before the dialog is dismissed.
                        super.onCompleted();
                        mView.dismissWaitingDialog();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The error is passed to the base subscriber before the dialog is
                        // dismissed, the same order as onCompleted.
                        super.onError(e);
                        mView.dismissWaitingDialog();
                    }
                });
    }
}
