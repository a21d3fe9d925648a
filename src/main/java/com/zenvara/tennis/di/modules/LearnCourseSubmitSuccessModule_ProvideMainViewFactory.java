/*
 * Dagger Factory for LearnCourseSubmitSuccessContract.View; every get() delegates to
 * LearnCourseSubmitSuccessModule.provideMainView(), so whether the same view returns each time
 * depends on the module.
 */
package com.zenvara.tennis.di.modules;

import com.zenvara.tennis.view.learn.LearnCourseSubmitSuccessContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class LearnCourseSubmitSuccessModule_ProvideMainViewFactory implements Factory<LearnCourseSubmitSuccessContract.View> {
  private final LearnCourseSubmitSuccessModule module;

  public LearnCourseSubmitSuccessModule_ProvideMainViewFactory(LearnCourseSubmitSuccessModule module) {
    this.module = module;
  }

  @Override
  public LearnCourseSubmitSuccessContract.View get() {
    // If the module yields null this fails with a NullPointerException and the message given,
    // before any injection happens.
    return Preconditions.checkNotNull(
        module.provideMainView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<LearnCourseSubmitSuccessContract.View> create(LearnCourseSubmitSuccessModule module) {
    return new LearnCourseSubmitSuccessModule_ProvideMainViewFactory(module);
  }
}
