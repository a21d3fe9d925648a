/*
 * Holds the view passed to its constructor and provides it as MatchNoticeContract.View, the
 * argument MatchNoticePresenter's constructor receives.
 */
package com.zenvara.tennis.view.match.detail;

import dagger.Module;
import dagger.Provides;

/**
 * 需要为需要的Contract.View类提供构造器
 */
@Module
public class MatchNoticePresenterModule {

    MatchNoticeContract.View mView;

    public MatchNoticePresenterModule(MatchNoticeContract.View mView) {
        this.mView = mView;
    }


    @Provides
    MatchNoticeContract.View provideMatchNoticeContractView() {
        return mView;
    }

}
