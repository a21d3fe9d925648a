/*
 * Injects MatchAgainstFragment with bindings from MatchAgainstPresenterModule and from
 * NetComponent. NetComponent must be supplied before build, or construction fails.
 */
package com.zenvara.tennis.di.components;

import com.zenvara.tennis.view.match.detail.MatchAgainstFragment;
import com.zenvara.tennis.view.match.detail.MatchAgainstPresenterModule;

import dagger.Component;

@Component(dependencies = NetComponent.class, modules = {MatchAgainstPresenterModule.class})
public interface MatchAgainstComponent {
    void inject(MatchAgainstFragment matchAgainstFragment);
}
