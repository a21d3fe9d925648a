/*
 * Dagger Factory for LearnOrderPayContract.View: every get() forwards to
 * LearnOrderPayModule.provideMainView(), and the module is the only state kept.
 */
package com.zenvara.tennis.di.modules;

import com.zenvara.tennis.view.learn.LearnOrderPayContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class LearnOrderPayModule_ProvideMainViewFactory implements Factory<LearnOrderPayContract.View> {
  private final LearnOrderPayModule module;

  public LearnOrderPayModule_ProvideMainViewFactory(LearnOrderPayModule module) {
    this.module = module;
  }

  @Override
  public LearnOrderPayContract.View get() {
    // Throws NullPointerException with this message if the module returns null, rather than
    // letting null be injected.
    return Preconditions.checkNotNull(
        module.provideMainView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<LearnOrderPayContract.View> create(LearnOrderPayModule module) {
    return new LearnOrderPayModule_ProvideMainViewFactory(module);
  }
}
