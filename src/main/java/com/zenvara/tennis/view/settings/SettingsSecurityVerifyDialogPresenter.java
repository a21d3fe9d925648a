/*
 * Drives the security-question dialog with two requests: one fetches the user's question by token,
 * and the other submits an answer for checking. Both go through RxUtil.subscriber, and a response
 * status of 1 counts as success.
 */
package com.zenvara.tennis.view.settings;

import com.zenvara.tennis.http.NetSilenceSubscriber;
import com.zenvara.tennis.http.NetSubscriber;
import com.zenvara.tennis.http.api.ApiService;
import com.zenvara.tennis.http.entity.Result;
import com.zenvara.tennis.http.entity.SettingsSecurityVerifyResult;
import com.zenvara.tennis.util.tool.RxUtil;

import javax.inject.Inject;

public class SettingsSecurityVerifyDialogPresenter implements SettingsSecurityVerifyDialogContract.Presenter {

    /**
     * Injected after construction, so it is null inside the constructor.
     */
    @Inject
    ApiService apiService;

    SettingsSecurityVerifyDialogContract.View mView;

    @Inject
    public SettingsSecurityVerifyDialogPresenter(SettingsSecurityVerifyDialogContract.View view) {
        mView = view;
    }

    @Override
    public void queryUserSecurityQuestion(String token) {
        // The lookup uses NetSilenceSubscriber, while the answer check uses NetSubscriber. A
        // failed lookup goes to the generic error notice.
        RxUtil.subscriber(apiService.querySettingsUserSecurityQuestion(token), new NetSilenceSubscriber<SettingsSecurityVerifyResult>(mView) {
            @Override
            public void onNext(SettingsSecurityVerifyResult result) {
                if (result.getStatus() == 1) {
                    mView.queryUserSecurityQuestionSuccess(result.getUsersafetyvo());
                } else {
                    mView.showErrorNotify(result.getMsg());
                }
            }
        });
    }

    @Override
    public void doVerifySecurityQuestion(String token, String answer) {
        RxUtil.subscriber(apiService.verifySecurityQuestion(token, answer), new NetSubscriber<Result>(mView) {
            @Override
            public void onNext(Result result) {
                // Status 1 confirms the answer. Any other status passes the server message to
                // verifySecurityQuestionFailed.
                if (result.getStatus() == 1) {
                    mView.verifySecurityQuestionSuccess();
                } else {
                    mView.verifySecurityQuestionFailed(result.getMsg());
                }
            }
        });
    }
}
