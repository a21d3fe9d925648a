/*
 * Sends a verification code and updates the user's phone, reporting each outcome to the dialog
 * View given at construction. Both requests run through RxUtil.subscriber with a NetSubscriber
 * built on mView. A status of 1 triggers the success callback; any other status triggers the
 * failure callback with the server's message. Neither subscriber overrides onError, so stream
 * errors are left to NetSubscriber.
 */
package com.zenvara.tennis.view.settings;

import com.zenvara.tennis.http.NetSubscriber;
import com.zenvara.tennis.http.api.ApiService;
import com.zenvara.tennis.http.entity.Result;
import com.zenvara.tennis.util.tool.RxUtil;

import javax.inject.Inject;

public class SettingsValidCodeVerifyDialogPresenter implements SettingsValidCodeVerifyDialogContract.Presenter {
    SettingsValidCodeVerifyDialogContract.View mView;

    @Inject
    ApiService apiService;

    @Inject
    public SettingsValidCodeVerifyDialogPresenter(SettingsValidCodeVerifyDialogContract.View mView) {
        this.mView = mView;
    }

    /**
     * 发送验证码
     *
     * @param phoneNum
     */
    @Override
    public void sendVerifyCode(String phoneNum) {
        // The literal "identity" is always passed as the second argument, alongside the phone
        // number.
        RxUtil.subscriber(apiService.sendVerifyCode(phoneNum, "identity"), new NetSubscriber<Result>(mView) {
            @Override
            public void onNext(Result result) {
                if (result.getStatus() == 1) {
                    mView.sendVerifyCodeSuccess();
                } else {
                    // A failed send both shows the message and passes it to sendVerifyCodeFailed,
                    // while a failed updatePhone only calls updatePhoneFailed.
                    mView.showErrorNotify(result.getMsg());
                    mView.sendVerifyCodeFailed(result.getMsg());
                }
            }

        });
    }

    @Override
    public void updatePhone(String token, String phoneNum, String verifyCode) {
        RxUtil.subscriber(apiService.updatePhone(token, phoneNum, verifyCode), new NetSubscriber<Result>(mView) {
            @Override
            public void onNext(Result result) {
                if (result.getStatus() == 1) {
                    mView.updatePhoneSuccess();
                } else {
                    mView.updatePhoneFailed(result.getMsg());
                }
            }

        });
    }
}
