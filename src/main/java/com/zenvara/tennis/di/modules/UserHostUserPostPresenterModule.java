/*
 * Dagger module that binds the UserHostUserPostContract.View given at construction.
 */
package com.zenvara.tennis.di.modules;

import com.zenvara.tennis.view.me.UserHostUserPostContract;

import dagger.Module;
import dagger.Provides;

@Module
public class UserHostUserPostPresenterModule {

    UserHostUserPostContract.View mView;

    public UserHostUserPostPresenterModule(UserHostUserPostContract.View view){
        this.mView = view;
    }

    /**
     * Returns the stored view unchanged; nothing here checks it for null.
     */
    @Provides
    UserHostUserPostContract.View provideUserHostUserPostContractView(){
        return mView;
    }
}
