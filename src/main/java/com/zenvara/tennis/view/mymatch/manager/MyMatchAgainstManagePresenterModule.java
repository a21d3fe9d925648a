/*
 * Keeps the view given at construction and provides it whenever the graph asks for the contract
 * View, which is how the presenter's constructor gets the activity. Every call returns that same
 * instance.
 */
package com.zenvara.tennis.view.mymatch.manager;

import dagger.Module;
import dagger.Provides;

/**
 * Description:我发起的比赛对阵
 */


@Module
public class MyMatchAgainstManagePresenterModule {
    MyMatchAgainstManageContract.View mView;

    public MyMatchAgainstManagePresenterModule(MyMatchAgainstManageContract.View mView) {
        this.mView = mView;
    }

    @Provides
    MyMatchAgainstManageContract.View provideMyMatchAgainstManageContractView() {
        return mView;
    }
}
