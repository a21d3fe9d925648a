/*
 * Dagger component whose target is a fragment, CoachHostCoachPostFragment, injected from
 * CoachHostCoachPostPresenterModule plus the bindings of its NetComponent dependency.
 */
package com.zenvara.tennis.di.components;

import com.zenvara.tennis.view.centercoach.CoachHostCoachPostFragment;
import com.zenvara.tennis.view.centercoach.CoachHostCoachPostPresenterModule;

import dagger.Component;

@Component(
        dependencies = NetComponent.class,
        modules = CoachHostCoachPostPresenterModule.class
)
public interface CoachHostCoachPostComponent {
    void inject(CoachHostCoachPostFragment fragment);
}
