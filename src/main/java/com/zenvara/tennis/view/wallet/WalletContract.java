/*
 * Pairs the wallet screen with its presenter: the presenter takes a token in queryWalletInfo, and
 * the view receives the fetched WalletResult.
 */
package com.zenvara.tennis.view.wallet;

import com.zenvara.tennis.http.entity.WalletResult;
import com.zenvara.tennis.view.common.presenter.BasePresenter;
import com.zenvara.tennis.view.common.presenter.BaseView;

public interface WalletContract {


    interface View extends BaseView<Presenter> {

        /**
         * WalletPresenter calls this only for responses whose status is 1.
         */
        void queryWalletInfoSuccess(WalletResult walletResult);
    }


    interface Presenter extends BasePresenter {

        void queryWalletInfo(String token);
    }
}
