/*
 * Creates a new MatchAddPlayerPresenter on every get() and reads the view from the supplied
 * provider each time. Nothing is cached here, so each call returns a separate instance.
 */
package com.zenvara.tennis.view.mymatch.manager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MatchAddPlayerPresenter_Factory implements Factory<MatchAddPlayerPresenter> {
    private final Provider<MatchAddPlayerContract.View> viewProvider;

    public MatchAddPlayerPresenter_Factory(Provider<MatchAddPlayerContract.View> viewProvider) {
        this.viewProvider = viewProvider;
    }

    @Override
    public MatchAddPlayerPresenter get() {
        return new MatchAddPlayerPresenter(viewProvider.get());
    }

    public static Factory<MatchAddPlayerPresenter> create(
            Provider<MatchAddPlayerContract.View> viewProvider) {
        return new MatchAddPlayerPresenter_Factory(viewProvider);
    }
}
