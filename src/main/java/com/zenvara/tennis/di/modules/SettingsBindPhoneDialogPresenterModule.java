/*
 * Dagger module holding the SettingsBindPhoneDialogContract.View passed to its constructor and
 * supplying it unchanged to whatever needs that view.
 */
package com.zenvara.tennis.di.modules;

import com.zenvara.tennis.view.settings.SettingsBindPhoneDialogContract;

import dagger.Module;
import dagger.Provides;

@Module
public class SettingsBindPhoneDialogPresenterModule {
    SettingsBindPhoneDialogContract.View mView;

    public SettingsBindPhoneDialogPresenterModule(SettingsBindPhoneDialogContract.View mView) {
        this.mView = mView;
    }

    /**
     * Returns whatever mView holds at call time; no copy is made.
     */
    @Provides
    SettingsBindPhoneDialogContract.View provideSettingsBindPhoneDialogContractView() {
        return mView;
    }

}
