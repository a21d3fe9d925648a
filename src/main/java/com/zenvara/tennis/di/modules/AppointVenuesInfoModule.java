/*
 * Dagger module that supplies the appointment venue info View handed to its constructor.
 */
package com.zenvara.tennis.di.modules;

import com.zenvara.tennis.view.appointment.AppointVenuesInfoContract;

import dagger.Module;
import dagger.Provides;

@Module
public class AppointVenuesInfoModule {

    private final AppointVenuesInfoContract.View mView;

    public AppointVenuesInfoModule(AppointVenuesInfoContract.View mView) {
        this.mView = mView;
    }

    /**
     * Returns the stored reference on every call, so each injection point in the component gets
     * the same view.
     */
    @Provides
    public AppointVenuesInfoContract.View provideMainView() {
        return mView;
    }
}
