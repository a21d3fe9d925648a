/*
 * Supplies the contract view by calling the module's provider method on each get(). A null result
 * fails Preconditions.checkNotNull with the shown message. Because the module returns the view it
 * stored at construction, every get() hands back that same activity. create builds a factory
 * around a module, and the static proxy calls the module method directly without the null check.
 */
package com.zenvara.tennis.view.centercoach;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CoachAuthenticationInfoPresenterModule_ProvideCoachAuthenticationInfoContractViewFactory
    implements Factory<CoachAuthenticationInfoContract.View> {
  private final CoachAuthenticationInfoPresenterModule module;

  public CoachAuthenticationInfoPresenterModule_ProvideCoachAuthenticationInfoContractViewFactory(
      CoachAuthenticationInfoPresenterModule module) {
    this.module = module;
  }

  @Override
  public CoachAuthenticationInfoContract.View get() {
    return Preconditions.checkNotNull(
        module.provideCoachAuthenticationInfoContractView(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<CoachAuthenticationInfoContract.View> create(
      CoachAuthenticationInfoPresenterModule module) {
    return new CoachAuthenticationInfoPresenterModule_ProvideCoachAuthenticationInfoContractViewFactory(
        module);
  }

  /** Proxies {@link CoachAuthenticationInfoPresenterModule#provideCoachAuthenticationInfoContractView()}. */
  public static CoachAuthenticationInfoContract.View proxyProvideCoachAuthenticationInfoContractView(
      CoachAuthenticationInfoPresenterModule instance) {
    return instance.provideCoachAuthenticationInfoContractView();
  }
}
