/*
 * Member-injects MatchRosterFragment using MatchRosterPresenterModule plus NetComponent's exposed
 * bindings. NetComponent must be given to the generated builder.
 */
package com.zenvara.tennis.di.components;

import com.zenvara.tennis.view.match.detail.MatchRosterFragment;
import com.zenvara.tennis.view.match.detail.MatchRosterPresenterModule;

import dagger.Component;

@Component(dependencies = NetComponent.class, modules = {MatchRosterPresenterModule.class})
public interface MatchRosterComponent {
    void inject(MatchRosterFragment matchRosterFragment);
}
