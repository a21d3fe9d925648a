/*
 * Dagger module that holds the appointment-info view supplied at construction and returns it for
 * each MyAppointmentInfoContract.View request.
 */
package com.zenvara.tennis.di.modules;

import com.zenvara.tennis.view.me.MyAppointmentInfoContract;

import dagger.Provides;

@dagger.Module
public class MyAppointmentInfoModule {

     private final MyAppointmentInfoContract.View mView;

    public MyAppointmentInfoModule(MyAppointmentInfoContract.View mView) {
        this.mView = mView;
    }

    @Provides
    public MyAppointmentInfoContract.View provideMainView() {
        return mView;
    }

}
