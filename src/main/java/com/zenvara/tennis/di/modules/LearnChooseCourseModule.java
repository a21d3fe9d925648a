/*
 * Dagger module for choosing a course. It supplies the View passed to its constructor and builds a
 * LearnJoinChooseCourseModelService.
 */
package com.zenvara.tennis.di.modules;

import com.zenvara.tennis.view.learn.LearnChooseCourseContract;
import com.zenvara.tennis.view.learn.LearnJoinChooseCourseModelService;

import dagger.Module;
import dagger.Provides;

@Module
public class LearnChooseCourseModule {
    private final LearnChooseCourseContract.View mView;

    public LearnChooseCourseModule(LearnChooseCourseContract.View mView) {
        this.mView = mView;
    }

    @Provides
    public LearnChooseCourseContract.View provideMainView() {
        return mView;
    }

    /**
     * Returns a new LearnJoinChooseCourseModelService each time, since the method is unscoped; no
     * instance is shared.
     */
    @Provides
    public LearnJoinChooseCourseModelService providerModelService() {
        return new LearnJoinChooseCourseModelService();
    }
}
