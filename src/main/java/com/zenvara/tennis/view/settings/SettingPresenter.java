/*
 * Presenter for the settings screen that turns three token-based requests into view callbacks:
 * loading settings info, logging out, and the Wx unbind. Each method hands an ApiService call to
 * RxUtil.subscriber along with a subscriber built on the same view. A response status of 1 counts
 * as success.
 */
package com.zenvara.tennis.view.settings;

import com.zenvara.tennis.coach.bean.NormalBean;
import com.zenvara.tennis.http.NetSilenceSubscriber;
import com.zenvara.tennis.http.api.ApiService;
import com.zenvara.tennis.http.entity.SettingsResult;
import com.zenvara.tennis.util.tool.RxUtil;

import javax.inject.Inject;

public class SettingPresenter implements SettingContract.Presenter {
    SettingContract.View mView;

    /**
     * Set by field injection after the constructor returns, so it is still null inside the
     * constructor and must not be used there.
     */
    @Inject
    ApiService apiService;

    @Inject
    public SettingPresenter(SettingContract.View view) {
        mView = view;
    }

    @Override
    public void querySettingInfo(String token) {
        RxUtil.subscriber(apiService.querySettingsInfo(token), new NetSilenceSubscriber<SettingsResult>(mView) {
            @Override
            public void onNext(SettingsResult result) {
                // Any status other than 1, such as 0, sends the server message to the view's
                // generic error notice.
                if (result.getStatus() == 1) {
                    mView.querySettingInfoSuccess(result.getSettingvo());
                } else {
                    mView.showErrorNotify(result.getMsg());
                }
            }
        });
    }

    @Override
    public void logOut(String token) {
        // The waiting dialog is shown before the request is subscribed.
        mView.showWaitingDialog();
        RxUtil.subscriber(apiService.logOut(token), new NetSilenceSubscriber<NormalBean>(mView) {
            @Override
            public void onNext(NormalBean result) {
                if (result.getStatus() == 1) {
                    mView.logOutSuccess();
                } else {
                    mView.showErrorNotify(result.getMsg());
                }
            }
        });
    }

    @Override
    public void unBindingWx(String token) {
        mView.showWaitingDialog();
        RxUtil.subscriber(apiService.unBindingWx(token), new NetSilenceSubscriber<NormalBean>(mView) {
            @Override
            public void onNext(NormalBean result) {
                if (result.getStatus() == 1) {
                    mView.unBindingWXSuccess();
                } else {
                    // A failed unbind goes to its own view callback, not to showErrorNotify as in
                    // the other two methods.
                    mView.unBindingWXFailed(result.getMsg());
                }
            }
        });
    }
}
