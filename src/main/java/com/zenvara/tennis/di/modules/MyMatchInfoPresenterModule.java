/*
 * Dagger module that supplies MyMatchInfoContract.View by returning the view held in its
 * package-visible field.
 */
package com.zenvara.tennis.di.modules;

import com.zenvara.tennis.view.me.MyMatchInfoContract;

import dagger.Provides;

@dagger.Module
public class MyMatchInfoPresenterModule {

     /**
      * Not final, so the provide method returns whatever this field holds at call time.
      */
     MyMatchInfoContract.View mView;

    public MyMatchInfoPresenterModule(MyMatchInfoContract.View mView) {
        this.mView = mView;
    }

    @Provides
    MyMatchInfoContract.View provideMyMatchInfoContractView() {
        return mView;
    }

}
