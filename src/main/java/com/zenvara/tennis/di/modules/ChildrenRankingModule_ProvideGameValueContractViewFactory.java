/*
 * Dagger Factory that returns the children ranking View by calling its module's provider on each
 * get(). It rejects a null result.
 */
package com.zenvara.tennis.di.modules;

import com.zenvara.tennis.view.me.ChildrenRankingContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ChildrenRankingModule_ProvideGameValueContractViewFactory implements Factory<ChildrenRankingContract.View> {
  private final ChildrenRankingModule module;

  public ChildrenRankingModule_ProvideGameValueContractViewFactory(ChildrenRankingModule module) {
    this.module = module;
  }

  /**
   * A null from the module makes Preconditions.checkNotNull throw a NullPointerException carrying
   * the message, so injection fails at once.
   */
  @Override
  public ChildrenRankingContract.View get() {
    return Preconditions.checkNotNull(
        module.provideGameValueContractView(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Builds a new factory for the given module on every call.
   */
  public static Factory<ChildrenRankingContract.View> create(ChildrenRankingModule module) {
    return new ChildrenRankingModule_ProvideGameValueContractViewFactory(module);
  }

  /**
   * Proxies {@link ChildrenRankingModule#provideGameValueContractView()}.
   */
  public static ChildrenRankingContract.View proxyProvideGameValueContractView(
      ChildrenRankingModule instance) {
    // Direct call to the module with no null check, unlike get().
    return instance.provideGameValueContractView();
  }
}
