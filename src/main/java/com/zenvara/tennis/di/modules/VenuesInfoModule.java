/*
 * Dagger module binding the VenuesInfoContract.View supplied at construction.
 */
package com.zenvara.tennis.di.modules;

import com.zenvara.tennis.view.venues.VenuesInfoContract;

import dagger.Module;
import dagger.Provides;

@Module
public class VenuesInfoModule {
    private final VenuesInfoContract.View mView;

    public VenuesInfoModule(VenuesInfoContract.View view) {
        mView = view;
    }
    /**
     * Public, and returns the single final view reference on every call.
     */
    @Provides
    public VenuesInfoContract.View provideMainView() {
        return mView;
    }
}
