/*
 * Fetches wallet info for a token and passes it to the view only when the response status is 1.
 */
package com.zenvara.tennis.view.wallet;

import com.zenvara.tennis.http.NetSilenceSubscriber;
import com.zenvara.tennis.http.api.ApiService;
import com.zenvara.tennis.http.entity.WalletResult;
import com.zenvara.tennis.util.tool.RxUtil;

import javax.inject.Inject;

public class WalletPresenter implements WalletContract.Presenter {
    /**
     * Set by the members injector after construction, so it is still null inside the constructor.
     */
    @Inject
    ApiService apiService;
    WalletContract.View mView;

    @Inject
    public WalletPresenter(WalletContract.View mView) {
        this.mView = mView;
    }

    @Override
    public void queryWalletInfo(String token) {

        // Hands the request to RxUtil with a NetSilenceSubscriber bound to the view; errors are
        // left to that subscriber, since onError is not overridden.
        RxUtil.subscriber(apiService.getWalletInfo(token), new NetSilenceSubscriber<WalletResult>(mView) {
            @Override
            public void onNext(WalletResult result) {
                // Any other status is dropped without telling the view.
                if (result.getStatus() == 1) {
                    mView.queryWalletInfoSuccess(result);
                }
            }
        });
    }
}
