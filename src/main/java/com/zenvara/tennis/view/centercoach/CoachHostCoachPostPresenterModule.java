/*
 * Dagger module that stores the posts-tab view given at construction and returns that same
 * instance for every CoachHostCoachPostContract.View request.
 */
package com.zenvara.tennis.view.centercoach;

import dagger.Provides;

@dagger.Module
public class CoachHostCoachPostPresenterModule {
    CoachHostCoachPostContract.View mView;

    public CoachHostCoachPostPresenterModule(CoachHostCoachPostContract.View view) {
        this.mView = view;
    }

    @Provides
    CoachHostCoachPostContract.View provideCoachHostCoachPostContractView() {
        return this.mView;
    }
}
