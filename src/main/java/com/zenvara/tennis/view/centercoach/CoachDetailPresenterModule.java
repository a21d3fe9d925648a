/*
 * Dagger module that stores the view given at construction and returns that same instance whenever
 * CoachDetailContract.View is requested.
 */
package com.zenvara.tennis.view.centercoach;

import dagger.Provides;

@dagger.Module
public class CoachDetailPresenterModule {
    CoachDetailContract.View mView;

    public CoachDetailPresenterModule(CoachDetailContract.View view) {
        this.mView = view;
    }

    @Provides
    CoachDetailContract.View provideCoachDetailContractView() {
        return this.mView;
    }
}
