/*
 * Dagger component that injects the fragment CoachHostTeachingInfoFragment from
 * CoachHostTeachingInfoPresenterModule and the bindings of its NetComponent dependency.
 */
package com.zenvara.tennis.di.components;

import com.zenvara.tennis.view.centercoach.CoachHostTeachingInfoFragment;
import com.zenvara.tennis.view.centercoach.CoachHostTeachingInfoPresenterModule;

import dagger.Component;

@Component(
        dependencies = NetComponent.class,
        modules = CoachHostTeachingInfoPresenterModule.class
)
public interface CoachHostTeachingInfoComponent {
    void inject(CoachHostTeachingInfoFragment fragment);
}
