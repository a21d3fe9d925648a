/*
 * Dagger Factory that yields the children division ranking View by asking its module each time
 * get() is called. It refuses a null result instead of passing it on.
 */
package com.zenvara.tennis.di.modules;

import com.zenvara.tennis.view.me.ChildrenDivisionRankingContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ChildrenDivisionRankingPresenterModule_ProvideDivisionRankingContractViewFactory implements Factory<ChildrenDivisionRankingContract.View> {
  private final ChildrenDivisionRankingPresenterModule module;

  public ChildrenDivisionRankingPresenterModule_ProvideDivisionRankingContractViewFactory(
      ChildrenDivisionRankingPresenterModule module) {
    this.module = module;
  }

  /**
   * Calls the module's provider on every get(). Preconditions.checkNotNull throws a
   * NullPointerException with the given message if the module's view is null.
   */
  @Override
  public ChildrenDivisionRankingContract.View get() {
    return Preconditions.checkNotNull(
        module.provideDivisionRankingContractView(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static entry point that wraps a module in a new factory on each call, with no caching.
   */
  public static Factory<ChildrenDivisionRankingContract.View> create(
      ChildrenDivisionRankingPresenterModule module) {
    return new ChildrenDivisionRankingPresenterModule_ProvideDivisionRankingContractViewFactory(
        module);
  }

  /**
   * Proxies {@link ChildrenDivisionRankingPresenterModule#provideDivisionRankingContractView()}.
   */
  public static ChildrenDivisionRankingContract.View proxyProvideDivisionRankingContractView(
      ChildrenDivisionRankingPresenterModule instance) {
    // Calls the provider directly, without the null check that get() applies.
    return instance.provideDivisionRankingContractView();
  }
}
