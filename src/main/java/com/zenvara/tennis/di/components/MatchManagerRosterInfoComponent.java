/*
 * Member-injects MatchManagerRosterInfoActivity from MatchManagerRosterInfoPresenterModule plus
 * bindings NetComponent exposes. The NetComponent instance must be supplied to the builder.
 */
package com.zenvara.tennis.di.components;

import com.zenvara.tennis.di.modules.MatchManagerRosterInfoPresenterModule;
import com.zenvara.tennis.view.mymatch.manager.MatchManagerRosterInfoActivity;

import dagger.Component;

@Component(dependencies = NetComponent.class,modules = {MatchManagerRosterInfoPresenterModule.class})
public interface MatchManagerRosterInfoComponent {
    void inject(MatchManagerRosterInfoActivity matchManagerRosterInfoActivity);
}
