/*
 * Returns the module's MatchNoticeContract.View on each get(), checked by
 * Preconditions.checkNotNull so that a null view fails with the "Cannot return null" message when
 * injection runs. proxyProvideMatchNoticeContractView calls the module method directly and skips
 * that check.
 */
package com.zenvara.tennis.view.match.detail;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MatchNoticePresenterModule_ProvideMatchNoticeContractViewFactory
    implements Factory<MatchNoticeContract.View> {
  private final MatchNoticePresenterModule module;

  public MatchNoticePresenterModule_ProvideMatchNoticeContractViewFactory(
      MatchNoticePresenterModule module) {
    this.module = module;
  }

  @Override
  public MatchNoticeContract.View get() {
    return Preconditions.checkNotNull(
        module.provideMatchNoticeContractView(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<MatchNoticeContract.View> create(MatchNoticePresenterModule module) {
    return new MatchNoticePresenterModule_ProvideMatchNoticeContractViewFactory(module);
  }

  /** Proxies {@link MatchNoticePresenterModule#provideMatchNoticeContractView()}. */
  public static MatchNoticeContract.View proxyProvideMatchNoticeContractView(
      MatchNoticePresenterModule instance) {
    return instance.provideMatchNoticeContractView();
  }
}
