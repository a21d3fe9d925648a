/*
 * Dagger module that holds the announcement dialog's View, set once in the constructor, and
 * provides that same object to the MatchManagerAnnouncementDialogPresenter constructor.
 */
package com.zenvara.tennis.view.mymatch.manager;

import dagger.Module;
import dagger.Provides;

@Module
public class MatchManagerAnnouncementDialogPresenterModule {

    MatchManagerAnnouncementDialogContract.View mView;

    public MatchManagerAnnouncementDialogPresenterModule(MatchManagerAnnouncementDialogContract.View mView) {
        this.mView = mView;
    }

    @Provides
    MatchManagerAnnouncementDialogContract.View provideMatchAnnouncementDialogContractView() {
        return mView;
    }
}
