/*
 * Dagger module that supplies MatchManagerRosterInfoContract.View from the view it was constructed
 * with.
 */
package com.zenvara.tennis.di.modules;

import com.zenvara.tennis.view.mymatch.manager.MatchManagerRosterInfoContract;

import dagger.Provides;

@dagger.Module
public class MatchManagerRosterInfoPresenterModule {

     /**
      * Mutable and package-visible, so the value returned is whatever the field holds when the
      * provide method runs.
      */
     MatchManagerRosterInfoContract.View mView;

    public MatchManagerRosterInfoPresenterModule(MatchManagerRosterInfoContract.View mView) {
        this.mView = mView;
    }

    @Provides
    MatchManagerRosterInfoContract.View provideMatchRosterInfoContractView() {
        return mView;
    }

}
