/*
 * Fills MatchEqualScoreFragment's injected fields from MatchEqualScorePresenterModule and
 * NetComponent. The NetComponent instance must be given to the builder.
 */
package com.zenvara.tennis.di.components;

import com.zenvara.tennis.view.match.MatchEqualScoreFragment;
import com.zenvara.tennis.view.match.MatchEqualScorePresenterModule;

import dagger.Component;

@Component(dependencies = NetComponent.class, modules = {MatchEqualScorePresenterModule.class})
public interface MatchEqualScoreComponent {
    void inject(MatchEqualScoreFragment matchEqualScoreFragment);
}
