package com.zenvara.tennis.di.modules;

import com.zenvara.tennis.view.learn.LearnDetailContract;
import com.zenvara.tennis.view.learn.LearnDetailModelService;

import dagger.Module;
import dagger.Provides;

@Module
public class MyUnusedTicketModule {

    private final LearnDetailContract.View mView;

    /**
     * Creates the module for the given {@link LearnDetailContract.View}
     * implementation.
     *
     * @param view view to be injected by this module
     */
    public MyUnusedTicketModule(LearnDetailContract.View view) {
        mView = view;
    }

    @Provides
    public LearnDetailContract.View provideMainView() {
        // Every request gets back the same view object that was passed to the constructor.
        return mView;
    }

    @Provides
    public LearnDetailModelService providerModelService(){
        // No scope annotation, so each injection builds a new LearnDetailModelService.
        return new LearnDetailModelService();
    }
}
