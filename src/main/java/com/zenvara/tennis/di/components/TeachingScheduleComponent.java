/*
 * Injects TeachingScheduleActivity using only what NetComponent exposes, since this component
 * lists no modules of its own.
 */
package com.zenvara.tennis.di.components;

import com.zenvara.tennis.view.centercoach.TeachingScheduleActivity;

import dagger.Component;

@Component(dependencies = NetComponent.class, modules = {})
public interface TeachingScheduleComponent {
    void inject(TeachingScheduleActivity activity);
}
