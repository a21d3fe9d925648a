/*
 * Dagger Factory that yields the division ranking View through its module's provider on each
 * get(), refusing null.
 */
package com.zenvara.tennis.di.modules;

import com.zenvara.tennis.view.me.DivisionRankingContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DivisionRankingPresenterModule_ProvideDivisionRankingContractViewFactory implements Factory<DivisionRankingContract.View> {
  private final DivisionRankingPresenterModule module;

  public DivisionRankingPresenterModule_ProvideDivisionRankingContractViewFactory(
      DivisionRankingPresenterModule module) {
    this.module = module;
  }

  /**
   * Preconditions.checkNotNull throws a NullPointerException with the message if the module
   * returns null. The view must therefore be set before the first injection.
   */
  @Override
  public DivisionRankingContract.View get() {
    return Preconditions.checkNotNull(
        module.provideDivisionRankingContractView(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Makes a new factory around the given module on each call.
   */
  public static Factory<DivisionRankingContract.View> create(
      DivisionRankingPresenterModule module) {
    return new DivisionRankingPresenterModule_ProvideDivisionRankingContractViewFactory(module);
  }

  /**
   * Proxies {@link DivisionRankingPresenterModule#provideDivisionRankingContractView()}.
   */
  public static DivisionRankingContract.View proxyProvideDivisionRankingContractView(
      DivisionRankingPresenterModule instance) {
    // Calls the module straight through, skipping the null check in get().
    return instance.provideDivisionRankingContractView();
  }
}
