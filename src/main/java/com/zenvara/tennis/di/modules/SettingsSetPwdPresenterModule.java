/*
 * Dagger module that keeps the SettingsSetPwdContract.View given to its constructor and returns
 * that same instance whenever the view is injected.
 */
package com.zenvara.tennis.di.modules;

import com.zenvara.tennis.view.settings.SettingsSetPwdContract;

import dagger.Module;
import dagger.Provides;

@Module
public class SettingsSetPwdPresenterModule {
    SettingsSetPwdContract.View mView;

    public SettingsSetPwdPresenterModule(SettingsSetPwdContract.View mView) {
        this.mView = mView;
    }

    @Provides
    SettingsSetPwdContract.View provideSettingsSetPwdContractView() {
        return mView;
    }

}
