/*
 * Dagger module that keeps the detail view passed to its constructor and returns that same object
 * wherever MatchParticipateDetailContract.View is needed.
 */
package com.zenvara.tennis.view.match;

import dagger.Module;
import dagger.Provides;

@Module
public class MatchParticipateDetailPresenterModule {


    MatchParticipateDetailContract.View mView;

    public MatchParticipateDetailPresenterModule(MatchParticipateDetailContract.View view){
        mView= view;
    }

    @Provides
    MatchParticipateDetailContract.View provideMatchParticipateDetailContractView(){ return mView;
    }
}
