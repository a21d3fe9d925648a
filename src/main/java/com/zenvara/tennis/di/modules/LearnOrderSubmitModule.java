/*
 * Dagger module for order submission. It binds LearnSubmitOrderContract.View to the instance given
 * at construction and creates a new LearnOrderSubmitModelService on each providerModelService
 * call.
 */
package com.zenvara.tennis.di.modules;

import com.zenvara.tennis.view.learn.LearnOrderSubmitModelService;
import com.zenvara.tennis.view.learn.LearnSubmitOrderContract;

import dagger.Provides;

@dagger.Module
public class LearnOrderSubmitModule {

     private final LearnSubmitOrderContract.View mView;

    public LearnOrderSubmitModule(LearnSubmitOrderContract.View mView) {
        this.mView = mView;
    }

    @Provides
    public LearnSubmitOrderContract.View provideMainView() {
        return mView;
    }


    @Provides
    public LearnOrderSubmitModelService providerModelService() {
        return new LearnOrderSubmitModelService();
    }
}
