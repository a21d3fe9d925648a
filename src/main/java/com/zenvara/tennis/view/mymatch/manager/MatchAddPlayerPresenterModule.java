/*
 * Module that holds the view given to its constructor and returns that same instance whenever the
 * graph needs a MatchAddPlayerContract.View.
 */
package com.zenvara.tennis.view.mymatch.manager;

import dagger.Provides;

@dagger.Module
public class MatchAddPlayerPresenterModule {

    MatchAddPlayerContract.View mView;

    public MatchAddPlayerPresenterModule(MatchAddPlayerContract.View view) {
        mView = view;
    }


    @Provides
    MatchAddPlayerContract.View provideMatchAddPlayerContractView() {
        return mView;
    }
}
