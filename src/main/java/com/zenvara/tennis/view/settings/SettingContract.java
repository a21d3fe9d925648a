/*
 * Pairs the settings view and presenter. Each presenter call takes the session token, and the view
 * gets one callback per outcome. Only unbinding has a failure callback.
 */
package com.zenvara.tennis.view.settings;

import com.zenvara.tennis.http.entity.Settingvo;
import com.zenvara.tennis.view.common.presenter.BasePresenter;
import com.zenvara.tennis.view.common.presenter.BaseView;

/**
 * Settings screen: loads the account's settings, logs out and unbinds WeChat.
 */
public interface SettingContract {

    interface View extends BaseView<Presenter> {
        void querySettingInfoSuccess(Settingvo settingInfo);

        void logOutSuccess();

        void unBindingWXSuccess();

        void unBindingWXFailed(String message);
    }

    interface Presenter extends BasePresenter {
        void querySettingInfo(String token);

        void logOut(String token);

        void unBindingWx(String token);
    }
}
