/*
 * Pairs the bind-phone dialog's view and presenter. The presenter takes a phone number and
 * verification code, and the view receives the resulting Result.
 */
package com.zenvara.tennis.view.settings;

import com.zenvara.tennis.http.entity.Result;
import com.zenvara.tennis.view.common.presenter.BasePresenter;
import com.zenvara.tennis.view.common.presenter.BaseView;

public interface SettingsBindPhoneDialogContract {

    interface View extends BaseView<Presenter> {
        void submitPhone(Result result);
    }

    interface Presenter extends BasePresenter {
        void submitPhone(String phone, String verifyCode);
    }
}
