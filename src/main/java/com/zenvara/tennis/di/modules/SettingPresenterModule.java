/*
 * Dagger module that keeps the SettingContract.View given at construction and returns that same
 * object whenever the view is injected.
 */
package com.zenvara.tennis.di.modules;

import com.zenvara.tennis.view.settings.SettingContract;

import dagger.Module;
import dagger.Provides;

@Module
public class SettingPresenterModule {
    SettingContract.View mView;

    public SettingPresenterModule(SettingContract.View mView) {
        this.mView = mView;
    }

    @Provides
    SettingContract.View provideSettingContractView() {
        return mView;
    }

}
