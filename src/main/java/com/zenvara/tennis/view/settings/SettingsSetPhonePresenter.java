/*
 * Loads the user's settings info with the given token. On success it forwards the Settingvo to the
 * view; on failure it shows the server's msg. apiService arrives by field injection after
 * construction.
 */
package com.zenvara.tennis.view.settings;

import com.zenvara.tennis.http.NetSilenceSubscriber;
import com.zenvara.tennis.http.api.ApiService;
import com.zenvara.tennis.http.entity.SettingsResult;
import com.zenvara.tennis.util.tool.RxUtil;

import javax.inject.Inject;

public class SettingsSetPhonePresenter implements SettingsSetPhoneContract.Presenter {
    @Inject
    ApiService apiService;
    SettingsSetPhoneContract.View mView;

    @Inject
    public SettingsSetPhonePresenter(SettingsSetPhoneContract.View view){
        this.mView = view;
    }

    @Override
    public void querySettingInfo(String token) {
        RxUtil.subscriber(apiService.querySettingsInfo(token), new NetSilenceSubscriber<SettingsResult>(mView) {
            @Override
            public void onNext(SettingsResult bean) {
                // Status 1 is the only success value; any other status shows msg, and the view is
                // never handed a Settingvo.
                if(bean.getStatus()==1){
                    mView.querySettingInfoSuccess(bean.getSettingvo());
                }else{
                    mView.showErrorNotify(bean.getMsg());
                }
            }
        });
    }
}
