/*
 * Keeps the view given at construction and provides that same instance as the order detail
 * contract view binding.
 */
package com.zenvara.tennis.view.centervenues;

import dagger.Module;
import dagger.Provides;

@Module
public class TVOrderDetailPresenterModule {
    TVOrderDetailContract.View mView;

    public TVOrderDetailPresenterModule(TVOrderDetailContract.View view) {
        mView = view;
    }

    @Provides
    TVOrderDetailContract.View provideTVOrderDetailContractView() {
        return mView;
    }
}
