/*
 * Dagger module exposing the ChildrenRankingContract View passed to its constructor.
 */
package com.zenvara.tennis.di.modules;

import com.zenvara.tennis.view.me.ChildrenRankingContract;

import dagger.Module;
import dagger.Provides;

@Module
public class ChildrenRankingModule {

    /**
     * Package-private, non-final field that only the constructor sets here.
     */
    ChildrenRankingContract.View mView;

    public ChildrenRankingModule(ChildrenRankingContract.View view) {

        mView = view;
    }

    @Provides
    ChildrenRankingContract.View provideGameValueContractView() {
        return this.mView;
    }
}
