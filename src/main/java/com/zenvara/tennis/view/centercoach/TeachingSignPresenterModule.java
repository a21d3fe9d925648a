/*
 * Dagger module for the sign screen that hands out the view it was built with and creates a new
 * TeachingSignModelService on every request, since it carries no scope annotation.
 */
package com.zenvara.tennis.view.centercoach;

import dagger.Module;
import dagger.Provides;

@Module
public class TeachingSignPresenterModule {

    TeachingSignContract.View mView;

    public TeachingSignPresenterModule(TeachingSignContract.View view) {

        mView = view;
    }

    @Provides
    TeachingSignContract.View provideTeachingSignContractView() {
        return mView;
    }

    @Provides
    TeachingSignModelService providerModelService() {
        return new TeachingSignModelService();
    }

}
