/*
 * Dagger module that binds the UserHostContract.View passed to its constructor.
 */
package com.zenvara.tennis.di.modules;

import com.zenvara.tennis.view.me.UserHostContract;

import dagger.Module;
import dagger.Provides;

@Module
public class UserHostPresenterModule {

    UserHostContract.View mView;

    public UserHostPresenterModule(UserHostContract.View view){
        this.mView = view;
    }

    /**
     * Returns the same stored reference on every call.
     */
    @Provides
    UserHostContract.View provideUserHostContractView(){
        return mView;
    }
}
