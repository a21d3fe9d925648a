/*
 * Dagger module that keeps the view given to its constructor and returns that same instance for
 * MinePageContract.View.
 */
package com.zenvara.tennis.di.modules;

import com.zenvara.tennis.view.me.MinePageContract;

import dagger.Provides;

@dagger.Module
public class MinePageModule {

     private final MinePageContract.View mView;

    public MinePageModule(MinePageContract.View mView) {
        this.mView = mView;
    }

    @Provides
    public MinePageContract.View provideMainView() {
        return mView;
    }

}
