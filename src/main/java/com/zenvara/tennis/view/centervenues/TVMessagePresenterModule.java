/*
 * Keeps the view given at construction and provides that same instance as the message contract
 * view binding.
 */
package com.zenvara.tennis.view.centervenues;

import dagger.Module;
import dagger.Provides;

@Module
public class TVMessagePresenterModule {
    TVMessageContract.View mView;

    public TVMessagePresenterModule(TVMessageContract.View view) {
        mView = view;
    }

    @Provides
    TVMessageContract.View provideTVMessageContractView() {
        return mView;
    }
}
