/*
 * Dagger module binding the code login View to the instance given at construction.
 */
package com.zenvara.tennis.di.modules;

import com.zenvara.tennis.view.login.CodeLoginContract;

import dagger.Module;
import dagger.Provides;

@Module
public class CodeLoginModule {

    private final CodeLoginContract.View mView;

    public CodeLoginModule(CodeLoginContract.View mView) {
        this.mView = mView;
    }

    /**
     * Same stored reference on every call.
     */
    @Provides
    public CodeLoginContract.View provideMainView() {
        return mView;
    }
}
