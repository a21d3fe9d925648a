/*
 * Supplies the message contract view from the module on each get call. If the module returns null,
 * the precondition check throws a NullPointerException. The static create method wraps a module in
 * a new factory, and the proxy method calls the module directly with no null check.
 */
package com.zenvara.tennis.view.centervenues;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class TVMessagePresenterModule_ProvideTVMessageContractViewFactory
    implements Factory<TVMessageContract.View> {
  private final TVMessagePresenterModule module;

  public TVMessagePresenterModule_ProvideTVMessageContractViewFactory(
      TVMessagePresenterModule module) {
    this.module = module;
  }

  @Override
  public TVMessageContract.View get() {
    return Preconditions.checkNotNull(
        module.provideTVMessageContractView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<TVMessageContract.View> create(TVMessagePresenterModule module) {
    return new TVMessagePresenterModule_ProvideTVMessageContractViewFactory(module);
  }

  /** Proxies {@link TVMessagePresenterModule#provideTVMessageContractView()}. */
  public static TVMessageContract.View proxyProvideTVMessageContractView(
      TVMessagePresenterModule instance) {
    return instance.provideTVMessageContractView();
  }
}
