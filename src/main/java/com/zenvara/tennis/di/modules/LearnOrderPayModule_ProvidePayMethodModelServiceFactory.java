/*
 * Dagger factory that forwards each get() to LearnOrderPayModule.providePayMethodModelService and
 * rejects a null result, so each get() yields the new service that the module method builds.
 */
package com.zenvara.tennis.di.modules;

import com.zenvara.tennis.view.learn.LearnOrderPayModelService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class LearnOrderPayModule_ProvidePayMethodModelServiceFactory implements Factory<LearnOrderPayModelService> {
  private final LearnOrderPayModule module;

  public LearnOrderPayModule_ProvidePayMethodModelServiceFactory(LearnOrderPayModule module) {
    this.module = module;
  }

  @Override
  public LearnOrderPayModelService get() {
    // Preconditions.checkNotNull throws a NullPointerException carrying this message if the module
    // method returns null.
    return Preconditions.checkNotNull(module.providePayMethodModelService(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<LearnOrderPayModelService> create(LearnOrderPayModule module) {
    return new LearnOrderPayModule_ProvidePayMethodModelServiceFactory(module);
  }
}
