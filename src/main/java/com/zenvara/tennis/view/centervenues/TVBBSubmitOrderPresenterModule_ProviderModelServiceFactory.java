/*
 * Provides TVBBSubmitOrderModelService objects by calling the held module on each get, which
 * throws if the module returns null.
 */
package com.zenvara.tennis.view.centervenues;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class TVBBSubmitOrderPresenterModule_ProviderModelServiceFactory implements Factory<TVBBSubmitOrderModelService> {
  private final TVBBSubmitOrderPresenterModule module;

  public TVBBSubmitOrderPresenterModule_ProviderModelServiceFactory(TVBBSubmitOrderPresenterModule module) {
    this.module = module;
  }

  @Override
  public TVBBSubmitOrderModelService get() {
    // The module builds a new service on every call, so each get gives a distinct instance.
    return Preconditions.checkNotNull(
        module.providerModelService(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<TVBBSubmitOrderModelService> create(TVBBSubmitOrderPresenterModule module) {
    return new TVBBSubmitOrderPresenterModule_ProviderModelServiceFactory(module);
  }

  /** Proxies {@link TVBBSubmitOrderPresenterModule#providerModelService()}. */
  public static TVBBSubmitOrderModelService proxyProviderModelService(TVBBSubmitOrderPresenterModule instance) {
    // Skips the null check that get applies.
    return instance.providerModelService();
  }
}
