/*
 * Dagger module that makes the appraise screen's View, given to its constructor, available for
 * injection.
 */
package com.zenvara.tennis.di.modules;

import com.zenvara.tennis.view.appointment.AppointmentAppraiseContract;

import dagger.Module;
import dagger.Provides;

@Module
public class AppointmentAppraiseModule {

    private final AppointmentAppraiseContract.View mView;

    public AppointmentAppraiseModule(AppointmentAppraiseContract.View mView) {
        this.mView = mView;
    }

    /**
     * Hands back the same reference each time; the module never creates a view of its own.
     */
    @Provides
    public AppointmentAppraiseContract.View provideMainView() {
        return mView;
    }
}
