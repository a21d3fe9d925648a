/*
 * Dagger module that stores the view handed to its constructor and returns that single instance
 * for every MainFirstContract.View request.
 */
package com.zenvara.tennis.di.modules;

import com.zenvara.tennis.view.host.MainFirstContract;

import dagger.Provides;

@dagger.Module
public class MainFirstModule {

     private final MainFirstContract.View mView;

    public MainFirstModule(MainFirstContract.View mView) {
        this.mView = mView;
    }

    @Provides
    public MainFirstContract.View provideMainView() {
        return mView;
    }

}
