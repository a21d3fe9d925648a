/*
 * Hands the view given to the constructor to the Dagger graph, so MatchResultPresenter's
 * constructor receives that same view.
 */
package com.zenvara.tennis.view.match.detail;

import dagger.Module;
import dagger.Provides;

@Module
public class MatchResultPresenterModule {
    MatchResultContract.View mView;

    public MatchResultPresenterModule(MatchResultContract.View mView) {
        this.mView = mView;
    }

    @Provides
    MatchResultContract.View provideMatchResultContractView() {
        return mView;
    }
}
