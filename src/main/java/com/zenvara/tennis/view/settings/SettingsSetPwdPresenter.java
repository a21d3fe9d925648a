/*
 * Submits a new password through apiService.updatePwd with the token and a null third argument.
 * Status 1 is reported to the view as success; any other status is shown as an error with the
 * server's msg.
 */
package com.zenvara.tennis.view.settings;

import com.zenvara.tennis.http.NetSubscriber;
import com.zenvara.tennis.http.api.ApiService;
import com.zenvara.tennis.http.entity.Result;
import com.zenvara.tennis.util.tool.RxUtil;

import javax.inject.Inject;

public class SettingsSetPwdPresenter implements SettingsSetPwdContract.Presenter {
    @Inject
    ApiService apiService;
    SettingsSetPwdContract.View mView;

    @Inject
    public SettingsSetPwdPresenter(SettingsSetPwdContract.View view){
        this.mView = view;
    }

    @Override
    public void doSubmitPwd(String token, String pwd) {
        RxUtil.subscriber(apiService.updatePwd(token, pwd, null), new NetSubscriber<Result>(mView) {
            @Override
            public void onNext(Result result) {
                if (result.getStatus() == 1) {
                    mView.submitPwdSuccess();
                } else {
                    mView.showErrorNotify(result.getMsg());
                }
            }
        });
    }
}
