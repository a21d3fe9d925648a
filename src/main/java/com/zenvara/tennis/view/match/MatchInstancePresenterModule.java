/*
 * Dagger module that keeps the view passed to its constructor and supplies that same object
 * wherever MatchInstanceContract.View is requested.
 */
package com.zenvara.tennis.view.match;

import dagger.Module;
import dagger.Provides;

@Module
public class MatchInstancePresenterModule {


    MatchInstanceContract.View mView;

    public MatchInstancePresenterModule(MatchInstanceContract.View view){
        mView= view;
    }

    @Provides
    MatchInstanceContract.View provideMatchInstanceContractView(){ return mView;
    }
}
