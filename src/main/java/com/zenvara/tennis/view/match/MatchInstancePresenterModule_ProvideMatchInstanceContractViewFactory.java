/*
 * Wraps a MatchInstancePresenterModule as a Factory for MatchInstanceContract.View, so each get()
 * returns whatever view the module holds. A static proxy calls the same provider method directly.
 */
package com.zenvara.tennis.view.match;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MatchInstancePresenterModule_ProvideMatchInstanceContractViewFactory
    implements Factory<MatchInstanceContract.View> {
  private final MatchInstancePresenterModule module;

  public MatchInstancePresenterModule_ProvideMatchInstanceContractViewFactory(
      MatchInstancePresenterModule module) {
    this.module = module;
  }

  @Override
  public MatchInstanceContract.View get() {
    // The provider method is not marked nullable, so a module built with a null view fails here
    // with a NullPointerException rather than returning null.
    return Preconditions.checkNotNull(
        module.provideMatchInstanceContractView(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<MatchInstanceContract.View> create(MatchInstancePresenterModule module) {
    return new MatchInstancePresenterModule_ProvideMatchInstanceContractViewFactory(module);
  }

  /** Proxies {@link MatchInstancePresenterModule#provideMatchInstanceContractView()}. */
  public static MatchInstanceContract.View proxyProvideMatchInstanceContractView(
      MatchInstancePresenterModule instance) {
    // Unlike get(), this applies no null check to the returned view.
    return instance.provideMatchInstanceContractView();
  }
}
