/*
 * Runs the network calls for the withdrawal-account screen and reports the results to its view.
 * Both calls show a waiting dialog and subscribe through RxUtil with a NetSilenceSubscriber bound
 * to the view. They close the dialog in both onCompleted and onError. Query replies are routed by
 * status code, and unbind replies by status and server message.
 */
package com.zenvara.tennis.view.wallet;

import com.zenvara.tennis.coach.bean.NormalBean;
import com.zenvara.tennis.http.NetSilenceSubscriber;
import com.zenvara.tennis.http.StringUtils;
import com.zenvara.tennis.http.api.ApiService;
import com.zenvara.tennis.http.entity.WalletWithdrawAccountResult;
import com.zenvara.tennis.util.tool.LogUtils;
import com.zenvara.tennis.util.tool.RxUtil;

import javax.inject.Inject;

public class WalletThirdAccountPresenter implements WalletThirdAccountContract.Presenter {

    WalletThirdAccountContract.View mView;

    /**
     * Field-injected after construction by the members injector. It is therefore still null inside
     * the constructor and usable only once the factory has finished.
     */
    @Inject
    ApiService apiService;

    @Inject
    public WalletThirdAccountPresenter(WalletThirdAccountContract.View mView) {
        this.mView = mView;
    }

    @Override
    public void queryThirdAccount(String access_token) {
        mView.showWaitingDialog();
        LogUtils.printInterface(getClass().getName(), "withdraw-account!view");
        RxUtil.subscriber(apiService.queryWalletThirdAccount(access_token),
                new NetSilenceSubscriber<WalletWithdrawAccountResult>(mView){
                    @Override
                    public void onNext(WalletWithdrawAccountResult walletWithdrawAccountResult) {
                        // Status 1 delivers the account and status -5 shows the empty panel. Any
                        // other status leaves both panels as they were, though the waiting dialog
                        // still closes in onCompleted.
                        if (walletWithdrawAccountResult.getStatus()==1){
                            mView.queryThirdAccountSuccess(walletWithdrawAccountResult.getWithdrawaccountvo());
                        }else if (walletWithdrawAccountResult.getStatus()==-5){
                            mView.nonThirdAccount();
                        }
                    }

                    @Override
                    public void onCompleted() {
                        super.onCompleted();
                        mView.dismissWaitingDialog();
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // Only errors whose message StringUtils reports as a network failure show
                        // the error notice. Any other error just closes the dialog.
                        if (StringUtils.isErrorNetWork(e.getMessage())){
                            mView.showErrorNotify();
                        }
                        mView.dismissWaitingDialog();
                    }
                });
    }

    @Override
    public void unbind(String access_token, String access_pwd, String id) {
        mView.showWaitingDialog();
        RxUtil.subscriber(apiService.releaseThirdAccount(access_token,access_pwd,id),
                new NetSilenceSubscriber<NormalBean>(mView) {
            @Override
            public void onNext(NormalBean normalBean) {
                // A null reply gets the generic error notice and skips the status check.
                if (normalBean==null){
                    mView.showErrorNotify();
                    return;
                }
                if (normalBean.getStatus()==1){
                    mView.unbindSuccess();
                }else{
                    // Any status other than 1 shows the server's own message.
                    mView.showErrorNotify(normalBean.getMsg());
                }
            }

            @Override
            public void onCompleted() {
                super.onCompleted();
                mView.dismissWaitingDialog();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                if (StringUtils.isErrorNetWork(e.getMessage())){
                    mView.showErrorNotify();
                }
                mView.dismissWaitingDialog();
            }
        });
    }
}
