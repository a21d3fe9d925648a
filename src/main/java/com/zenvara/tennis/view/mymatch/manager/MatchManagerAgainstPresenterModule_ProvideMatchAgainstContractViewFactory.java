/*
 * Exposes the View held by MatchManagerAgainstPresenterModule as a Dagger Factory. get() asks the
 * module on every call and rejects a null result, while create() builds the factory and the static
 * proxy calls the module directly.
 */
package com.zenvara.tennis.view.mymatch.manager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MatchManagerAgainstPresenterModule_ProvideMatchAgainstContractViewFactory
    implements Factory<MatchManagerAgainstContract.View> {
  private final MatchManagerAgainstPresenterModule module;

  public MatchManagerAgainstPresenterModule_ProvideMatchAgainstContractViewFactory(
      MatchManagerAgainstPresenterModule module) {
    this.module = module;
  }

  @Override
  public MatchManagerAgainstContract.View get() {
    // If the module was built with a null view, this throws a NullPointerException carrying the
    // message below instead of returning null.
    return Preconditions.checkNotNull(
        module.provideMatchAgainstContractView(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<MatchManagerAgainstContract.View> create(
      MatchManagerAgainstPresenterModule module) {
    return new MatchManagerAgainstPresenterModule_ProvideMatchAgainstContractViewFactory(module);
  }

  /** Proxies {@link MatchManagerAgainstPresenterModule#provideMatchAgainstContractView()}. */
  public static MatchManagerAgainstContract.View proxyProvideMatchAgainstContractView(
      MatchManagerAgainstPresenterModule instance) {
    return instance.provideMatchAgainstContractView();
  }
}
