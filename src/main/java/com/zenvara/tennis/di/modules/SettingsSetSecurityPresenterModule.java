/*
 * Dagger module that binds a SettingsSetSecurityContract.View supplied by the caller and supplies
 * a SettingsSetSecurityModelService.
 */
package com.zenvara.tennis.di.modules;

import com.zenvara.tennis.view.settings.SettingsSetSecurityContract;
import com.zenvara.tennis.view.settings.SettingsSetSecurityModelService;

import dagger.Module;
import dagger.Provides;

@Module
public class SettingsSetSecurityPresenterModule {
    SettingsSetSecurityContract.View mView;

    public SettingsSetSecurityPresenterModule(SettingsSetSecurityContract.View view){
        this.mView = view;
    }

    /**
     * Returns the view given to the constructor on every call.
     */
    @Provides
    SettingsSetSecurityContract.View provideSettingsSetFAQContractView(){
        return mView;
    }

    /**
     * Builds a new service object on each call, since the method carries no scope annotation.
     */
    @Provides
    SettingsSetSecurityModelService provideModelService(){
        return new SettingsSetSecurityModelService();
    }
}
