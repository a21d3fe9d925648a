/*
 * Declares password change by mobile number. It covers a security question lookup with success and
 * failure callbacks, code sending, two verify requests, and a final commit of phone, password and
 * code.
 */
package com.zenvara.tennis.coach.interator;

import com.zenvara.tennis.http.entity.Usersafetyvo;
import com.zenvara.tennis.view.common.presenter.SubmitView;

public interface UpdataPwInterator {

    public interface View extends SubmitView {

        void queryUserSecurityQuestionSuccess(Usersafetyvo questionresultvo);

        void commitSuccess();

        void queryUserSecurityQuestionFaild();

        void doVerifySuccess();

        void sendVerityCodeSuccess();
    }

    public interface Presenter {

        void queryUserSecurityQuestion(String mobile);

        void doVerify(String code, String id, String mobile);

        void commit(String phone, String password,  String code);

        /**
         * No callback is named for doVerifyCode itself. The View declares doVerifySuccess, which
         * is named for doVerify.
         */
        void doVerifyCode(String phone, String code);

        void sendVerifyCode(String phone);
    }
}
