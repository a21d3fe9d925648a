/*
 * Pairs the withdrawal screen's presenter and view: submint sends a request with three strings,
 * and submintSuccess receives the resulting Result.
 */
package com.zenvara.tennis.view.wallet;

import com.zenvara.tennis.http.entity.Result;
import com.zenvara.tennis.view.common.presenter.BasePresenter;
import com.zenvara.tennis.view.common.presenter.BaseView;

public interface WalletWithdrawContract {

    interface Presenter extends BasePresenter {
        void submint(String toker, String username, String mobile);
    }

    interface View extends BaseView<Presenter> {
        void submintSuccess(Result result);
    }
}
