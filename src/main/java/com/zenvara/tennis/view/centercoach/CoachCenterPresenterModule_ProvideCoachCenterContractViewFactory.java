/*
 * Supplies the hub's contract view by calling the module's provider method on each get(), and
 * fails through Preconditions.checkNotNull with the shown message if that returns null. Since the
 * module returns the view stored at construction, each get() yields that same instance. create
 * wraps a module in a new factory, and the static proxy calls the module method with no null
 * check.
 */
package com.zenvara.tennis.view.centercoach;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CoachCenterPresenterModule_ProvideCoachCenterContractViewFactory
    implements Factory<CoachCenterContract.View> {
  private final CoachCenterPresenterModule module;

  public CoachCenterPresenterModule_ProvideCoachCenterContractViewFactory(
      CoachCenterPresenterModule module) {
    this.module = module;
  }

  @Override
  public CoachCenterContract.View get() {
    return Preconditions.checkNotNull(
        module.provideCoachCenterContractView(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<CoachCenterContract.View> create(CoachCenterPresenterModule module) {
    return new CoachCenterPresenterModule_ProvideCoachCenterContractViewFactory(module);
  }

  /** Proxies {@link CoachCenterPresenterModule#provideCoachCenterContractView()}. */
  public static CoachCenterContract.View proxyProvideCoachCenterContractView(
      CoachCenterPresenterModule instance) {
    return instance.provideCoachCenterContractView();
  }
}
