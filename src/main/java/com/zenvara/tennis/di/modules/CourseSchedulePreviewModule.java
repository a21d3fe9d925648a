/*
 * Dagger module for the course schedule preview screen. It supplies the View given to its
 * constructor and builds the model service that screen's code depends on.
 */
package com.zenvara.tennis.di.modules;

import com.zenvara.tennis.view.learn.CourseSchedulePreviewContract;
import com.zenvara.tennis.view.learn.CourseSchedulePreviewModelService;

import dagger.Module;
import dagger.Provides;

@Module
public class CourseSchedulePreviewModule {
    private final CourseSchedulePreviewContract.View mView;

    public CourseSchedulePreviewModule(CourseSchedulePreviewContract.View mView) {
        this.mView = mView;
    }

    @Provides
    public CourseSchedulePreviewContract.View provideMainView() {
        return mView;
    }

    /**
     * Creates a new CourseSchedulePreviewModelService on each call, since no scope annotation is
     * present. Consumers therefore do not share an instance.
     */
    @Provides
    public CourseSchedulePreviewModelService providerModelService() {
        return new CourseSchedulePreviewModelService();
    }
}
