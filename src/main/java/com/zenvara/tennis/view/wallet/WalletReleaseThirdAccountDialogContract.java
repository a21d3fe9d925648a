/*
 * Declares a view with no callbacks and a presenter that unbinds a third-party account for a
 * token.
 */
package com.zenvara.tennis.view.wallet;

import com.zenvara.tennis.view.common.presenter.BasePresenter;
import com.zenvara.tennis.view.common.presenter.BaseView;

public interface WalletReleaseThirdAccountDialogContract {

    /**
     * Empty, so the presenter has nothing to report back beyond what BaseView offers.
     */
    interface View extends BaseView<Presenter> {

    }


    interface Presenter extends BasePresenter {
        /**
         * 解绑第三方账号
         *
         * @param token
         * @param account
         */
        void releaseThirdAccount(String token, String account);

    }

}
