/*
 * Pairs the set-password screen with its presenter: the presenter submits a password with a token,
 * and the view is told when the submission succeeded.
 */
package com.zenvara.tennis.view.settings;

import com.zenvara.tennis.view.common.presenter.BasePresenter;
import com.zenvara.tennis.view.common.presenter.BaseView;

public interface SettingsSetPwdContract {

    interface View extends BaseView<Presenter> {
        void submitPwdSuccess();
    }

    interface Presenter extends BasePresenter{
        void doSubmitPwd(String token, String pwd);
    }
}
