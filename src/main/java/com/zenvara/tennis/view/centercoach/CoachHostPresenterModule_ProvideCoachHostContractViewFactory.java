/*
 * Wraps CoachHostPresenterModule's view provider method in Dagger's Factory interface so the
 * presenter factory can draw the view from it. Each get() asks the module again and gets back the
 * same stored view.
 */
package com.zenvara.tennis.view.centercoach;

import dagger.internal.Factory;

public final class CoachHostPresenterModule_ProvideCoachHostContractViewFactory implements Factory<CoachHostContract.View> {
  private final CoachHostPresenterModule module;

  public CoachHostPresenterModule_ProvideCoachHostContractViewFactory(CoachHostPresenterModule module) {
    this.module = module;
  }

  @Override
  public CoachHostContract.View get() {
    CoachHostContract.View provided =
        module.provideCoachHostContractView();
    // A null view, such as one from new CoachHostPresenterModule(null), is rejected with a
    // NullPointerException because the provider method is not @Nullable.
    if (provided == null) {
      throw new NullPointerException(
          "Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<CoachHostContract.View> create(CoachHostPresenterModule module) {
    return new CoachHostPresenterModule_ProvideCoachHostContractViewFactory(module);
  }

  /** Proxies {@link CoachHostPresenterModule#provideCoachHostContractView()}. */
  public static CoachHostContract.View proxyProvideCoachHostContractView(CoachHostPresenterModule instance) {
    return instance.provideCoachHostContractView();
  }
}
