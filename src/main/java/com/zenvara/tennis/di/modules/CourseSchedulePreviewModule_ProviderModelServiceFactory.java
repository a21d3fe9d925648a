/*
 * Dagger Factory that produces CourseSchedulePreviewModelService by delegating to the module's
 * providerModelService().
 */
package com.zenvara.tennis.di.modules;

import com.zenvara.tennis.view.learn.CourseSchedulePreviewModelService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CourseSchedulePreviewModule_ProviderModelServiceFactory implements Factory<CourseSchedulePreviewModelService> {
  private final CourseSchedulePreviewModule module;

  public CourseSchedulePreviewModule_ProviderModelServiceFactory(
      CourseSchedulePreviewModule module) {
    this.module = module;
  }

  /**
   * Each get() calls the module again, so every injection receives a fresh service. A null return
   * throws a NullPointerException with the message.
   */
  @Override
  public CourseSchedulePreviewModelService get() {
    return Preconditions.checkNotNull(
        module.providerModelService(), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Wraps the module in a new factory on every call.
   */
  public static Factory<CourseSchedulePreviewModelService> create(
      CourseSchedulePreviewModule module) {
    return new CourseSchedulePreviewModule_ProviderModelServiceFactory(module);
  }
}
