/*
 * Pairs the security-question dialog's presenter, which loads a user's question by token and
 * checks an answer, with a view told the question and then the check's success or failure message.
 */
package com.zenvara.tennis.view.settings;

import com.zenvara.tennis.http.entity.Usersafetyvo;
import com.zenvara.tennis.view.common.presenter.BasePresenter;
import com.zenvara.tennis.view.common.presenter.BaseView;

public interface SettingsSecurityVerifyDialogContract {

    interface View extends BaseView<Presenter> {
        void queryUserSecurityQuestionSuccess(Usersafetyvo usersafetyvo);

        void verifySecurityQuestionSuccess();

        void verifySecurityQuestionFailed(String msg);
    }

    interface Presenter extends BasePresenter {
        void queryUserSecurityQuestion(String token);

        void doVerifySecurityQuestion(String token, String answer);
    }
}
