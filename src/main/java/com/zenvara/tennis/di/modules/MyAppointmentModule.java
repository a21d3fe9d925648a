/*
 * Dagger module that stores the appointment view given to its constructor and returns that one
 * object for every MyAppointmentContract.View request.
 */
package com.zenvara.tennis.di.modules;

import com.zenvara.tennis.view.me.MyAppointmentContract;

import dagger.Provides;

@dagger.Module
public class MyAppointmentModule {

     private final MyAppointmentContract.View mView;

    public MyAppointmentModule(MyAppointmentContract.View mView) {
        this.mView = mView;
    }

    @Provides
    public MyAppointmentContract.View provideMainView() {
        return mView;
    }

}
