/*
 * Dagger module that keeps the view passed to its constructor and returns that same instance
 * whenever LearnIntroContract.View is requested.
 */
package com.zenvara.tennis.di.modules;

import com.zenvara.tennis.view.learn.LearnIntroContract;

import dagger.Provides;

@dagger.Module
public class LearnIntroModule {

     private final LearnIntroContract.View mView;

    public LearnIntroModule(LearnIntroContract.View mView) {
        this.mView = mView;
    }

    @Provides
    public LearnIntroContract.View provideMainView() {
        return mView;
    }

}
