package com.zenvara.tennis.view.centernotification;

import dagger.Module;
import dagger.Provides;

@Module
public class NoticeListPresenterModule {
    /**
     * The view passed to the constructor is returned for every presenter built from this module.
     */
    NoticeListContract.View mView;

    public NoticeListPresenterModule(NoticeListContract.View view) {
        this.mView = view;
    }

    /**
     * Returns the same view on each call; a null view is rejected by the generated factory.
     */
    @Provides
    NoticeListContract.View provideNoticeListContractView() {
        return mView;
    }

}
