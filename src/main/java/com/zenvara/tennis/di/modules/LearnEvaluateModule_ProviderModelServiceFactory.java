/*
 * Dagger Factory that produces LearnEvaluateModelService by delegating to the module's
 * providerModelService().
 */
package com.zenvara.tennis.di.modules;

import com.zenvara.tennis.view.learn.LearnEvaluateModelService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class LearnEvaluateModule_ProviderModelServiceFactory implements Factory<LearnEvaluateModelService> {
  private final LearnEvaluateModule module;

  public LearnEvaluateModule_ProviderModelServiceFactory(LearnEvaluateModule module) {
    this.module = module;
  }

  /**
   * Every get() calls the module and returns a fresh service. A null return throws a
   * NullPointerException with the message.
   */
  @Override
  public LearnEvaluateModelService get() {
    return Preconditions.checkNotNull(
        module.providerModelService(), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Makes a new factory for the given module on every call.
   */
  public static Factory<LearnEvaluateModelService> create(LearnEvaluateModule module) {
    return new LearnEvaluateModule_ProviderModelServiceFactory(module);
  }
}
