/*
 * Dagger module that keeps the view passed at construction. It returns that view wherever
 * CoachHostTeachingInfoContract.View is requested, such as the presenter's constructor.
 */
package com.zenvara.tennis.view.centercoach;

import dagger.Module;
import dagger.Provides;

@Module
public class CoachHostTeachingInfoPresenterModule {

    CoachHostTeachingInfoContract.View mView;

    public CoachHostTeachingInfoPresenterModule(CoachHostTeachingInfoContract.View view) {
        mView = view;
    }

    @Provides
    CoachHostTeachingInfoContract.View provideCoachHostTeachingInfoContractView() {
        return mView;
    }
}
