package com.zenvara.tennis.view.centernotification;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Exposes the module's view to the dependency graph.
 */
public final class NoticeListPresenterModule_ProvideNoticeListContractViewFactory implements Factory<NoticeListContract.View> {
    private final NoticeListPresenterModule module;

    public NoticeListPresenterModule_ProvideNoticeListContractViewFactory(NoticeListPresenterModule module) {
        this.module = module;
    }

    @Override
    public NoticeListContract.View get() {
        // A module constructed with a null view fails on the first get() rather than handing null
        // to the presenter.
        return Preconditions.checkNotNull(
                module.provideNoticeListContractView(),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<NoticeListContract.View> create(NoticeListPresenterModule module) {
        return new NoticeListPresenterModule_ProvideNoticeListContractViewFactory(module);
    }

    /**
     * Proxies {@link NoticeListPresenterModule#provideNoticeListContractView()}.
     */
    public static NoticeListContract.View proxyProvideNoticeListContractView(NoticeListPresenterModule instance) {
        // Unlike get(), this proxy returns null unchecked.
        return instance.provideNoticeListContractView();
    }
}
