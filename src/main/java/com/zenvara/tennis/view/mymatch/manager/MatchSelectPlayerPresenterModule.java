/*
 * Dagger module that holds the activity passed in as the view and supplies it wherever
 * MatchSelectPlayerContract.View is injected.
 */
package com.zenvara.tennis.view.mymatch.manager;

import dagger.Module;
import dagger.Provides;

@Module
public class MatchSelectPlayerPresenterModule {

    MatchSelectPlayerContract.View mView;

    public MatchSelectPlayerPresenterModule(MatchSelectPlayerContract.View mView) {
        this.mView = mView;
    }

    @Provides
    MatchSelectPlayerContract.View provideMatchSeclectPlayerContractView() {
        return mView;
    }
}
