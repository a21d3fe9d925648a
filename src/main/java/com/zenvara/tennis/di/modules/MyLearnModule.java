/*
 * Dagger module that returns the view supplied at construction for MyLearnContract.View and builds
 * a new MyLearnModelService on every provideModelService call.
 */
package com.zenvara.tennis.di.modules;

import com.zenvara.tennis.view.me.MyLearnContract;
import com.zenvara.tennis.view.me.MyLearnModelService;

import dagger.Provides;

@dagger.Module
public class MyLearnModule {
    private final MyLearnContract.View mView;

    public MyLearnModule(MyLearnContract.View mView) {
        this.mView = mView;
    }


    @Provides
    public MyLearnContract.View provideMainView() {
        return mView;
    }

    @Provides
    public MyLearnModelService provideModelService() {
        return new MyLearnModelService();
    }
}
