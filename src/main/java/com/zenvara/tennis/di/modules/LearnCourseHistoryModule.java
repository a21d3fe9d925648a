/*
 * Dagger module for the course history screen. It supplies the View given at construction and
 * builds its model service.
 */
package com.zenvara.tennis.di.modules;

import com.zenvara.tennis.view.learn.LearnCourseHistoryContract;
import com.zenvara.tennis.view.learn.LearnCourseHistoryModelService;

import dagger.Module;
import dagger.Provides;

@Module
public class LearnCourseHistoryModule {
    private final LearnCourseHistoryContract.View mView;

    public LearnCourseHistoryModule(LearnCourseHistoryContract.View mView) {
        this.mView = mView;
    }

    @Provides
    public LearnCourseHistoryContract.View provideMainView() {
        return mView;
    }

    /**
     * Builds a new LearnCourseHistoryModelService on every call because the method is unscoped, so
     * consumers get separate instances.
     */
    @Provides
    public LearnCourseHistoryModelService providerModelService() {
        return new LearnCourseHistoryModelService();
    }
}
