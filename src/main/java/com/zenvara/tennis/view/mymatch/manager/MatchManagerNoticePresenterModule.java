/*
 * Dagger module that holds the notice screen's view, passed to its constructor, and provides that
 * same instance wherever the view is injected.
 */
package com.zenvara.tennis.view.mymatch.manager;

import dagger.Module;
import dagger.Provides;

/**
 * desc： 教练赛事管理-报名通知

 */
@Module
public class MatchManagerNoticePresenterModule {

    MatchManagerNoticeContract.View mView;

    public MatchManagerNoticePresenterModule(MatchManagerNoticeContract.View mView) {
        this.mView = mView;
    }

    @Provides
    MatchManagerNoticeContract.View provideMatchNoticeContractView() {
        return mView;
    }
}
