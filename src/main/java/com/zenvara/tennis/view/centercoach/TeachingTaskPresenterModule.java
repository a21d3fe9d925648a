/*
 * Dagger module that stores the view given to its constructor and returns that same instance for
 * every injected TeachingTaskContract.View.
 */
package com.zenvara.tennis.view.centercoach;

import dagger.Module;
import dagger.Provides;

@Module
public class TeachingTaskPresenterModule {
    TeachingTaskContract.View mView;

    public TeachingTaskPresenterModule(TeachingTaskContract.View mView) {
        this.mView = mView;
    }

    @Provides
    TeachingTaskContract.View provideTeachingTaskContractView() {
        return mView;
    }

}
