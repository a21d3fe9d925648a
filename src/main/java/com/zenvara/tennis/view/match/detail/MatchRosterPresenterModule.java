/*
 * Hands the view given to the constructor to the Dagger graph, so MatchRosterPresenter's
 * constructor receives that same view.
 */
package com.zenvara.tennis.view.match.detail;

import dagger.Module;
import dagger.Provides;

@Module
public class MatchRosterPresenterModule {
    MatchRosterContract.View mView;

    public MatchRosterPresenterModule(MatchRosterContract.View mView) {
        this.mView = mView;
    }

    @Provides
    MatchRosterContract.View provideMatchRosterContractView() {
        return mView;
    }
}
