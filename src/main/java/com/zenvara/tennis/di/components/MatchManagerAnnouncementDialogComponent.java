package com.zenvara.tennis.di.components;

import com.zenvara.tennis.view.mymatch.manager.MatchManagerAnnouncementDialog;
import com.zenvara.tennis.view.mymatch.manager.MatchManagerAnnouncementDialogPresenterModule;

import dagger.Component;

/**
 * Member-injects MatchManagerAnnouncementDialog using
 * MatchManagerAnnouncementDialogPresenterModule and NetComponent's exposed provisions. The dialog
 * must call inject before touching injected fields.
 */
@Component(dependencies = NetComponent.class, modules = {MatchManagerAnnouncementDialogPresenterModule.class})
public interface MatchManagerAnnouncementDialogComponent {
    void inject(MatchManagerAnnouncementDialog matchManagerAnnouncementDialog);
}
