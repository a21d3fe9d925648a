/*
 * Presenter for the bind-phone dialog that keeps the view handed to its injected constructor. It
 * has no injected fields, so construction alone completes it.
 */
package com.zenvara.tennis.view.settings;

import javax.inject.Inject;

public class SettingsBindPhoneDialogPresenter implements SettingsBindPhoneDialogContract.Presenter {

    SettingsBindPhoneDialogContract.View mView;

    @Inject
    public SettingsBindPhoneDialogPresenter(SettingsBindPhoneDialogContract.View view) {
        mView = view;
    }

    @Override
    public void submitPhone(String phone, String verifyCode) {

    }
}
