/*
 * Dagger component that fills a LearnCourseSubmitSuccessActivity's injected members from
 * NetComponent and LearnCourseSubmitSuccessModule.
 */
package com.zenvara.tennis.di.components;

import com.zenvara.tennis.di.modules.LearnCourseSubmitSuccessModule;
import com.zenvara.tennis.view.learn.LearnCourseSubmitSuccessActivity;

import dagger.Component;

@Component(dependencies = NetComponent.class, modules = LearnCourseSubmitSuccessModule.class)
public interface LearnCourseSubmitSuccessComponent {
    void inject(LearnCourseSubmitSuccessActivity activity);
}
