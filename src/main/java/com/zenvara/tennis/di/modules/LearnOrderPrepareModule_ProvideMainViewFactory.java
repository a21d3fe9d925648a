/*
 * Supplies LearnOrderPrepareContract.View by delegating each get() to
 * LearnOrderPrepareModule.provideMainView(); create() is a static shorthand for the constructor.
 */
package com.zenvara.tennis.di.modules;

import com.zenvara.tennis.view.learn.LearnOrderPrepareContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class LearnOrderPrepareModule_ProvideMainViewFactory implements Factory<LearnOrderPrepareContract.View> {
  private final LearnOrderPrepareModule module;

  public LearnOrderPrepareModule_ProvideMainViewFactory(LearnOrderPrepareModule module) {
    this.module = module;
  }

  @Override
  public LearnOrderPrepareContract.View get() {
    // A null view from the module fails here with a NullPointerException carrying this message,
    // before any field is set.
    return Preconditions.checkNotNull(
        module.provideMainView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<LearnOrderPrepareContract.View> create(LearnOrderPrepareModule module) {
    return new LearnOrderPrepareModule_ProvideMainViewFactory(module);
  }
}
