package com.zenvara.tennis.di.modules;

import com.zenvara.tennis.view.pay.PayContract;

import dagger.Module;
import dagger.Provides;

@Module
public class PayModule {

    private final PayContract.View mView;

    /**
     * Creates the module for the given {@link PayContract.View}
     * implementation.
     *
     * @param view view to be injected by this module
     */
    public PayModule(PayContract.View view) {
        mView = view;
    }

    @Provides
    public PayContract.View provideMainView() {
        // Unscoped, yet always the same object: the view passed to the constructor.
        return mView;
    }

}
