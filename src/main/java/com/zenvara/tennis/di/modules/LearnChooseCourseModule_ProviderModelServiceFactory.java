/*
 * Dagger Factory that yields LearnJoinChooseCourseModelService by delegating to the module's
 * providerModelService().
 */
package com.zenvara.tennis.di.modules;

import com.zenvara.tennis.view.learn.LearnJoinChooseCourseModelService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class LearnChooseCourseModule_ProviderModelServiceFactory implements Factory<LearnJoinChooseCourseModelService> {
  private final LearnChooseCourseModule module;

  public LearnChooseCourseModule_ProviderModelServiceFactory(LearnChooseCourseModule module) {
    this.module = module;
  }

  /**
   * Every get() calls the module, giving a fresh service. A null result throws a
   * NullPointerException with the message.
   */
  @Override
  public LearnJoinChooseCourseModelService get() {
    return Preconditions.checkNotNull(
        module.providerModelService(), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Wraps the given module in a new factory on every call.
   */
  public static Factory<LearnJoinChooseCourseModelService> create(
      LearnChooseCourseModule module) {
    return new LearnChooseCourseModule_ProviderModelServiceFactory(module);
  }
}
