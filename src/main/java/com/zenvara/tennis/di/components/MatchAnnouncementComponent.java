/*
 * Supplies MatchAnnouncementFragment's injected members from MatchAnnouncementPresenterModule and
 * from whatever NetComponent exposes to dependent components. Its builder requires that
 * NetComponent.
 */
package com.zenvara.tennis.di.components;

import com.zenvara.tennis.view.match.detail.MatchAnnouncementFragment;
import com.zenvara.tennis.view.match.detail.MatchAnnouncementPresenterModule;

import dagger.Component;

@Component(dependencies = NetComponent.class,modules ={MatchAnnouncementPresenterModule.class})
public interface MatchAnnouncementComponent {
    void inject(MatchAnnouncementFragment matchAnnouncementFragment);
}
