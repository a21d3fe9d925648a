/*
 * Supplies the view given at construction, and a new TVBBSubmitOrderModelService for each request,
 * to the injection graph.
 */
package com.zenvara.tennis.view.centervenues;

import dagger.Provides;

@dagger.Module
public class TVBBSubmitOrderPresenterModule {
    TVBBSubmitOrderContract.View mView;

    public TVBBSubmitOrderPresenterModule(TVBBSubmitOrderContract.View view) {
        mView = view;
    }

    @Provides
    TVBBSubmitOrderContract.View provideTeachingVenuesBookingBoardSubmitOrderContractView() {
        return mView;
    }

    @Provides
    TVBBSubmitOrderModelService providerModelService() {
        // A new instance is created on every call.
        return new TVBBSubmitOrderModelService();
    }
}
