/*
 * Dagger component whose target is a dialog, CourseSchedulePreviewDialog, injected from
 * CourseSchedulePreviewModule and its NetComponent dependency.
 */
package com.zenvara.tennis.di.components;

import com.zenvara.tennis.di.modules.CourseSchedulePreviewModule;
import com.zenvara.tennis.view.learn.CourseSchedulePreviewDialog;

import dagger.Component;

@Component(
        dependencies = NetComponent.class,
        modules = CourseSchedulePreviewModule.class
)
public interface CourseSchedulePreviewComponent {
    void inject(CourseSchedulePreviewDialog dialog);
}
