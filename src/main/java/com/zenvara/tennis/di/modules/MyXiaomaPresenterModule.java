/*
 * Dagger module that stores the MyXiaomaContract.View given to its constructor and hands back that
 * same instance whenever the view is injected.
 */
package com.zenvara.tennis.di.modules;

import com.zenvara.tennis.view.me.MyXiaomaContract;

import dagger.Module;
import dagger.Provides;

@Module
public class MyXiaomaPresenterModule {
    MyXiaomaContract.View mView;

    public MyXiaomaPresenterModule(MyXiaomaContract.View mView) {
        this.mView = mView;
    }

    @Provides
    MyXiaomaContract.View provideMyXiaomaContractView() {
        return mView;
    }

}
