/*
 * Dagger module that takes the dialog in its constructor and supplies it as the view that the
 * dialog presenter's constructor needs.
 */
package com.zenvara.tennis.view.match.detail;

import dagger.Module;
import dagger.Provides;

@Module
public class MatchAnnouncementDialogPresenterModule {
    MatchAnnouncementDialogContract.View mView;

    public MatchAnnouncementDialogPresenterModule(MatchAnnouncementDialogContract.View view) {
        mView = view;
    }

    @Provides
    MatchAnnouncementDialogContract.View provideMatchAnnouncementDialogContractView() {
        return mView;
    }
}
