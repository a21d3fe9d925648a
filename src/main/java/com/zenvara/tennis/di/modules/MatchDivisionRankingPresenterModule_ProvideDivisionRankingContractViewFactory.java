/*
 * Dagger factory for the division-ranking view. get() reads the view through the module's provide
 * method and refuses null, while create builds a factory bound to one module.
 */
package com.zenvara.tennis.di.modules;

import com.zenvara.tennis.view.me.MatchDivisionRankingContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MatchDivisionRankingPresenterModule_ProvideDivisionRankingContractViewFactory implements Factory<MatchDivisionRankingContract.View> {
  private final MatchDivisionRankingPresenterModule module;

  public MatchDivisionRankingPresenterModule_ProvideDivisionRankingContractViewFactory(MatchDivisionRankingPresenterModule module) {
    this.module = module;
  }

  @Override
  public MatchDivisionRankingContract.View get() {
    // A null view makes checkNotNull throw a NullPointerException with this message rather than
    // inject null.
    return Preconditions.checkNotNull(module.provideDivisionRankingContractView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<MatchDivisionRankingContract.View> create(MatchDivisionRankingPresenterModule module) {
    return new MatchDivisionRankingPresenterModule_ProvideDivisionRankingContractViewFactory(module);
  }

  /**
   * Calls the module method directly and returns its result without the null check that get()
   * applies.
   */
  public static MatchDivisionRankingContract.View proxyProvideDivisionRankingContractView(MatchDivisionRankingPresenterModule instance) {
    return instance.provideDivisionRankingContractView();
  }
}
