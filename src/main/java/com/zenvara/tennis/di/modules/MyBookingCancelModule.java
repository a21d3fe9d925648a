/*
 * Dagger module that keeps the booking-cancel view passed in and returns it whenever
 * MyBookingCancelContract.View is requested.
 */
package com.zenvara.tennis.di.modules;

import com.zenvara.tennis.view.me.MyBookingCancelContract;

import dagger.Provides;

@dagger.Module
public class MyBookingCancelModule {

     private final MyBookingCancelContract.View mView;

    public MyBookingCancelModule(MyBookingCancelContract.View mView) {
        this.mView = mView;
    }

    @Provides
    public MyBookingCancelContract.View provideMainView() {
        return mView;
    }

}
