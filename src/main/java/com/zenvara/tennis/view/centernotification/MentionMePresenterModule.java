package com.zenvara.tennis.view.centernotification;

import dagger.Module;
import dagger.Provides;

@Module
public class MentionMePresenterModule {
    MentionMeContract.View mView;

    /**
     * Every presenter built from this module receives the view passed in here.
     */
    public MentionMePresenterModule(MentionMeContract.View view) {
        this.mView = view;
    }

    /**
     * Returns the same view on each call; a null view is rejected by the generated factory.
     */
    @Provides
    MentionMeContract.View provideMentionMeContractView() {
        return mView;
    }

}
