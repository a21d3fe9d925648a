/*
 * Wraps the module's provide method as a Factory. Each get() calls the module and rejects a null
 * result with a NullPointerException. create() wraps a module, and the static proxy calls the
 * method without the null check.
 */
package com.zenvara.tennis.view.mymatch.manager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MatchAddPlayerPresenterModule_ProvideMatchAddPlayerContractViewFactory
        implements Factory<MatchAddPlayerContract.View> {
    private final MatchAddPlayerPresenterModule module;

    public MatchAddPlayerPresenterModule_ProvideMatchAddPlayerContractViewFactory(
            MatchAddPlayerPresenterModule module) {
        this.module = module;
    }

    /**
     * A module built with a null view does not fail at construction. It fails the first time the
     * view is requested through this factory.
     */
    @Override
    public MatchAddPlayerContract.View get() {
        return Preconditions.checkNotNull(
                module.provideMatchAddPlayerContractView(),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<MatchAddPlayerContract.View> create(MatchAddPlayerPresenterModule module) {
        return new MatchAddPlayerPresenterModule_ProvideMatchAddPlayerContractViewFactory(module);
    }

    public static MatchAddPlayerContract.View proxyProvideMatchAddPlayerContractView(
            MatchAddPlayerPresenterModule instance) {
        return instance.provideMatchAddPlayerContractView();
    }
}
