/*
 * Dagger module that returns the view passed at construction for the contract view, and a fresh
 * TVTodayModelService on each call for the model service.
 */
package com.zenvara.tennis.view.centervenues;

import dagger.Module;
import dagger.Provides;

@Module
public class TVTodayPresenterModule {
    TVTodayContract.View mView;

    public TVTodayPresenterModule(TVTodayContract.View view) {
        this.mView = view;
    }

    @Provides
    TVTodayContract.View provideTVTodayContractView() {
        return mView;
    }

    @Provides
    TVTodayModelService provideModelService() {
        return new TVTodayModelService();
    }
}
