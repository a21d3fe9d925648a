/*
 * Dagger module for the course submit success screen. It supplies the View passed in and builds a
 * LearnCourseSubmitModelService.
 */
package com.zenvara.tennis.di.modules;

import com.zenvara.tennis.view.learn.LearnCourseSubmitModelService;
import com.zenvara.tennis.view.learn.LearnCourseSubmitSuccessContract;

import dagger.Module;
import dagger.Provides;

@Module
public class LearnCourseSubmitSuccessModule {
    private final LearnCourseSubmitSuccessContract.View mView;

    public LearnCourseSubmitSuccessModule(LearnCourseSubmitSuccessContract.View mView) {
        this.mView = mView;
    }

    @Provides
    public LearnCourseSubmitSuccessContract.View provideMainView() {
        return mView;
    }

    /**
     * Creates a new LearnCourseSubmitModelService on each call since the method is unscoped, so
     * each consumer gets its own instance.
     */
    @Provides
    public LearnCourseSubmitModelService providerModelService() {
        return new LearnCourseSubmitModelService();
    }
}
