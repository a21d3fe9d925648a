/*
 * Dagger component that injects CoachHostActivity using CoachHostPresenterModule alongside its
 * NetComponent dependency.
 */
package com.zenvara.tennis.di.components;

import com.zenvara.tennis.view.centercoach.CoachHostActivity;
import com.zenvara.tennis.view.centercoach.CoachHostPresenterModule;

import dagger.Component;

@Component(
        dependencies = NetComponent.class,
        modules = CoachHostPresenterModule.class
)
public interface CoachHostComponent {
    void inject(CoachHostActivity activity);
}
