/*
 * Dagger module that keeps the view given to its constructor and returns that same instance from
 * provideCoachCenterContractView for the presenter's constructor.
 */
package com.zenvara.tennis.view.centercoach;

import dagger.Module;
import dagger.Provides;

/**
 * @描述: 教练管理中心
 */
@Module
public class CoachCenterPresenterModule {

    CoachCenterContract.View mView;

    public CoachCenterPresenterModule(CoachCenterContract.View view){
        mView = view;
    }

    @Provides
    CoachCenterContract.View provideCoachCenterContractView(){
       return mView;
    }

}
