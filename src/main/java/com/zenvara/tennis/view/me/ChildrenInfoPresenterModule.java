/*
 * Dagger module that keeps the view given to its constructor and supplies it wherever
 * ChildrenInfoContract.View is injected.
 */
package com.zenvara.tennis.view.me;

import dagger.Module;
import dagger.Provides;

@Module
public class ChildrenInfoPresenterModule {

    ChildrenInfoContract.View mView;

    public ChildrenInfoPresenterModule(ChildrenInfoContract.View view) {
        mView = view;
    }

    @Provides
    ChildrenInfoContract.View provideChildrenInfoContractView() {
        return mView;
    }

}
