/*
 * Supplies TVBBModelService objects by asking the module it holds on each get call, and throws if
 * the module returns null.
 */
package com.zenvara.tennis.view.centervenues;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class TVBBPresenterModule_ProviderModelServiceFactory implements Factory<TVBBModelService> {
  private final TVBBPresenterModule module;

  public TVBBPresenterModule_ProviderModelServiceFactory(TVBBPresenterModule module) {
    this.module = module;
  }

  @Override
  public TVBBModelService get() {
    return Preconditions.checkNotNull(
        module.providerModelService(), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Only wraps the given module; no service is built until get is called.
   */
  public static Factory<TVBBModelService> create(TVBBPresenterModule module) {
    return new TVBBPresenterModule_ProviderModelServiceFactory(module);
  }

  /** Proxies {@link TVBBPresenterModule#providerModelService()}. */
  public static TVBBModelService proxyProviderModelService(TVBBPresenterModule instance) {
    // Unlike get, this static path calls the module directly and skips the null check.
    return instance.providerModelService();
  }
}
