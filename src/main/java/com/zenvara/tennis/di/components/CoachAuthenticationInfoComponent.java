/*
 * Dagger component that wires CoachAuthenticationInfoPresenterModule, imported from the same view
 * package as its activity, with the NetComponent dependency to inject
 * CoachAuthenticationInfoActivity.
 */
package com.zenvara.tennis.di.components;

import com.zenvara.tennis.view.centercoach.CoachAuthenticationInfoActivity;
import com.zenvara.tennis.view.centercoach.CoachAuthenticationInfoPresenterModule;

import dagger.Component;

@Component(
        dependencies = NetComponent.class,
        modules = CoachAuthenticationInfoPresenterModule.class
)
public interface CoachAuthenticationInfoComponent {
    void inject(CoachAuthenticationInfoActivity activity);
}
