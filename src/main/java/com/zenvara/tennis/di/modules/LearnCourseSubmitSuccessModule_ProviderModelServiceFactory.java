/*
 * Dagger Factory that produces LearnCourseSubmitModelService by delegating to the module's
 * providerModelService().
 */
package com.zenvara.tennis.di.modules;

import com.zenvara.tennis.view.learn.LearnCourseSubmitModelService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class LearnCourseSubmitSuccessModule_ProviderModelServiceFactory implements Factory<LearnCourseSubmitModelService> {
  private final LearnCourseSubmitSuccessModule module;

  public LearnCourseSubmitSuccessModule_ProviderModelServiceFactory(
      LearnCourseSubmitSuccessModule module) {
    this.module = module;
  }

  /**
   * Every get() reaches the module again, so each injection gets a fresh service. A null return
   * throws a NullPointerException with the message.
   */
  @Override
  public LearnCourseSubmitModelService get() {
    return Preconditions.checkNotNull(
        module.providerModelService(), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Builds a new factory around the module on every call.
   */
  public static Factory<LearnCourseSubmitModelService> create(
      LearnCourseSubmitSuccessModule module) {
    return new LearnCourseSubmitSuccessModule_ProviderModelServiceFactory(module);
  }
}
