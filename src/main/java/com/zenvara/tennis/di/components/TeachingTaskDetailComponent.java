/*
 * Fills the injected fields of TeachingTaskDetailActivity, drawing on
 * TeachingTaskDetailPresenterModule and on whatever NetComponent exposes; the builder requires a
 * NetComponent before building.
 */
package com.zenvara.tennis.di.components;

import com.zenvara.tennis.view.centercoach.TeachingTaskDetailActivity;
import com.zenvara.tennis.view.centercoach.TeachingTaskDetailPresenterModule;

import dagger.Component;

@Component(dependencies = NetComponent.class, modules = {TeachingTaskDetailPresenterModule.class})
public interface TeachingTaskDetailComponent {
    void inject(TeachingTaskDetailActivity activity);
}
