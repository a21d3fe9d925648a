/*
 * Dagger Factory that produces LearnCourseHistoryModelService through the module's
 * providerModelService().
 */
package com.zenvara.tennis.di.modules;

import com.zenvara.tennis.view.learn.LearnCourseHistoryModelService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class LearnCourseHistoryModule_ProviderModelServiceFactory implements Factory<LearnCourseHistoryModelService> {
  private final LearnCourseHistoryModule module;

  public LearnCourseHistoryModule_ProviderModelServiceFactory(LearnCourseHistoryModule module) {
    this.module = module;
  }

  /**
   * Each get() calls the module again and returns a new service. A null return throws a
   * NullPointerException with the message.
   */
  @Override
  public LearnCourseHistoryModelService get() {
    return Preconditions.checkNotNull(
        module.providerModelService(), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Makes a new factory for the module on each call.
   */
  public static Factory<LearnCourseHistoryModelService> create(LearnCourseHistoryModule module) {
    return new LearnCourseHistoryModule_ProviderModelServiceFactory(module);
  }
}
