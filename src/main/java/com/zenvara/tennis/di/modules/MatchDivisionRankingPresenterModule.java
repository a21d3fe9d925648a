/*
 * Dagger module that supplies MatchDivisionRankingContract.View by returning the view stored in
 * its field.
 */
package com.zenvara.tennis.di.modules;

import com.zenvara.tennis.view.me.MatchDivisionRankingContract;

import dagger.Provides;

@dagger.Module
public class MatchDivisionRankingPresenterModule {

    /**
     * The field is not final and is package-visible, so the provide method returns whatever the
     * field holds at call time.
     */
    MatchDivisionRankingContract.View mView;

    public MatchDivisionRankingPresenterModule(MatchDivisionRankingContract.View view) {
        this.mView = view;
    }

    @Provides
    MatchDivisionRankingContract.View provideDivisionRankingContractView(){
        return mView;
    }

}
