/*
 * Dagger module that carries the orders screen's view and returns that same instance whenever the
 * graph needs TVOrdersContract.View.
 */
package com.zenvara.tennis.view.centervenues;

import dagger.Provides;

@dagger.Module
public class TVOrdersPresenterModule {

    TVOrdersContract.View mView;

    public TVOrdersPresenterModule(TVOrdersContract.View mView) {
        this.mView = mView;
    }

    @Provides
    TVOrdersContract.View provideTeachingVenuesOrdersContractView(){
        return mView;
    }
}
