/*
 * Supplies MatchParticipateContract.View by calling the module's provide method on each get() and
 * rejecting a null result.
 */
package com.zenvara.tennis.view.match;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MatchParticipatePresenterModule_ProvideMatchParticipateContractViewFactory
    implements Factory<MatchParticipateContract.View> {
  private final MatchParticipatePresenterModule module;

  public MatchParticipatePresenterModule_ProvideMatchParticipateContractViewFactory(
      MatchParticipatePresenterModule module) {
    this.module = module;
  }

  @Override
  public MatchParticipateContract.View get() {
    // Throws a NullPointerException with this message when the module was built with a null view.
    // The failure therefore shows at injection time rather than later inside the presenter.
    return Preconditions.checkNotNull(
        module.provideMatchParticipateContractView(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<MatchParticipateContract.View>
      create(MatchParticipatePresenterModule module) {
    return new MatchParticipatePresenterModule_ProvideMatchParticipateContractViewFactory(module);
  }

  /** Proxies {@link MatchParticipatePresenterModule#provideMatchParticipateContractView()}. */
  public static MatchParticipateContract.View proxyProvideMatchParticipateContractView(
      MatchParticipatePresenterModule instance) {
    // Calls the module directly, without the null check that get() makes.
    return instance.provideMatchParticipateContractView();
  }
}
