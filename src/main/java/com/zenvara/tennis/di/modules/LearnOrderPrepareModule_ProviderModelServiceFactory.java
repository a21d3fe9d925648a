/*
 * Dagger factory that wraps LearnOrderPrepareModule. Each get() calls providerModelService, so
 * each call returns a newly constructed service, and a null result is refused.
 */
package com.zenvara.tennis.di.modules;

import com.zenvara.tennis.view.learn.LearnOrderPrepareModelService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class LearnOrderPrepareModule_ProviderModelServiceFactory implements Factory<LearnOrderPrepareModelService> {
  private final LearnOrderPrepareModule module;

  public LearnOrderPrepareModule_ProviderModelServiceFactory(LearnOrderPrepareModule module) {
    this.module = module;
  }

  @Override
  public LearnOrderPrepareModelService get() {
    // If the module method returns null, checkNotNull throws a NullPointerException with this
    // message instead of passing null on.
    return Preconditions.checkNotNull(module.providerModelService(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<LearnOrderPrepareModelService> create(LearnOrderPrepareModule module) {
    return new LearnOrderPrepareModule_ProviderModelServiceFactory(module);
  }
}
