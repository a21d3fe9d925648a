/*
 * Lets the component obtain a TeachingTaskModelService from the module. get() calls
 * provideModelService and throws a NullPointerException with the given message if the result is
 * null. proxyProvideModelService calls the module method directly, without that check.
 */
package com.zenvara.tennis.view.centercoach;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class TeachingTaskHistoryPresenterModule_ProvideModelServiceFactory implements Factory<TeachingTaskModelService> {
  private final TeachingTaskHistoryPresenterModule module;

  public TeachingTaskHistoryPresenterModule_ProvideModelServiceFactory(TeachingTaskHistoryPresenterModule module) {  
    this.module = module;
  }

  @Override
  public TeachingTaskModelService get() {  
    // Each get() returns whatever the module makes, and the module makes a new instance per call.
    return Preconditions.checkNotNull(
        module.provideModelService(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<TeachingTaskModelService> create(TeachingTaskHistoryPresenterModule module) {  
    return new TeachingTaskHistoryPresenterModule_ProvideModelServiceFactory(module);
  }

  public static TeachingTaskModelService proxyProvideModelService(TeachingTaskHistoryPresenterModule instance) {
    return instance.provideModelService();
  }
}
