/*
 * Dagger module that binds the UserHostUserInfoContract.View passed to its constructor.
 */
package com.zenvara.tennis.di.modules;

import com.zenvara.tennis.view.me.UserHostUserInfoContract;

import dagger.Module;
import dagger.Provides;

@Module
public class UserHostUserInfoPresenterModule {

    UserHostUserInfoContract.View mView;

    public UserHostUserInfoPresenterModule(UserHostUserInfoContract.View view){
        this.mView = view;
    }

    /**
     * Returns the stored view reference as is on every call.
     */
    @Provides
    UserHostUserInfoContract.View provideUserHostUserInfoContractView(){
        return mView;
    }
}
