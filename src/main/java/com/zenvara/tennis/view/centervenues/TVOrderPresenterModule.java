/*
 * Dagger module built with the order view; it returns that view to the graph and creates a new
 * TVOrderModelService on each call.
 */
package com.zenvara.tennis.view.centervenues;

import dagger.Provides;

@dagger.Module
public class TVOrderPresenterModule {

    TVOrderContract.View mView;

    public TVOrderPresenterModule(TVOrderContract.View mView) {
        this.mView = mView;
    }

    @Provides
    TVOrderContract.View provideTeachingVenuesOrderContractView(){
        return mView;
    }

    @Provides
    TVOrderModelService provideModelService(){
        return new TVOrderModelService();
    }
}
