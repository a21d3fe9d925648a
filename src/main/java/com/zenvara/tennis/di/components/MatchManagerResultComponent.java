/*
 * Supplies MatchManagerResultFragment's injected members from MatchManagerResultPresenterModule
 * and NetComponent. The generated builder must receive NetComponent before build.
 */
package com.zenvara.tennis.di.components;

import com.zenvara.tennis.view.mymatch.manager.MatchManagerResultFragment;
import com.zenvara.tennis.view.mymatch.manager.MatchManagerResultPresenterModule;

import dagger.Component;

@Component(dependencies = NetComponent.class, modules = {MatchManagerResultPresenterModule.class})
public interface MatchManagerResultComponent {
    void inject(MatchManagerResultFragment matchManagerResultFragment);
}
