/*
 * Injects two targets, MatchManagerAnnouncementFragment and MatchAddAnnouncementActivity, from
 * MatchManagerAnnouncementPresenterModule plus NetComponent's exposed bindings. Its builder needs
 * the NetComponent.
 */
package com.zenvara.tennis.di.components;

import com.zenvara.tennis.view.mymatch.manager.MatchAddAnnouncementActivity;
import com.zenvara.tennis.view.mymatch.manager.MatchManagerAnnouncementFragment;
import com.zenvara.tennis.view.mymatch.manager.MatchManagerAnnouncementPresenterModule;

import dagger.Component;

@Component(dependencies = NetComponent.class, modules = {MatchManagerAnnouncementPresenterModule.class})
public interface MatchManagerAnnouncementComponent {
    void inject(MatchManagerAnnouncementFragment matchManagerAnnouncementFragment);

    // Resolves from the same module and NetComponent bindings as the fragment overload above.
    void inject(MatchAddAnnouncementActivity matchAddAnnouncementActivity);
}
