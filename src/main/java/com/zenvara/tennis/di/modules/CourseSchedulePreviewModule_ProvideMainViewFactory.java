/*
 * Supplies CourseSchedulePreviewContract.View by delegating every get() to
 * CourseSchedulePreviewModule.provideMainView(); the factory itself holds only the module.
 */
package com.zenvara.tennis.di.modules;

import com.zenvara.tennis.view.learn.CourseSchedulePreviewContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CourseSchedulePreviewModule_ProvideMainViewFactory implements Factory<CourseSchedulePreviewContract.View> {
  private final CourseSchedulePreviewModule module;

  public CourseSchedulePreviewModule_ProvideMainViewFactory(CourseSchedulePreviewModule module) {
    this.module = module;
  }

  @Override
  public CourseSchedulePreviewContract.View get() {
    // Throws NullPointerException carrying this message when the module yields null, instead of
    // letting a null view be injected.
    return Preconditions.checkNotNull(
        module.provideMainView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<CourseSchedulePreviewContract.View> create(CourseSchedulePreviewModule module) {
    return new CourseSchedulePreviewModule_ProvideMainViewFactory(module);
  }
}
