/*
 * Dagger module that binds the UserHostEditUserInfoContract.View given at construction.
 */
package com.zenvara.tennis.di.modules;

import com.zenvara.tennis.view.me.UserHostEditUserInfoContract;

import dagger.Module;
import dagger.Provides;

@Module
public class UserHostEditUserInfoPresenterModule {

    UserHostEditUserInfoContract.View mView;

    public UserHostEditUserInfoPresenterModule(UserHostEditUserInfoContract.View view){
        this.mView = view;
    }

    /**
     * Returns that stored view; a null one surfaces only when a factory checks it.
     */
    @Provides
    UserHostEditUserInfoContract.View provideUserHostEditUserInfoContractView(){
        return mView;
    }
}
