/*
 * Holds the activity passed to its constructor and provides it as
 * MatchManageEditResultContract.View, so the presenter's @Inject constructor receives its view.
 */
package com.zenvara.tennis.view.mymatch.manager;

import dagger.Module;
import dagger.Provides;

@Module
public class MatchManageEditResultPresenterModule {

    MatchManageEditResultContract.View mView;

    public MatchManageEditResultPresenterModule(MatchManageEditResultContract.View mView) {
        this.mView = mView;
    }

    @Provides
    MatchManageEditResultContract.View provideMatchManageEditResultContractView() {
        return mView;
    }

}
