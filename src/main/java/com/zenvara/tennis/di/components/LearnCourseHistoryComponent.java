/*
 * Dagger component that injects a LearnCourseHistoryFragment, drawing bindings from NetComponent
 * and LearnCourseHistoryModule.
 */
package com.zenvara.tennis.di.components;

import com.zenvara.tennis.di.modules.LearnCourseHistoryModule;
import com.zenvara.tennis.view.learn.LearnCourseHistoryFragment;

import dagger.Component;

@Component(dependencies = NetComponent.class, modules = LearnCourseHistoryModule.class)
public interface LearnCourseHistoryComponent {
    void inject(LearnCourseHistoryFragment fragment);
}
