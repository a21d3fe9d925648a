/*
 * Dagger factory that yields the View held by a MatchEqualScorePresenterModule. get asks the
 * module on every call and throws a NullPointerException with the given message if the module
 * returns null, since the provider method is not marked @Nullable. create builds the factory. The
 * static proxy calls the module method directly, without that null check.
 */
package com.zenvara.tennis.view.match;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MatchEqualScorePresenterModule_ProvideMatchEqualScoreContractViewFactory
    implements Factory<MatchEqualScoreContract.View> {
  private final MatchEqualScorePresenterModule module;

  public MatchEqualScorePresenterModule_ProvideMatchEqualScoreContractViewFactory(
      MatchEqualScorePresenterModule module) {
    this.module = module;
  }

  @Override
  public MatchEqualScoreContract.View get() {
    return Preconditions.checkNotNull(
        module.provideMatchEqualScoreContractView(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<MatchEqualScoreContract.View> create(
      MatchEqualScorePresenterModule module) {
    return new MatchEqualScorePresenterModule_ProvideMatchEqualScoreContractViewFactory(module);
  }

  /** Proxies {@link MatchEqualScorePresenterModule#provideMatchEqualScoreContractView()}. */
  public static MatchEqualScoreContract.View proxyProvideMatchEqualScoreContractView(
      MatchEqualScorePresenterModule instance) {
    return instance.provideMatchEqualScoreContractView();
  }
}
