/*
 * Dagger module that keeps the view CoachHostActivity passes in and returns that instance whenever
 * CoachHostContract.View is requested.
 */
package com.zenvara.tennis.view.centercoach;

import dagger.Provides;

@dagger.Module
public class CoachHostPresenterModule {
    CoachHostContract.View mView;

    public CoachHostPresenterModule(CoachHostContract.View view) {
        this.mView = view;
    }

    @Provides
    CoachHostContract.View provideCoachHostContractView() {
        return this.mView;
    }
}
