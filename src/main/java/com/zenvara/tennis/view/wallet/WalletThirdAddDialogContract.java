/*
 * Declares the add-account dialog's presenter and view. addThirdAccount takes the token, account,
 * name and password. The view hears back through addThirdSuccess, or through addThirdFailed with a
 * message.
 */
package com.zenvara.tennis.view.wallet;

import com.zenvara.tennis.view.common.presenter.BasePresenter;
import com.zenvara.tennis.view.common.presenter.BaseView;

public interface WalletThirdAddDialogContract {

    interface Presenter extends BasePresenter {

        void addThirdAccount(String access_token,String account,String name,String access_pwd);
    }

    interface View extends BaseView<Presenter> {

        void addThirdFailed(String msg);

        void addThirdSuccess();
    }
}
