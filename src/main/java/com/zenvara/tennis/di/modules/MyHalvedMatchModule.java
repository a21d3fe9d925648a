/*
 * Dagger module that stores the view passed to its constructor and returns that same instance for
 * every MyHalvedMatchContract.View request.
 */
package com.zenvara.tennis.di.modules;

import com.zenvara.tennis.view.mymatch.MyHalvedMatchContract;

import dagger.Provides;

@dagger.Module
public class MyHalvedMatchModule {

     private final MyHalvedMatchContract.View mView;

    public MyHalvedMatchModule(MyHalvedMatchContract.View mView) {
        this.mView = mView;
    }

    @Provides
    public MyHalvedMatchContract.View provideMainView() {
        return mView;
    }

}
