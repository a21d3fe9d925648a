/*
 * Dagger module for the learn detail screen. It supplies the View given to its constructor and
 * builds a model service.
 */
package com.zenvara.tennis.di.modules;

import com.zenvara.tennis.view.learn.LearnDetailContract;
import com.zenvara.tennis.view.learn.LearnDetailModelService;

import dagger.Module;
import dagger.Provides;

@Module
public class LearnDetailModule {
    private final LearnDetailContract.View mView;

    public LearnDetailModule(LearnDetailContract.View mView) {
        this.mView = mView;
    }

    @Provides
    public LearnDetailContract.View provideMainView() {
        return mView;
    }

    /**
     * Creates a new LearnDetailModelService on each call because the method is unscoped; no
     * instance is shared.
     */
    @Provides
    public LearnDetailModelService providerModelService() {
        return new LearnDetailModelService();
    }

}
