/*
 * Dagger module for the order-pay screen. It keeps the view given at construction and returns that
 * one instance on every request, while the model service is built fresh on each call.
 */
package com.zenvara.tennis.di.modules;

import com.zenvara.tennis.view.learn.LearnOrderPayContract;
import com.zenvara.tennis.view.learn.LearnOrderPayModelService;

import dagger.Provides;

@dagger.Module
public class LearnOrderPayModule {

     private final LearnOrderPayContract.View mView;

    public LearnOrderPayModule(LearnOrderPayContract.View mView) {
        this.mView = mView;
    }

    @Provides
    public LearnOrderPayContract.View provideMainView() {
        return mView;
    }


    @Provides
    public LearnOrderPayModelService providePayMethodModelService() {
        return new LearnOrderPayModelService();
    }
}
