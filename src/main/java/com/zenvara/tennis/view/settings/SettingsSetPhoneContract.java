/*
 * Pairs the change-phone screen with its presenter: the presenter loads settings info from a
 * token, and the view is told when that info arrives.
 */
package com.zenvara.tennis.view.settings;

import com.zenvara.tennis.http.entity.Settingvo;
import com.zenvara.tennis.view.common.presenter.BasePresenter;
import com.zenvara.tennis.view.common.presenter.BaseView;

public interface SettingsSetPhoneContract {

    interface View extends BaseView<Presenter>{
        void querySettingInfoSuccess(Settingvo settingInfo);
    }

    interface Presenter extends BasePresenter{
        void querySettingInfo(String token);
    }
}
