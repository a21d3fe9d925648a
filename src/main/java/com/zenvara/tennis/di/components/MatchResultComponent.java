/*
 * Injects MatchResultFragment with bindings from MatchResultPresenterModule and from NetComponent.
 * The builder requires a NetComponent instance before build.
 */
package com.zenvara.tennis.di.components;

import com.zenvara.tennis.view.match.detail.MatchResultFragment;
import com.zenvara.tennis.view.match.detail.MatchResultPresenterModule;

import dagger.Component;

@Component(dependencies = NetComponent.class, modules = {MatchResultPresenterModule.class})
public interface MatchResultComponent {
    void inject(MatchResultFragment matchResultFragment);
}
