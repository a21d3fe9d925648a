/*
 * Provides the model service through the module. Each get() calls providerModeService, which
 * builds a new instance, so every request yields a separate object, and a null return raises
 * NullPointerException. The static proxy calls the same module method without that check.
 */
package com.zenvara.tennis.view.centercoach;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class TeachingTaskDetailPresenterModule_ProviderModeServiceFactory
    implements Factory<TeachingTaskDetailModelService> {
  private final TeachingTaskDetailPresenterModule module;

  public TeachingTaskDetailPresenterModule_ProviderModeServiceFactory(
      TeachingTaskDetailPresenterModule module) {
    this.module = module;
  }

  @Override
  public TeachingTaskDetailModelService get() {
    return Preconditions.checkNotNull(
        module.providerModeService(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<TeachingTaskDetailModelService> create(
      TeachingTaskDetailPresenterModule module) {
    return new TeachingTaskDetailPresenterModule_ProviderModeServiceFactory(module);
  }

  /** Proxies {@link TeachingTaskDetailPresenterModule#providerModeService()}. */
  public static TeachingTaskDetailModelService proxyProviderModeService(
      TeachingTaskDetailPresenterModule instance) {
    return instance.providerModeService();
  }
}
