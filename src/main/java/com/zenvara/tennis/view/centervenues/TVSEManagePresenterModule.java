/*
 * Dagger module that keeps the view given at construction and returns that same instance whenever
 * the contract view is requested.
 */
package com.zenvara.tennis.view.centervenues;

import dagger.Module;
import dagger.Provides;

@Module
public class TVSEManagePresenterModule {
    TVSEManageContract.View mView;

    public TVSEManagePresenterModule(TVSEManageContract.View view) {
        this.mView = view;
    }

    @Provides
    TVSEManageContract.View provideTVSEManageContractView() {
        return mView;
    }
}
