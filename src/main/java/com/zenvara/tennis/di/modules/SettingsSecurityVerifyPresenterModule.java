/*
 * Dagger module that keeps the SettingsSecurityVerifyContract.View given to its constructor and
 * supplies that exact instance whenever the view is injected.
 */
package com.zenvara.tennis.di.modules;

import com.zenvara.tennis.view.settings.SettingsSecurityVerifyContract;

import dagger.Module;
import dagger.Provides;

@Module
public class SettingsSecurityVerifyPresenterModule {
    SettingsSecurityVerifyContract.View mView;

    public SettingsSecurityVerifyPresenterModule(SettingsSecurityVerifyContract.View mView) {
        this.mView = mView;
    }

    /**
     * Returns the field as it stands at call time, so every request gets the same reference.
     */
    @Provides
    SettingsSecurityVerifyContract.View provideSettingsSecurityVerifyContractView() {
        return mView;
    }

}
