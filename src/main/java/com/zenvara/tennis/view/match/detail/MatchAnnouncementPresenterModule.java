/*
 * Binds the view given to its constructor as the MatchAnnouncementContract.View that the
 * presenter's constructor receives, so presenter and fragment share one view instance.
 */
package com.zenvara.tennis.view.match.detail;

import dagger.Module;
import dagger.Provides;

/**
 * 需要为需要的Contract.View类提供构造器
 */
@Module
public class MatchAnnouncementPresenterModule {

    MatchAnnouncementContract.View mView;

    public MatchAnnouncementPresenterModule(MatchAnnouncementContract.View mView) {
        this.mView = mView;
    }


    @Provides
    MatchAnnouncementContract.View provideMatchAnnouncementContractView() {
        return mView;
    }

}
