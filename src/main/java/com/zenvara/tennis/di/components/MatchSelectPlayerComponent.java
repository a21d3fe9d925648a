/*
 * Supplies MatchSelectPlayerActivity's injected members from MatchSelectPlayerPresenterModule
 * together with bindings NetComponent exposes. The builder must receive the NetComponent first.
 */
package com.zenvara.tennis.di.components;

import com.zenvara.tennis.view.mymatch.manager.MatchSelectPlayerActivity;
import com.zenvara.tennis.view.mymatch.manager.MatchSelectPlayerPresenterModule;

import dagger.Component;

@Component(dependencies = NetComponent.class, modules = {MatchSelectPlayerPresenterModule.class})
public interface MatchSelectPlayerComponent {
    void inject(MatchSelectPlayerActivity matchSelectPlayerActivity);
}
