/*
 * Dagger component that injects CoachCenterActivity, drawing on CoachCenterPresenterModule and
 * whatever its NetComponent dependency exposes.
 */
package com.zenvara.tennis.di.components;

import com.zenvara.tennis.view.centercoach.CoachCenterActivity;
import com.zenvara.tennis.view.centercoach.CoachCenterPresenterModule;

import dagger.Component;

@Component(
        dependencies = NetComponent.class,
        modules = CoachCenterPresenterModule.class
)
public interface CoachCenterComponent {
    void inject(CoachCenterActivity activity);
}
