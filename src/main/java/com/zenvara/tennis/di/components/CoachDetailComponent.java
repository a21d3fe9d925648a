/*
 * Dagger component that joins CoachDetailPresenterModule with the NetComponent dependency to fill
 * CoachDetailActivity's injectable members.
 */
package com.zenvara.tennis.di.components;

import com.zenvara.tennis.view.centercoach.CoachDetailActivity;
import com.zenvara.tennis.view.centercoach.CoachDetailPresenterModule;

import dagger.Component;

@Component(
        dependencies = NetComponent.class,
        modules = CoachDetailPresenterModule.class
)
public interface CoachDetailComponent {
    void inject(CoachDetailActivity activity);
}
