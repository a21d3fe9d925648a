package com.zenvara.tennis.view.centernotification;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Exposes the module's view to the dependency graph.
 */
public final class MentionMePresenterModule_ProvideMentionMeContractViewFactory implements Factory<MentionMeContract.View> {
    private final MentionMePresenterModule module;

    public MentionMePresenterModule_ProvideMentionMeContractViewFactory(MentionMePresenterModule module) {
        this.module = module;
    }

    @Override
    public MentionMeContract.View get() {
        // A module constructed with a null view fails on the first get() rather than handing null
        // to the presenter.
        return Preconditions.checkNotNull(
                module.provideMentionMeContractView(),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<MentionMeContract.View> create(MentionMePresenterModule module) {
        return new MentionMePresenterModule_ProvideMentionMeContractViewFactory(module);
    }

    /**
     * Proxies {@link MentionMePresenterModule#provideMentionMeContractView()}.
     */
    public static MentionMeContract.View proxyProvideMentionMeContractView(MentionMePresenterModule instance) {
        // Unlike get(), this proxy returns null unchecked.
        return instance.provideMentionMeContractView();
    }
}
