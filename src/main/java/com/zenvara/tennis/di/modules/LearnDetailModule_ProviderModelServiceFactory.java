/*
 * Dagger Factory that yields LearnDetailModelService through the module's providerModelService().
 */
package com.zenvara.tennis.di.modules;

import com.zenvara.tennis.view.learn.LearnDetailModelService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class LearnDetailModule_ProviderModelServiceFactory implements Factory<LearnDetailModelService> {
  private final LearnDetailModule module;

  public LearnDetailModule_ProviderModelServiceFactory(LearnDetailModule module) {
    this.module = module;
  }

  /**
   * Each get() calls the module, giving a new service every time. A null result throws a
   * NullPointerException with the message.
   */
  @Override
  public LearnDetailModelService get() {
    return Preconditions.checkNotNull(
        module.providerModelService(), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Wraps the module in a new factory on each call.
   */
  public static Factory<LearnDetailModelService> create(LearnDetailModule module) {
    return new LearnDetailModule_ProviderModelServiceFactory(module);
  }
}
