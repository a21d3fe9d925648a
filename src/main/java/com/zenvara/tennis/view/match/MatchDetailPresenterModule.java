/*
 * Dagger module that supplies the view passed to its constructor, so the presenter's injected
 * constructor can receive it.
 */
package com.zenvara.tennis.view.match;

import dagger.Module;
import dagger.Provides;

@Module
public class MatchDetailPresenterModule {
MatchDetailContract.View mView;
    public MatchDetailPresenterModule(MatchDetailContract.View view) {
        mView = view;
    }
    @Provides
    MatchDetailContract.View provideMatchDetailContractView() {
        return mView;
    }

}
