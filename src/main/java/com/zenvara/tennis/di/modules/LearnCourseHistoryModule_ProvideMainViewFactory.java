/*
 * Hands LearnCourseHistoryContract.View to Dagger by asking LearnCourseHistoryModule on every
 * get(); the factory stores no result between calls.
 */
package com.zenvara.tennis.di.modules;

import com.zenvara.tennis.view.learn.LearnCourseHistoryContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class LearnCourseHistoryModule_ProvideMainViewFactory implements Factory<LearnCourseHistoryContract.View> {
  private final LearnCourseHistoryModule module;

  public LearnCourseHistoryModule_ProvideMainViewFactory(LearnCourseHistoryModule module) {
    this.module = module;
  }

  @Override
  public LearnCourseHistoryContract.View get() {
    // Throws NullPointerException with this message when the module returns null, instead of
    // injecting a null view.
    return Preconditions.checkNotNull(
        module.provideMainView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<LearnCourseHistoryContract.View> create(LearnCourseHistoryModule module) {
    return new LearnCourseHistoryModule_ProvideMainViewFactory(module);
  }
}
