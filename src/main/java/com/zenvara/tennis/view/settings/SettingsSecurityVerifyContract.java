/*
 * Pairs the security-verify screen's presenter, which loads the question, sends a code and submits
 * the check, with a view that gets one callback per outcome.
 */
package com.zenvara.tennis.view.settings;

import com.zenvara.tennis.http.entity.Usersafetyvo;
import com.zenvara.tennis.view.common.presenter.BasePresenter;
import com.zenvara.tennis.view.common.presenter.BaseView;

public interface SettingsSecurityVerifyContract {

    interface View extends BaseView<Presenter> {
        void queryUserSecurityQuestionSuccess(Usersafetyvo usersafetyvo);

        /**
         * Carries no message, unlike the success call, which receives the question payload.
         */
        void queryUserSecurityQuestionFaild();

        void sendVerityCodeSuccess();
        void doVerifySuccess();
    }

    interface Presenter extends BasePresenter {
        void queryUserSecurityQuestion(String token);

        void sendVerifyCode(String phoneNumber);
        /**
         * The answer may be null; the activity passes null when the question panel is hidden.
         */
        void doVerify(String token, String verifyCode, String answer);
    }
}
