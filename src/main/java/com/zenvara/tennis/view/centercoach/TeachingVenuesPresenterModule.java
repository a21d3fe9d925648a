/*
 * Dagger module for the venue screen. It returns the activity passed in as the contract view, and
 * builds a new TeachingVenuesModelService each time one is provided, since neither method has a
 * scope.
 */
package com.zenvara.tennis.view.centercoach;

import dagger.Module;
import dagger.Provides;

@Module
public class TeachingVenuesPresenterModule {
    TeachingVenuesContract.View mView;

    public TeachingVenuesPresenterModule(TeachingVenuesContract.View mView) {
        this.mView = mView;
    }

    @Provides
    TeachingVenuesContract.View provideTeachingVenuesContractView() {
        return mView;
    }
    @Provides
    TeachingVenuesModelService provideModelService(){
        return new TeachingVenuesModelService();
    }
}
