/*
 * Dagger module that binds the SettingsValidCodeVerifyDialogContract.View passed to its
 * constructor so it can be injected.
 */
package com.zenvara.tennis.di.modules;

import com.zenvara.tennis.view.settings.SettingsValidCodeVerifyDialogContract;

import dagger.Module;
import dagger.Provides;

@Module
public class SettingsValidCodeVerifyDialogPresenterModule {

    SettingsValidCodeVerifyDialogContract.View mView;

    public SettingsValidCodeVerifyDialogPresenterModule(SettingsValidCodeVerifyDialogContract.View view){
        this.mView = view;
    }

    /**
     * Hands back the stored reference unchanged, so each injection sees the same view object.
     */
    @Provides
    SettingsValidCodeVerifyDialogContract.View provideSettingsValidCodeVerifyDialogContractView(){
        return mView;
    }
}
