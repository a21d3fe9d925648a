/*
 * Dagger module that keeps the constructor's view and returns it whenever MyBookingContract.View
 * is injected.
 */
package com.zenvara.tennis.di.modules;

import com.zenvara.tennis.view.me.MyBookingContract;

import dagger.Provides;

@dagger.Module
public class MyBookingModule {

     private final MyBookingContract.View mView;

    public MyBookingModule(MyBookingContract.View mView) {
        this.mView = mView;
    }

    @Provides
    public MyBookingContract.View provideMainView() {
        return mView;
    }

}
