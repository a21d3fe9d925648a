/*
 * Dagger module that stores the view given at construction and supplies it for
 * MyBookingCoreContract.View injections.
 */
package com.zenvara.tennis.di.modules;

import com.zenvara.tennis.view.me.MyBookingCoreContract;

import dagger.Provides;

@dagger.Module
public class MyBookingCoreInfoModule {

     private final MyBookingCoreContract.View mView;

    public MyBookingCoreInfoModule(MyBookingCoreContract.View mView) {
        this.mView = mView;
    }

    @Provides
    public MyBookingCoreContract.View provideMainView() {
        return mView;
    }

}
