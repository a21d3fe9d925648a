/*
 * Dagger factory for the module's view binding: get asks the held module for its view and rejects
 * a null result, because the provider method is not marked nullable.
 */
package com.zenvara.tennis.view.match;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MatchDetailPresenterModule_ProvideMatchDetailContractViewFactory implements Factory<MatchDetailContract.View> {
  private final MatchDetailPresenterModule module;

  public MatchDetailPresenterModule_ProvideMatchDetailContractViewFactory(
      MatchDetailPresenterModule module) {
    this.module = module;
  }

  @Override
  public MatchDetailContract.View get() {
    // Preconditions.checkNotNull throws when the module holds a null view, so a missing view shows
    // up at injection time.
    return Preconditions.checkNotNull(
        module.provideMatchDetailContractView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<MatchDetailContract.View> create(MatchDetailPresenterModule module) {
    return new MatchDetailPresenterModule_ProvideMatchDetailContractViewFactory(module);
  }

  /** Proxies {@link MatchDetailPresenterModule#provideMatchDetailContractView()}. */
  public static MatchDetailContract.View proxyProvideMatchDetailContractView(
      MatchDetailPresenterModule instance) {
    // Unlike get, this proxy skips the null check and returns whatever the module holds.
    return instance.provideMatchDetailContractView();
  }
}
