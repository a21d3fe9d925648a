/*
 * Dagger module binding BookVenuesContract.View to the instance passed in at construction.
 */
package com.zenvara.tennis.di.modules;

import com.zenvara.tennis.view.venues.BookVenuesContract;

import dagger.Module;
import dagger.Provides;

@Module
public class BookVenuesModule {

    private final BookVenuesContract.View mView;

    public BookVenuesModule(BookVenuesContract.View mView) {
        this.mView = mView;
    }

    /**
     * Every call yields that one stored instance.
     */
    @Provides
    public BookVenuesContract.View provideMainView() {
        return mView;
    }
}
