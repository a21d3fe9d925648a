/*
 * Supplies LearnDetailContract.View by calling LearnDetailModule.provideMainView() on each get(),
 * holding only the module reference.
 */
package com.zenvara.tennis.di.modules;

import com.zenvara.tennis.view.learn.LearnDetailContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class LearnDetailModule_ProvideMainViewFactory implements Factory<LearnDetailContract.View> {
  private final LearnDetailModule module;

  public LearnDetailModule_ProvideMainViewFactory(LearnDetailModule module) {
    this.module = module;
  }

  @Override
  public LearnDetailContract.View get() {
    // A null view from the module becomes a NullPointerException with this message rather than
    // being injected.
    return Preconditions.checkNotNull(
        module.provideMainView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<LearnDetailContract.View> create(LearnDetailModule module) {
    return new LearnDetailModule_ProvideMainViewFactory(module);
  }
}
