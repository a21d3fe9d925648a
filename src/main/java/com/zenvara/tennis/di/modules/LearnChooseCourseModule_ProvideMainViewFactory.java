/*
 * Dagger Factory returning LearnChooseCourseContract.View: each get() forwards to
 * LearnChooseCourseModule.provideMainView(), and create() just wraps the constructor.
 */
package com.zenvara.tennis.di.modules;

import com.zenvara.tennis.view.learn.LearnChooseCourseContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class LearnChooseCourseModule_ProvideMainViewFactory implements Factory<LearnChooseCourseContract.View> {
  private final LearnChooseCourseModule module;

  public LearnChooseCourseModule_ProvideMainViewFactory(LearnChooseCourseModule module) {
    this.module = module;
  }

  @Override
  public LearnChooseCourseContract.View get() {
    // A null from provideMainView() is rejected here with a NullPointerException carrying this
    // message.
    return Preconditions.checkNotNull(
        module.provideMainView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<LearnChooseCourseContract.View> create(LearnChooseCourseModule module) {
    return new LearnChooseCourseModule_ProvideMainViewFactory(module);
  }
}
