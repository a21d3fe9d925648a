/*
 * Dagger Factory that returns LearnEvaluateContract.View from
 * LearnEvaluateModule.provideMainView(), calling the module again on every get().
 */
package com.zenvara.tennis.di.modules;

import com.zenvara.tennis.view.learn.LearnEvaluateContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class LearnEvaluateModule_ProvideMainViewFactory implements Factory<LearnEvaluateContract.View> {
  private final LearnEvaluateModule module;

  public LearnEvaluateModule_ProvideMainViewFactory(LearnEvaluateModule module) {
    this.module = module;
  }

  @Override
  public LearnEvaluateContract.View get() {
    // Throws NullPointerException carrying this message when the module returns null, so the view
    // is never injected as null.
    return Preconditions.checkNotNull(
        module.provideMainView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<LearnEvaluateContract.View> create(LearnEvaluateModule module) {
    return new LearnEvaluateModule_ProvideMainViewFactory(module);
  }
}
