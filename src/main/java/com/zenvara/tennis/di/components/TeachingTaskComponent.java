/*
 * Dagger component that injects TeachingTaskActivity from NetComponent's exposed bindings together
 * with TeachingTaskPresenterModule; its builder must be given a NetComponent.
 */
package com.zenvara.tennis.di.components;

import com.zenvara.tennis.view.centercoach.TeachingTaskActivity;
import com.zenvara.tennis.view.centercoach.TeachingTaskPresenterModule;

import dagger.Component;

@Component(dependencies = NetComponent.class, modules = {TeachingTaskPresenterModule.class})
public interface TeachingTaskComponent {
    void inject(TeachingTaskActivity activity);
}
