/*
 * Dagger module that keeps the view it was built with and provides that same instance wherever a
 * MatchParticipateContract.View is needed.
 */
package com.zenvara.tennis.view.match;

import dagger.Module;
import dagger.Provides;

@Module
public class MatchParticipatePresenterModule {
    MatchParticipateContract.View mView;

    public MatchParticipatePresenterModule(MatchParticipateContract.View view){
        this.mView = view;
    }
    @Provides
    MatchParticipateContract.View provideMatchParticipateContractView() {
        return mView;
    }
}
