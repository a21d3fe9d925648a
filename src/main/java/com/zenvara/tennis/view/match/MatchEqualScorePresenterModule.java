/*
 * Holds the View given to its constructor and supplies it to Dagger wherever
 * MatchEqualScoreContract.View is injected, such as the presenter's constructor.
 */
package com.zenvara.tennis.view.match;

import dagger.Module;
import dagger.Provides;

@Module
public class MatchEqualScorePresenterModule  {

    MatchEqualScoreContract.View mView;

    public MatchEqualScorePresenterModule(MatchEqualScoreContract.View view) {
        this.mView = view;
    }
    @Provides
    MatchEqualScoreContract.View provideMatchEqualScoreContractView() {
        return mView;
    }

}
