/*
 * Dagger factory that asks the module for a TeachingVenuesModelService on each get(). Because the
 * module method builds a new service on every call, each get() returns a separate instance.
 */
package com.zenvara.tennis.view.centercoach;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class TeachingVenuesPresenterModule_ProvideModelServiceFactory implements Factory<TeachingVenuesModelService> {
  private final TeachingVenuesPresenterModule module;

  public TeachingVenuesPresenterModule_ProvideModelServiceFactory(TeachingVenuesPresenterModule module) {  
    this.module = module;
  }
  
  @Override
  public TeachingVenuesModelService get() {    
    // A null service from the module is rejected with a NullPointerException carrying this
    // message.
    return Preconditions.checkNotNull(
        module.provideModelService(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<TeachingVenuesModelService> create(TeachingVenuesPresenterModule module) {    
    return new TeachingVenuesPresenterModule_ProvideModelServiceFactory(module);
  }

  /**
   * Static path straight to the module method, with no null check.
   */
  public static TeachingVenuesModelService proxyProvideModelService(TeachingVenuesPresenterModule instance) {    
    return instance.provideModelService();
  }
}
