/*
 * Verifies a phone number and code by sending both to ApiService through RxUtil and reporting the
 * outcome to the dialog view.
 */
package com.zenvara.tennis.view.settings;

import com.zenvara.tennis.http.NetSubscriber;
import com.zenvara.tennis.http.api.ApiService;
import com.zenvara.tennis.http.entity.Result;
import com.zenvara.tennis.util.tool.RxUtil;

import javax.inject.Inject;

public class SettingsPhoneInputDialogPresenter implements SettingsPhoneInputDialogContract.Presenter {

    SettingsPhoneInputDialogContract.View mView;

    /**
     * Set by field injection after construction, so it is null while the constructor runs.
     */
    @Inject
    ApiService apiService;


    @Inject
    public SettingsPhoneInputDialogPresenter(SettingsPhoneInputDialogContract.View view) {
        mView = view;
    }

    @Override
    public void verifyPhone(String phone, String code) {
        RxUtil.subscriber(apiService.verifyPhone(phone,code), new NetSubscriber<Result>(mView) {
            @Override
            public void onNext(Result result) {
                // Status 1 calls verifyPhoneSuccess. Any other status passes the server message to
                // verifyPhoneFailed.
                if (result.getStatus() == 1) {
                    mView.verifyPhoneSuccess();
                } else {
                    mView.verifyPhoneFailed(result.getMsg());
                }
            }
        });
    }
}
