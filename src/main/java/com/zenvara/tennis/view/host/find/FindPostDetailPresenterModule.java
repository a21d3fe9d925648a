package com.zenvara.tennis.view.host.find;

import dagger.Module;
import dagger.Provides;

/**
 * This is a Dagger module. We use this to pass in the View dependency to
 * the {@link FindPostDetailPresenter}.
 */
@Module
public class FindPostDetailPresenterModule {

    FindPostDetailContract.View mView;

    /**
     * The view passed here is the one the component hands to FindPostDetailPresenter.
     */
    public FindPostDetailPresenterModule(FindPostDetailContract.View view) {
        this.mView = view;
    }

    @Provides
    FindPostDetailContract.View provideFindPostDetailContractView() {
        return mView;
    }
}
