package com.zenvara.tennis.view.host.find;

import dagger.Module;
import dagger.Provides;

/**
 * This is a Dagger module. We use this to pass in the View dependency to
 * the {@link FindPagePresenter}.
 */
@Module
public class FindPagePresenterModule {

    /**
     * Holds the view given at construction so it can be provided to the presenter.
     */
    FindPageContract.View mView;

    public FindPagePresenterModule(FindPageContract.View view) {
        this.mView = view;
    }

    @Provides
    FindPageContract.View provideFindPageContractView() {
        return mView;
    }

    /**
     * Not scoped, so each injection gets a new service.
     */
    @Provides
    FindPageModelService provideModelService(){
        return new FindPageModelService();
    }
}
