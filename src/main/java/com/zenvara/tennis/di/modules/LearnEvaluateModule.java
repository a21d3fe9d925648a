/*
 * Dagger module for the learn evaluation screen. It supplies the View passed to its constructor
 * and builds a LearnEvaluateModelService.
 */
package com.zenvara.tennis.di.modules;

import com.zenvara.tennis.view.learn.LearnEvaluateContract;
import com.zenvara.tennis.view.learn.LearnEvaluateModelService;

import dagger.Module;
import dagger.Provides;

@Module
public class LearnEvaluateModule {

    private final LearnEvaluateContract.View mView;

    public LearnEvaluateModule(LearnEvaluateContract.View mView) {
        this.mView = mView;
    }

    @Provides
    public LearnEvaluateContract.View provideMainView() {
        return mView;
    }

    /**
     * Returns a new LearnEvaluateModelService on every call since the method is unscoped, so
     * consumers never share one.
     */
    @Provides
    public LearnEvaluateModelService providerModelService() {
        return new LearnEvaluateModelService();
    }
}
