/*
 * Stores the View that the fragment passes in and provides it to the graph, so the presenter's
 * constructor can receive it.
 */
package com.zenvara.tennis.view.mymatch.manager;

import dagger.Module;
import dagger.Provides;

@Module
public class MatchManagerAnnouncementPresenterModule {

    MatchManagerAnnouncementContract.View mView;

    public MatchManagerAnnouncementPresenterModule(MatchManagerAnnouncementContract.View view) {
        mView = view;

    }

    /**
     * Returns the stored View unchanged on every call.
     */
    @Provides
    MatchManagerAnnouncementContract.View provideMatchAnnouncementContractView() {
        return mView;
    }
}
