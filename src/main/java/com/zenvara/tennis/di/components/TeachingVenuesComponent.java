/*
 * Dagger component that injects TeachingVenuesActivity, taking bindings from
 * TeachingVenuesPresenterModule and those NetComponent exposes; building it requires a
 * NetComponent.
 */
package com.zenvara.tennis.di.components;

import com.zenvara.tennis.view.centercoach.TeachingVenuesActivity;
import com.zenvara.tennis.view.centercoach.TeachingVenuesPresenterModule;

import dagger.Component;

@Component(dependencies = NetComponent.class, modules = {TeachingVenuesPresenterModule.class})
public interface TeachingVenuesComponent {
    void inject(TeachingVenuesActivity teachingVenuesActivity);
}
