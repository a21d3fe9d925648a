/*
 * Dagger module for the learn appointment screen. It supplies the View given to its constructor
 * and a model service.
 */
package com.zenvara.tennis.di.modules;

import com.zenvara.tennis.view.learn.LearnAppointmentContract;
import com.zenvara.tennis.view.learn.LearnAppointmentModelService;

import dagger.Module;
import dagger.Provides;

@Module
public class LearnAppointmentModule {
    private final LearnAppointmentContract.View mView;

    public LearnAppointmentModule(LearnAppointmentContract.View mView) {
        this.mView = mView;
    }

    @Provides
    public LearnAppointmentContract.View provideMainView() {
        return mView;
    }

    /**
     * Creates a new LearnAppointmentModelService on every call because no scope annotation is
     * present, so consumers never share one.
     */
    @Provides
    public LearnAppointmentModelService providerModelService() {
        return new LearnAppointmentModelService();
    }
}
