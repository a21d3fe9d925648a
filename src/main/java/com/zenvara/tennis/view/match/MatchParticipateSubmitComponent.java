/*
 * Dagger component that joins the NetComponent's bindings with the presenter module to inject a
 * MatchParticipateSubmitActivity.
 */
package com.zenvara.tennis.view.match;

import com.zenvara.tennis.di.components.NetComponent;

import dagger.Component;

@Component(dependencies = NetComponent.class,modules = MatchParticipateSubmitPresenterModule.class)
public interface MatchParticipateSubmitComponent {
    void inject(MatchParticipateSubmitActivity activity);
}
