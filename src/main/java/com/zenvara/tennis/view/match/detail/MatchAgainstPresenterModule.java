/*
 * Dagger module that takes the fragment in its constructor and offers it to the graph as the view
 * that the presenter's constructor needs.
 */
package com.zenvara.tennis.view.match.detail;

import dagger.Module;
import dagger.Provides;

@Module
public class MatchAgainstPresenterModule {
    MatchAgainstContract.View mView;

    public MatchAgainstPresenterModule(MatchAgainstContract.View view) {
        mView = view;
    }

    @Provides
    MatchAgainstContract.View provideMatchAgainstContractView() {
        return mView;
    }
}
