/*
 * Dagger module that holds the SettingsSetPhoneContract.View passed in at construction and returns
 * that same object whenever the view is requested.
 */
package com.zenvara.tennis.di.modules;

import com.zenvara.tennis.view.settings.SettingsSetPhoneContract;

import dagger.Module;
import dagger.Provides;

@Module
public class SettingsSetPhonePresenterModule {
    SettingsSetPhoneContract.View mView;

    public SettingsSetPhonePresenterModule(SettingsSetPhoneContract.View mView) {
        this.mView = mView;
    }

    /**
     * Each call hands back the stored reference itself, not a copy.
     */
    @Provides
    SettingsSetPhoneContract.View provideSettingsSetPhoneContractView() {
        return mView;
    }

}
