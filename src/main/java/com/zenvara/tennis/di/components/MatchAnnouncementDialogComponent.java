/*
 * Injects the MatchAnnouncementDialog from MatchAnnouncementDialogPresenterModule plus
 * NetComponent's exposed bindings. The dialog must call inject on a built instance before using
 * injected fields.
 */
package com.zenvara.tennis.di.components;

import com.zenvara.tennis.view.match.detail.MatchAnnouncementDialog;
import com.zenvara.tennis.view.match.detail.MatchAnnouncementDialogPresenterModule;

import dagger.Component;

@Component(dependencies = NetComponent.class, modules = {MatchAnnouncementDialogPresenterModule.class})
public interface MatchAnnouncementDialogComponent {
    void inject(MatchAnnouncementDialog matchAnnouncementDialog);
}
