/*
 * Provides the activity given to its constructor as the MatchManageSelectVenuesContract.View that
 * MatchManageSelectVenuesPresenter's constructor needs.
 */
package com.zenvara.tennis.view.mymatch.manager;

import dagger.Module;
import dagger.Provides;

@Module
public class MatchManageSelectVenuesPresenterModule {

    MatchManageSelectVenuesContract.View mView;

    public MatchManageSelectVenuesPresenterModule(MatchManageSelectVenuesContract.View mView) {
        this.mView = mView;
    }

    @Provides
    MatchManageSelectVenuesContract.View provideMatchManageSelectVenuesContractView() {
        return mView;
    }

}
