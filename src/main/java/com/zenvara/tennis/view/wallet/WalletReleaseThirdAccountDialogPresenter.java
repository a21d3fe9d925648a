/*
 * Sends an unbind request for a third-party account and ignores the response body.
 */
package com.zenvara.tennis.view.wallet;

import com.zenvara.tennis.coach.bean.NormalBean;
import com.zenvara.tennis.http.NetSilenceSubscriber;
import com.zenvara.tennis.http.api.ApiService;
import com.zenvara.tennis.util.tool.RxUtil;

import javax.inject.Inject;

public class WalletReleaseThirdAccountDialogPresenter implements WalletReleaseThirdAccountDialogContract.Presenter {
    @Inject
    ApiService apiService;

    WalletReleaseThirdAccountDialogContract.View mView;

    @Inject
    public WalletReleaseThirdAccountDialogPresenter(WalletReleaseThirdAccountDialogContract.View mView) {
        this.mView = mView;
    }


    @Override
    public void releaseThirdAccount(String token, String account) {
        // The third request argument is the literal empty string in this call; failures go to
        // NetSilenceSubscriber's own handling.
        RxUtil.subscriber(apiService.releaseThirdAccount(token, account, ""), new NetSilenceSubscriber<NormalBean>(mView) {

            // Nothing reaches the view on success, so callers get no confirmation through this
            // presenter.
            @Override
            public void onNext(NormalBean bean) {

            }
        });
    }
}
