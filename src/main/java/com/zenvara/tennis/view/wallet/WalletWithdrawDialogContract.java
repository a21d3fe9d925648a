/*
 * Pairs the withdrawal dialog's presenter and view: withdraw sends a request with three strings,
 * and the view gets withdrawSuccess or withdrawFailed with a message.
 */
package com.zenvara.tennis.view.wallet;

import com.zenvara.tennis.view.common.presenter.BasePresenter;
import com.zenvara.tennis.view.common.presenter.BaseView;

public interface WalletWithdrawDialogContract {

    interface Presenter extends BasePresenter {
        void withdraw(String token, String name, String name1);
    }

    interface View extends BaseView<Presenter> {
        void withdrawSuccess(String msg);

        void withdrawFailed(String msg);
    }
}
