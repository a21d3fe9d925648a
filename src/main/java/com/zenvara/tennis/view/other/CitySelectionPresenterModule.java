/*
 * Dagger module that keeps the view handed to its constructor and returns that same object from
 * its provider. An injected presenter therefore receives the caller's own view instance.
 */
package com.zenvara.tennis.view.other;

import dagger.Provides;

@dagger.Module
public class CitySelectionPresenterModule {

    CitySelectionContract.View mView;

    public CitySelectionPresenterModule(CitySelectionContract.View view) {
        mView = view;
    }

    @Provides
    CitySelectionContract.View provideCitySelectionContractView(){
        return mView;
    }
}
