package com.zenvara.tennis.view.settings;

import com.zenvara.tennis.http.api.ApiService;

import javax.inject.Inject;

/**
 * The view is fixed by the constructor, and apiService is only set after construction.
 */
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

    }
}
