/*
 * Dagger module that provides the DivisionRankingContract View passed in at construction.
 */
package com.zenvara.tennis.di.modules;

import com.zenvara.tennis.view.me.DivisionRankingContract;

import dagger.Module;
import dagger.Provides;

@Module
public class DivisionRankingPresenterModule {

    /**
     * Package-private and non-final; only the constructor assigns it in this code.
     */
    DivisionRankingContract.View mView;

    public DivisionRankingPresenterModule(DivisionRankingContract.View view) {

        mView = view;
    }

    /**
     * Returns the stored field on every call.
     */
    @Provides
    DivisionRankingContract.View provideDivisionRankingContractView() {
        return this.mView;
    }

}
