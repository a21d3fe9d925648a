/*
 * Pairs the withdrawal-account screen's presenter and view. The presenter's two requests are
 * answered through the view's callbacks. A query can end in queryThirdAccountSuccess or
 * nonThirdAccount, and an unbind can end in unbindSuccess.
 */
package com.zenvara.tennis.view.wallet;

import com.zenvara.tennis.http.entity.WithdrawAccountVo;
import com.zenvara.tennis.view.common.presenter.BasePresenter;
import com.zenvara.tennis.view.common.presenter.BaseView;

public interface WalletThirdAccountContract {

    interface Presenter extends BasePresenter {

        void queryThirdAccount(String accessToken);

        /**
         * Takes the session token, a password and the id of the account to release.
         */
        void unbind(String access_token,String access_pwd,String id);
    }

    interface View extends BaseView<Presenter> {

        void nonThirdAccount();

        void unbindSuccess();

        void queryThirdAccountSuccess(WithdrawAccountVo withdrawAccountVo);
    }
}
