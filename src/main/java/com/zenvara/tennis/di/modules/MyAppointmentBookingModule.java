/*
 * Dagger module for appointment booking that stores the view passed in and hands back that
 * instance whenever MyAppointmentBookingContract.View is injected.
 */
package com.zenvara.tennis.di.modules;

import com.zenvara.tennis.view.me.MyAppointmentBookingContract;

import dagger.Provides;

@dagger.Module
public class MyAppointmentBookingModule {

     private final MyAppointmentBookingContract.View mView;

    public MyAppointmentBookingModule(MyAppointmentBookingContract.View mView) {
        this.mView = mView;
    }

    @Provides
    public MyAppointmentBookingContract.View provideMainView() {
        return mView;
    }

}
