/*
 * Injects both MatchManagerRosterActivity and MatchManagerRosterFragment using
 * MatchManagerRosterPresenterModule and NetComponent's exposed bindings. Each target calls its own
 * inject overload.
 */
package com.zenvara.tennis.di.components;

import com.zenvara.tennis.view.mymatch.manager.MatchManagerRosterActivity;
import com.zenvara.tennis.view.mymatch.manager.MatchManagerRosterFragment;
import com.zenvara.tennis.view.mymatch.manager.MatchManagerRosterPresenterModule;

import dagger.Component;

@Component(dependencies = NetComponent.class, modules = {MatchManagerRosterPresenterModule.class})
public interface MatchManagerRosterComponent {
    void inject(MatchManagerRosterActivity matchManagerRosterActivity);

    // Draws on the same module and NetComponent bindings as the activity overload.
    void inject(MatchManagerRosterFragment matchManagerRosterFragment);
}
