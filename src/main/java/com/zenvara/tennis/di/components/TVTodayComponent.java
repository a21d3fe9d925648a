/*
 * Dagger component that injects TVTodayActivity, combining bindings exposed by NetComponent with
 * those from TVTodayPresenterModule.
 */
package com.zenvara.tennis.di.components;

import com.zenvara.tennis.view.centervenues.TVTodayActivity;
import com.zenvara.tennis.view.centervenues.TVTodayPresenterModule;

import dagger.Component;

@Component(dependencies = NetComponent.class, modules = {TVTodayPresenterModule.class})
public interface TVTodayComponent {
    void inject(TVTodayActivity activity);
}
