/*
 * Pairs the phone-input dialog's presenter, which verifies a phone and code, with a view that gets
 * either a success call or a failure call carrying an error message.
 */
package com.zenvara.tennis.view.settings;

import com.zenvara.tennis.view.common.presenter.BasePresenter;
import com.zenvara.tennis.view.common.presenter.BaseView;

public interface SettingsPhoneInputDialogContract {

    interface View extends BaseView<Presenter> {
        void verifyPhoneSuccess();

        void verifyPhoneFailed(String errorMsg);
    }

    interface Presenter extends BasePresenter {
        void verifyPhone(String phone, String verifyCode);
    }
}
