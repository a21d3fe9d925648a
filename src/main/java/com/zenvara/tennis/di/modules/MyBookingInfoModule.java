/*
 * Dagger module that holds the booking-info view from its constructor and returns that instance
 * for every MyBookingInfoContract.View request.
 */
package com.zenvara.tennis.di.modules;

import com.zenvara.tennis.view.me.MyBookingInfoContract;

import dagger.Provides;

@dagger.Module
public class MyBookingInfoModule {

     private final MyBookingInfoContract.View mView;

    public MyBookingInfoModule(MyBookingInfoContract.View mView) {
        this.mView = mView;
    }

    @Provides
    public MyBookingInfoContract.View provideMainView() {
        return mView;
    }

}
