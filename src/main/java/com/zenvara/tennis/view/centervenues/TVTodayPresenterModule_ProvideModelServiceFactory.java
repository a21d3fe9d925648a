/*
 * Exposes the module's model-service method as a Dagger Factory. get() checks the result for null,
 * while the static proxy calls the module without that check.
 */
package com.zenvara.tennis.view.centervenues;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class TVTodayPresenterModule_ProvideModelServiceFactory
    implements Factory<TVTodayModelService> {
  private final TVTodayPresenterModule module;

  public TVTodayPresenterModule_ProvideModelServiceFactory(TVTodayPresenterModule module) {
    this.module = module;
  }

  /**
   * Each call goes back to the module, which builds a new TVTodayModelService, so two get() calls
   * return two distinct services.
   */
  @Override
  public TVTodayModelService get() {
    return Preconditions.checkNotNull(
        module.provideModelService(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<TVTodayModelService> create(TVTodayPresenterModule module) {
    return new TVTodayPresenterModule_ProvideModelServiceFactory(module);
  }

  /** Proxies {@link TVTodayPresenterModule#provideModelService()}. */
  public static TVTodayModelService proxyProvideModelService(TVTodayPresenterModule instance) {
    return instance.provideModelService();
  }
}
