/*
 * Dagger module that keeps the view passed to its constructor and returns that same instance from
 * provideCoachAuthenticationInfoContractView, so the presenter's injected constructor receives the
 * activity.
 */
package com.zenvara.tennis.view.centercoach;

import dagger.Module;
import dagger.Provides;

/**
 * @描述: 教练看到的教练信息页面
 */
@Module
public class CoachAuthenticationInfoPresenterModule {

    CoachAuthenticationInfoContract.View mView;

    public CoachAuthenticationInfoPresenterModule(CoachAuthenticationInfoContract.View view){
        mView = view;
    }

    @Provides
    CoachAuthenticationInfoContract.View provideCoachAuthenticationInfoContractView(){
       return mView;
    }

}
