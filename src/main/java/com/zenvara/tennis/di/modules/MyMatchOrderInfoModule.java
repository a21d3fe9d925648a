/*
 * Dagger module that keeps the match-order view passed in and returns it for every
 * MyMatchOrderInfoContract.View request.
 */
package com.zenvara.tennis.di.modules;

import com.zenvara.tennis.view.mymatch.MyMatchOrderInfoContract;

import dagger.Provides;

@dagger.Module
public class MyMatchOrderInfoModule {

     private final MyMatchOrderInfoContract.View mView;

    public MyMatchOrderInfoModule(MyMatchOrderInfoContract.View mView) {
        this.mView = mView;
    }

    @Provides
    public MyMatchOrderInfoContract.View provideMainView() {
        return mView;
    }

}
