/*
 * Dagger Factory binding LearnSubmitOrderContract.View through LearnOrderSubmitModule: each get()
 * calls provideMainView() on that module, with no caching.
 */
package com.zenvara.tennis.di.modules;

import com.zenvara.tennis.view.learn.LearnSubmitOrderContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class LearnOrderSubmitModule_ProvideMainViewFactory implements Factory<LearnSubmitOrderContract.View> {
  private final LearnOrderSubmitModule module;

  public LearnOrderSubmitModule_ProvideMainViewFactory(LearnOrderSubmitModule module) {
    this.module = module;
  }

  @Override
  public LearnSubmitOrderContract.View get() {
    // Throws NullPointerException with this message when the module returns null, so no null view
    // is injected.
    return Preconditions.checkNotNull(
        module.provideMainView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<LearnSubmitOrderContract.View> create(LearnOrderSubmitModule module) {
    return new LearnOrderSubmitModule_ProvideMainViewFactory(module);
  }
}
