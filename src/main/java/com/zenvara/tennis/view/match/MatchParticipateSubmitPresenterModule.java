/*
 * Dagger module that keeps the view passed to its constructor and supplies it as the Contract.View
 * binding for the presenter.
 */
package com.zenvara.tennis.view.match;

import dagger.Provides;

@dagger.Module
public class MatchParticipateSubmitPresenterModule {
    MatchParticipateSubmitContract.View mView;

    public MatchParticipateSubmitPresenterModule(MatchParticipateSubmitContract.View view){
        mView=view;
    }

    @Provides
    MatchParticipateSubmitContract.View provideMatchParticipateSubmitContractView(){
        return mView;
    }
}
