/*
 * Dagger module that supplies MyRankingContract.View by returning the view held in its non-final,
 * package-visible field.
 */
package com.zenvara.tennis.di.modules;

import com.zenvara.tennis.view.me.MyRankingContract;

import dagger.Provides;

@dagger.Module
public class MyRankingModule {

    MyRankingContract.View mView;

    public MyRankingModule(MyRankingContract.View view) {
        this.mView = view;
    }

    @Provides
    MyRankingContract.View provideGameValueContractView(){
        return mView;
    }

}
