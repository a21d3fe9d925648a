/*
 * Adapts MatchRosterPresenterModule to Dagger's Factory for the contract view. Each get calls the
 * module's provider method and rejects a null result, so the module must be built with a non-null
 * view.
 */
package com.zenvara.tennis.view.match.detail;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MatchRosterPresenterModule_ProvideMatchRosterContractViewFactory implements Factory<MatchRosterContract.View> {
  private final MatchRosterPresenterModule module;

  public MatchRosterPresenterModule_ProvideMatchRosterContractViewFactory(
      MatchRosterPresenterModule module) {
    this.module = module;
  }

  @Override
  public MatchRosterContract.View get() {
    // Preconditions.checkNotNull throws NullPointerException with this message when the module
    // returns null.
    return Preconditions.checkNotNull(
        module.provideMatchRosterContractView(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<MatchRosterContract.View> create(MatchRosterPresenterModule module) {
    return new MatchRosterPresenterModule_ProvideMatchRosterContractViewFactory(module);
  }

  /** Proxies {@link MatchRosterPresenterModule#provideMatchRosterContractView()}. */
  public static MatchRosterContract.View proxyProvideMatchRosterContractView(
      MatchRosterPresenterModule instance) {
    // Calls the module directly, without the null check done in get.
    return instance.provideMatchRosterContractView();
  }
}
