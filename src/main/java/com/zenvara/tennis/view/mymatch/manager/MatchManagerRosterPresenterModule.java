/*
 * Dagger module that keeps the roster view passed to its constructor and supplies it wherever
 * MatchManagerRosterContract.View is injected.
 */
package com.zenvara.tennis.view.mymatch.manager;

import dagger.Module;
import dagger.Provides;

@Module
public class MatchManagerRosterPresenterModule {

    MatchManagerRosterContract.View mView;

    public MatchManagerRosterPresenterModule(MatchManagerRosterContract.View view){
        this.mView=view;
    }

    @Provides
    MatchManagerRosterContract.View provideMatchRosterContractView(){
        return mView;
    }
}
