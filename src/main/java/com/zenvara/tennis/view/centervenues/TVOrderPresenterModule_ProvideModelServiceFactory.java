/*
 * Dagger factory for TVOrderModelService. get asks the module and throws NullPointerException with
 * the given message if the result is null. The static proxy calls the module directly without that
 * check, and create only wraps a module.
 */
package com.zenvara.tennis.view.centervenues;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class TVOrderPresenterModule_ProvideModelServiceFactory
    implements Factory<TVOrderModelService> {
  private final TVOrderPresenterModule module;

  public TVOrderPresenterModule_ProvideModelServiceFactory(TVOrderPresenterModule module) {
    this.module = module;
  }

  @Override
  public TVOrderModelService get() {
    return Preconditions.checkNotNull(
        module.provideModelService(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<TVOrderModelService> create(TVOrderPresenterModule module) {
    return new TVOrderPresenterModule_ProvideModelServiceFactory(module);
  }

  public static TVOrderModelService proxyProvideModelService(TVOrderPresenterModule instance) {
    return instance.provideModelService();
  }
}
