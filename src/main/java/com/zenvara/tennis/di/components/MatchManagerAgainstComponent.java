/*
 * Injects MatchManagerAgainstFragment with bindings from MatchManagerAgainstPresenterModule and
 * from NetComponent. The generated builder requires the NetComponent dependency before build.
 */
package com.zenvara.tennis.di.components;

import com.zenvara.tennis.view.mymatch.manager.MatchManagerAgainstFragment;
import com.zenvara.tennis.view.mymatch.manager.MatchManagerAgainstPresenterModule;

import dagger.Component;

@Component(dependencies = NetComponent.class, modules = {MatchManagerAgainstPresenterModule.class})
public interface MatchManagerAgainstComponent {
    void inject(MatchManagerAgainstFragment matchManagerAgainstFragment);
}
