/*
 * Links the phone verification-code dialog to its presenter. sendVerifyCode and updatePhone start
 * requests, and for each one the View gets either a success callback or a failure callback
 * carrying the server's message.
 */
package com.zenvara.tennis.view.settings;

import com.zenvara.tennis.view.common.presenter.BasePresenter;
import com.zenvara.tennis.view.common.presenter.BaseView;

public interface SettingsValidCodeVerifyDialogContract {
  interface View extends BaseView<Presenter> {

    void updatePhoneSuccess();

    void sendVerifyCodeSuccess();

    void updatePhoneFailed(String errMsg);

    void sendVerifyCodeFailed(String errMsg);

  }

  interface Presenter extends BasePresenter {
    void sendVerifyCode(String phoneNum);

    void updatePhone(String token, String phoneNum, String verifyCode);

  }
}
