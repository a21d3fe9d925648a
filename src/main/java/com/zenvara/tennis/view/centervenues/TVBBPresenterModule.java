/*
 * Dagger module that gives the component the activity passed at construction as the contract view,
 * used by TVBBPresenter's constructor, and creates a new TVBBModelService for each request.
 */
package com.zenvara.tennis.view.centervenues;

import dagger.Module;
import dagger.Provides;

@Module
public class TVBBPresenterModule {

    TVBBContract.View mView;

    public TVBBPresenterModule(TVBBContract.View view) {
        mView = view;
    }

    @Provides
    TVBBContract.View provideTeachingVenuesBookingBoardContractView() {
        return mView;
    }

    @Provides
    TVBBModelService providerModelService() {
        return new TVBBModelService();
    }
}
