/*
 * Keeps the view given at construction and provides that same instance as the center contract view
 * binding.
 */
package com.zenvara.tennis.view.centervenues;

import dagger.Module;
import dagger.Provides;

@Module
public class TVCenterPresenterModule {
    TVCenterContract.View mView;

    public TVCenterPresenterModule(TVCenterContract.View view) {
        mView = view;
    }

    @Provides
    TVCenterContract.View provideTeachingVenuesCenterContractView() {
        return mView;
    }
}
