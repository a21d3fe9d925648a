/*
 * Dagger module supplying the GameValueContract View given to its constructor.
 */
package com.zenvara.tennis.di.modules;

import com.zenvara.tennis.view.me.GameValueContract;

import dagger.Module;
import dagger.Provides;

@Module
public class GameValuePresenterModule {

    GameValueContract.View mView;

    public GameValuePresenterModule(GameValueContract.View view) {

        mView = view;
    }

    /**
     * Same instance on every call.
     */
    @Provides
    GameValueContract.View provideGameValueContractView() {
        return this.mView;
    }

}
