/*
 * Dagger module that holds the venues view passed in at construction and supplies that same object
 * whenever LookVenuesContract.View is injected.
 */
package com.zenvara.tennis.di.modules;

import com.zenvara.tennis.view.venues.LookVenuesContract;

import dagger.Provides;

@dagger.Module
public class LookVenuesModule {

     private final LookVenuesContract.View mView;

    public LookVenuesModule(LookVenuesContract.View mView) {
        this.mView = mView;
    }

    @Provides
    public LookVenuesContract.View provideMainView() {
        return mView;
    }

}
