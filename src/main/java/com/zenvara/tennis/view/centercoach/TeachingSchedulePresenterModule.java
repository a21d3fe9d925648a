/*
 * Dagger module that stores a teaching-schedule view when it is constructed and hands that same
 * instance out whenever the view type is requested.
 */
package com.zenvara.tennis.view.centercoach;

import dagger.Module;
import dagger.Provides;

@Module
public class TeachingSchedulePresenterModule{

    TeachingScheduleContract.View mView;

    public TeachingSchedulePresenterModule(TeachingScheduleContract.View view) {

        mView = view;
    }

    @Provides
    TeachingScheduleContract.View provideTeachingScheduleContractView(){
        return mView;
    }

}
