/*
 * Dagger factory for TeachingSignModelService that delegates to the module. Because
 * providerModelService builds a new object, each get() returns a distinct instance checked against
 * null; the static proxy skips that check.
 */
package com.zenvara.tennis.view.centercoach;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class TeachingSignPresenterModule_ProviderModelServiceFactory
    implements Factory<TeachingSignModelService> {
  private final TeachingSignPresenterModule module;

  public TeachingSignPresenterModule_ProviderModelServiceFactory(
      TeachingSignPresenterModule module) {
    this.module = module;
  }

  @Override
  public TeachingSignModelService get() {
    return Preconditions.checkNotNull(
        module.providerModelService(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<TeachingSignModelService> create(TeachingSignPresenterModule module) {
    return new TeachingSignPresenterModule_ProviderModelServiceFactory(module);
  }

  /** Proxies {@link TeachingSignPresenterModule#providerModelService()}. */
  public static TeachingSignModelService proxyProviderModelService(
      TeachingSignPresenterModule instance) {
    return instance.providerModelService();
  }
}
