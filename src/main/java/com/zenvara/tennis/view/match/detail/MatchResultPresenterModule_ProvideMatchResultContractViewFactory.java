/*
 * Adapts MatchResultPresenterModule to Dagger's Factory for the contract view. Each get calls the
 * module's provider method and rejects a null result, so the module must be built with a non-null
 * view.
 */
package com.zenvara.tennis.view.match.detail;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MatchResultPresenterModule_ProvideMatchResultContractViewFactory implements Factory<MatchResultContract.View> {
  private final MatchResultPresenterModule module;

  public MatchResultPresenterModule_ProvideMatchResultContractViewFactory(
      MatchResultPresenterModule module) {
    this.module = module;
  }

  @Override
  public MatchResultContract.View get() {
    // Preconditions.checkNotNull throws NullPointerException with this message when the module
    // returns null.
    return Preconditions.checkNotNull(
        module.provideMatchResultContractView(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<MatchResultContract.View> create(MatchResultPresenterModule module) {
    return new MatchResultPresenterModule_ProvideMatchResultContractViewFactory(module);
  }

  /** Proxies {@link MatchResultPresenterModule#provideMatchResultContractView()}. */
  public static MatchResultContract.View proxyProvideMatchResultContractView(
      MatchResultPresenterModule instance) {
    // Calls the module directly, without the null check done in get.
    return instance.provideMatchResultContractView();
  }
}
