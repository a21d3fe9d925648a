/*
 * Dagger module that stores the view given to its constructor and returns that same instance
 * whenever a TeachingVenuesAddContract.View is injected.
 */
package com.zenvara.tennis.view.centercoach;

import dagger.Module;
import dagger.Provides;

@Module
public class TeachingVenuesAddPresenterModule {
    TeachingVenuesAddContract.View mView;

    public TeachingVenuesAddPresenterModule(TeachingVenuesAddContract.View mView) {
        this.mView = mView;
    }

    @Provides
    TeachingVenuesAddContract.View provideTeachingVenuesAddContractView() {
        return mView;
    }

}
