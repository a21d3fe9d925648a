/*
 * Dagger module for the order-prepare screen. It returns the view stored at construction on every
 * request and builds a new LearnOrderPrepareModelService on each providerModelService call.
 */
package com.zenvara.tennis.di.modules;

import com.zenvara.tennis.view.learn.LearnOrderPrepareContract;
import com.zenvara.tennis.view.learn.LearnOrderPrepareModelService;

import dagger.Provides;

@dagger.Module
public class LearnOrderPrepareModule {

     private final LearnOrderPrepareContract.View mView;

    public LearnOrderPrepareModule(LearnOrderPrepareContract.View mView) {
        this.mView = mView;
    }

    @Provides
    public LearnOrderPrepareContract.View provideMainView() {
        return mView;
    }


    @Provides
    public LearnOrderPrepareModelService providerModelService() {
        return new LearnOrderPrepareModelService();
    }
}
