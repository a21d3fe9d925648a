/*
 * Dagger module that exposes the ChildrenDivisionRankingContract View given to its constructor for
 * injection.
 */
package com.zenvara.tennis.di.modules;

import com.zenvara.tennis.view.me.ChildrenDivisionRankingContract;

import dagger.Module;
import dagger.Provides;

@Module
public class ChildrenDivisionRankingPresenterModule {

    /**
     * Package-private and not final, so code in this package can reach or reassign it after
     * construction.
     */
    ChildrenDivisionRankingContract.View mView;

    public ChildrenDivisionRankingPresenterModule(ChildrenDivisionRankingContract.View view) {

        mView = view;
    }

    /**
     * Package-private, so Dagger reaches it through the factory class in this same package.
     */
    @Provides
    ChildrenDivisionRankingContract.View provideDivisionRankingContractView() {
        return this.mView;
    }

}
