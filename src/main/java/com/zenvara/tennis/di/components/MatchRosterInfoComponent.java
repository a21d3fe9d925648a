/*
 * Injects MatchRosterInfoActivity from MatchRosterInfoPresenterModule and NetComponent's
 * provisions. Building this component requires that NetComponent instance.
 */
package com.zenvara.tennis.di.components;

import com.zenvara.tennis.di.modules.MatchRosterInfoPresenterModule;
import com.zenvara.tennis.view.match.MatchRosterInfoActivity;

import dagger.Component;

@Component(dependencies = NetComponent.class, modules = {MatchRosterInfoPresenterModule.class})
public interface MatchRosterInfoComponent {
    void inject(MatchRosterInfoActivity matchRosterInfoActivity);
}
