/*
 * Adapts MatchManagerNoticePresenterModule's view-providing method to the Dagger Factory
 * interface, so the graph can ask for the notice view on demand.
 */
package com.zenvara.tennis.view.mymatch.manager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MatchManagerNoticePresenterModule_ProvideMatchNoticeContractViewFactory implements Factory<MatchManagerNoticeContract.View> {
  private final MatchManagerNoticePresenterModule module;

  public MatchManagerNoticePresenterModule_ProvideMatchNoticeContractViewFactory(MatchManagerNoticePresenterModule module) {
    this.module = module;
  }

  @Override
  public MatchManagerNoticeContract.View get() {
    // Each call goes back to the module, so it returns whatever view the module holds at that
    // moment; a null result fails here with a NullPointerException rather than reaching the
    // presenter.
    return Preconditions.checkNotNull(
            module.provideMatchNoticeContractView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<MatchManagerNoticeContract.View> create(MatchManagerNoticePresenterModule module) {
    return new MatchManagerNoticePresenterModule_ProvideMatchNoticeContractViewFactory(module);
  }

  /** Proxies {@link MatchManagerNoticePresenterModule#provideMatchNoticeContractView()}. */
  public static MatchManagerNoticeContract.View proxyProvideMatchNoticeContractView(MatchManagerNoticePresenterModule instance) {
    return instance.provideMatchNoticeContractView();
  }
}
