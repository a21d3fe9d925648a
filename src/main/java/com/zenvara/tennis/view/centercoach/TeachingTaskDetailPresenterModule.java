/*
 * Supplies the detail screen's dependencies to the component: it returns the view passed to its
 * constructor, and builds a new model service each time one is requested.
 */
package com.zenvara.tennis.view.centercoach;

import dagger.Module;
import dagger.Provides;

@Module
public class TeachingTaskDetailPresenterModule {
    TeachingTaskDetailContract.View mView;

    public TeachingTaskDetailPresenterModule(TeachingTaskDetailContract.View mView) {
        this.mView = mView;
    }

    @Provides
    TeachingTaskDetailContract.View provideTeachingTaskDetailContractView() {
        return mView;
    }

    @Provides
    TeachingTaskDetailModelService providerModeService(){return new TeachingTaskDetailModelService();}
}
