/*
 * Dagger module that stores the SettingsSecurityVerifyDialogContract.View supplied at construction
 * and returns it unchanged whenever that view type is injected.
 */
package com.zenvara.tennis.di.modules;

import com.zenvara.tennis.view.settings.SettingsSecurityVerifyDialogContract;

import dagger.Module;
import dagger.Provides;

@Module
public class SettingsSecurityVerifyDialogPresenterModule {
    SettingsSecurityVerifyDialogContract.View mView;

    public SettingsSecurityVerifyDialogPresenterModule(SettingsSecurityVerifyDialogContract.View mView) {
        this.mView = mView;
    }

    /**
     * The same stored reference is returned on each call, so all consumers see one shared view
     * object.
     */
    @Provides
    SettingsSecurityVerifyDialogContract.View provideSettingsSecurityVerifyDialogContractView() {
        return mView;
    }

}
