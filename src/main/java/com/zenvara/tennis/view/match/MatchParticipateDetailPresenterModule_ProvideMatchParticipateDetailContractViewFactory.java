/*
 * Wraps a MatchParticipateDetailPresenterModule as a Factory for
 * MatchParticipateDetailContract.View, so each get() returns the view the module holds. A static
 * proxy calls the module's provider method directly.
 */
package com.zenvara.tennis.view.match;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MatchParticipateDetailPresenterModule_ProvideMatchParticipateDetailContractViewFactory
    implements Factory<MatchParticipateDetailContract.View> {
  private final MatchParticipateDetailPresenterModule module;

  public MatchParticipateDetailPresenterModule_ProvideMatchParticipateDetailContractViewFactory(
      MatchParticipateDetailPresenterModule module) {
    this.module = module;
  }

  @Override
  public MatchParticipateDetailContract.View get() {
    // The provider method is not marked nullable, so a module built with a null view fails here
    // with a NullPointerException instead of returning null.
    return Preconditions.checkNotNull(
        module.provideMatchParticipateDetailContractView(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<MatchParticipateDetailContract.View> create(
      MatchParticipateDetailPresenterModule module) {
    return new MatchParticipateDetailPresenterModule_ProvideMatchParticipateDetailContractViewFactory(
        module);
  }

  /**
   * Proxies {@link MatchParticipateDetailPresenterModule#provideMatchParticipateDetailContractView()}.
   */
  public static MatchParticipateDetailContract.View proxyProvideMatchParticipateDetailContractView(
      MatchParticipateDetailPresenterModule instance) {
    // This path skips the null check that get() applies, so a null view passes through unchanged.
    return instance.provideMatchParticipateDetailContractView();
  }
}
