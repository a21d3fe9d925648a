/*
 * Dagger module that returns the roster-info view stored in its field whenever
 * MatchRosterInfoContract.View is requested.
 */
package com.zenvara.tennis.di.modules;

import com.zenvara.tennis.view.match.MatchRosterInfoContract;

import dagger.Provides;

@dagger.Module
public class MatchRosterInfoPresenterModule {

     /**
      * The field is not final, so a later assignment changes what the provide method returns.
      */
     MatchRosterInfoContract.View mView;

    public MatchRosterInfoPresenterModule(MatchRosterInfoContract.View mView) {
        this.mView = mView;
    }

    @Provides
    MatchRosterInfoContract.View provideMatchRosterInfoContractView() {
        return mView;
    }

}
