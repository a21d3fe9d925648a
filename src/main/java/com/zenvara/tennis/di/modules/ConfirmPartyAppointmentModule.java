/*
 * Dagger module that provides the party appointment confirmation View supplied to its constructor.
 */
package com.zenvara.tennis.di.modules;

import com.zenvara.tennis.view.appointment.ConfirmPartyAppointmentContract;

import dagger.Module;
import dagger.Provides;

@Module
public class ConfirmPartyAppointmentModule {

    private final ConfirmPartyAppointmentContract.View mView;

    public ConfirmPartyAppointmentModule(ConfirmPartyAppointmentContract.View mView) {
        this.mView = mView;
    }

    /**
     * Returns the constructor's instance unchanged each time it is asked.
     */
    @Provides
    public ConfirmPartyAppointmentContract.View provideMainView() {
        return mView;
    }
}
