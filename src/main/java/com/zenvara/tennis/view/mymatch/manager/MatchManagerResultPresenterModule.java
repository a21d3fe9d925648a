/*
 * Dagger module that keeps the result fragment passed to its constructor and provides it wherever
 * MatchManagerResultContract.View is injected.
 */
package com.zenvara.tennis.view.mymatch.manager;

import dagger.Module;
import dagger.Provides;

/**
 * desc：教练赛事管理-成绩公布
 */
@Module
public class MatchManagerResultPresenterModule {

    MatchManagerResultContract.View mView;

    public MatchManagerResultPresenterModule(MatchManagerResultContract.View mView) {
        this.mView = mView;
    }

    @Provides
    MatchManagerResultContract.View provideMatchResultContractView() {
        return mView;
    }
}
