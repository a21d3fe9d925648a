/*
 * Supplies the Contract.View binding by calling the provide method of the module the component was
 * built with. get rejects a null result with a descriptive message, while the static proxy returns
 * the module's value with no such check.
 */
package com.zenvara.tennis.view.match;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MatchParticipateSubmitPresenterModule_ProvideMatchParticipateSubmitContractViewFactory
    implements Factory<MatchParticipateSubmitContract.View> {
  private final MatchParticipateSubmitPresenterModule module;

  public MatchParticipateSubmitPresenterModule_ProvideMatchParticipateSubmitContractViewFactory(
      MatchParticipateSubmitPresenterModule module) {
    this.module = module;
  }

  @Override
  public MatchParticipateSubmitContract.View get() {
    // A module built with a null view fails here rather than passing null into the presenter
    // constructor.
    return Preconditions.checkNotNull(
        module.provideMatchParticipateSubmitContractView(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<MatchParticipateSubmitContract.View> create(
      MatchParticipateSubmitPresenterModule module) {
    return new MatchParticipateSubmitPresenterModule_ProvideMatchParticipateSubmitContractViewFactory(
        module);
  }

  /** Proxies {@link MatchParticipateSubmitPresenterModule#provideMatchParticipateSubmitContractView()}. */
  public static MatchParticipateSubmitContract.View proxyProvideMatchParticipateSubmitContractView(
      MatchParticipateSubmitPresenterModule instance) {
    return instance.provideMatchParticipateSubmitContractView();
  }
}
