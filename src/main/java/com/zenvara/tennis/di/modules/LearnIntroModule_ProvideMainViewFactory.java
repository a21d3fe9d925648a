/*
 * Hands LearnIntroContract.View to Dagger; each get() asks LearnIntroModule.provideMainView(),
 * with nothing cached in the factory.
 */
package com.zenvara.tennis.di.modules;

import com.zenvara.tennis.view.learn.LearnIntroContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class LearnIntroModule_ProvideMainViewFactory implements Factory<LearnIntroContract.View> {
  private final LearnIntroModule module;

  public LearnIntroModule_ProvideMainViewFactory(LearnIntroModule module) {
    this.module = module;
  }

  @Override
  public LearnIntroContract.View get() {
    // A null from the module is turned into a NullPointerException with this message instead of
    // reaching the injected field.
    return Preconditions.checkNotNull(
        module.provideMainView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<LearnIntroContract.View> create(LearnIntroModule module) {
    return new LearnIntroModule_ProvideMainViewFactory(module);
  }
}
