/*
 * Fills MatchParticipateActivity's injected fields from MatchParticipatePresenterModule and
 * NetComponent's bindings. Construction requires the NetComponent dependency to be set.
 */
package com.zenvara.tennis.di.components;

import com.zenvara.tennis.view.match.MatchParticipateActivity;
import com.zenvara.tennis.view.match.MatchParticipatePresenterModule;

import dagger.Component;

@Component(dependencies = NetComponent.class, modules = {MatchParticipatePresenterModule.class})
public interface MatchParticipateComponent {
    void inject(MatchParticipateActivity matchParticipateActivity);
}
