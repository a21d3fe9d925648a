/*
 * Dagger component that fills a LearnJoinChooseCourseActivity's injected members using
 * NetComponent and LearnChooseCourseModule.
 */
package com.zenvara.tennis.di.components;

import com.zenvara.tennis.di.modules.LearnChooseCourseModule;
import com.zenvara.tennis.view.learn.LearnJoinChooseCourseActivity;

import dagger.Component;

@Component(dependencies = NetComponent.class, modules = LearnChooseCourseModule.class)
public interface LearnChooseCourseComponent {
    void inject(LearnJoinChooseCourseActivity activity);
}
