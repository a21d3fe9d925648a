/*
 * Gives the component the screen's view and a TeachingTaskModelService. The view is the fragment
 * passed to the constructor, so the presenter built from it reports back to that fragment.
 */
package com.zenvara.tennis.view.centercoach;

import dagger.Module;
import dagger.Provides;

@Module
public class TeachingTaskHistoryPresenterModule {
    TeachingTaskHistoryContract.View mView;

    public TeachingTaskHistoryPresenterModule(TeachingTaskHistoryContract.View view) {
        this.mView = view;
    }

    @Provides
    TeachingTaskHistoryContract.View provideTeachingTaskHistoryContractView() {
        return mView;
    }

    @Provides
    TeachingTaskModelService provideModelService() {
        // A new service is created on each call.
        return new TeachingTaskModelService();
    }

}
