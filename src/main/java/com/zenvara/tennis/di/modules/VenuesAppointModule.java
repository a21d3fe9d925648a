/*
 * Dagger module binding the VenuesAppointContract.View supplied at construction.
 */
package com.zenvara.tennis.di.modules;

import com.zenvara.tennis.view.venues.VenuesAppointContract;

import dagger.Module;
import dagger.Provides;

@Module
public class VenuesAppointModule {
    /**
     * Final and assigned once, so provideMainView always returns this same view.
     */
    private final VenuesAppointContract.View mView;

    public VenuesAppointModule(VenuesAppointContract.View view) {
        mView = view;
    }
    @Provides
    public VenuesAppointContract.View provideMainView() {
        return mView;
    }
}
