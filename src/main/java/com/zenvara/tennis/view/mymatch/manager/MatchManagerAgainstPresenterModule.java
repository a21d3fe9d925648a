/*
 * Dagger module that holds the fixture screen's View and supplies it wherever
 * MatchManagerAgainstContract.View is needed, such as the presenter constructor.
 */
package com.zenvara.tennis.view.mymatch.manager;

import dagger.Module;
import dagger.Provides;

@Module
public class MatchManagerAgainstPresenterModule {

    MatchManagerAgainstContract.View mView;

    public MatchManagerAgainstPresenterModule(MatchManagerAgainstContract.View mView) {
        this.mView = mView;
    }

    @Provides
    MatchManagerAgainstContract.View provideMatchAgainstContractView() {
        return mView;
    }
}
