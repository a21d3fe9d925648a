/*
 * Dagger module that captures a SettingsPhoneInputDialogContract.View in its constructor and
 * returns that same instance each time the view is requested.
 */
package com.zenvara.tennis.di.modules;

import com.zenvara.tennis.view.settings.SettingsPhoneInputDialogContract;

import dagger.Module;
import dagger.Provides;

@Module
public class SettingsPhoneInputDialogPresenterModule {
    SettingsPhoneInputDialogContract.View mView;

    public SettingsPhoneInputDialogPresenterModule(SettingsPhoneInputDialogContract.View mView) {
        this.mView = mView;
    }

    /**
     * Hands out the stored reference itself, so every injection point shares one view object.
     */
    @Provides
    SettingsPhoneInputDialogContract.View provideSettingsPhoneInputDialogContractView() {
        return mView;
    }

}
