/*
 * Adapts the module's view provider method to Dagger's Factory interface, so the posts-tab
 * presenter factory can obtain its view. get() calls the module each time, while the static proxy
 * calls the same method directly, without the null check.
 */
package com.zenvara.tennis.view.centercoach;

import dagger.internal.Factory;

public final class CoachHostCoachPostPresenterModule_ProvideCoachHostCoachPostContractViewFactory implements Factory<CoachHostCoachPostContract.View> {
  private final CoachHostCoachPostPresenterModule module;

  public CoachHostCoachPostPresenterModule_ProvideCoachHostCoachPostContractViewFactory(CoachHostCoachPostPresenterModule module) {
    this.module = module;
  }

  @Override
  public CoachHostCoachPostContract.View get() {
    CoachHostCoachPostContract.View provided =
        module.provideCoachHostCoachPostContractView();
    // The provider method is not @Nullable, so a module holding null makes get() throw here
    // instead of handing a null view to the presenter.
    if (provided == null) {
      throw new NullPointerException(
          "Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<CoachHostCoachPostContract.View> create(CoachHostCoachPostPresenterModule module) {
    return new CoachHostCoachPostPresenterModule_ProvideCoachHostCoachPostContractViewFactory(module);
  }

  /** Proxies {@link CoachHostCoachPostPresenterModule#provideCoachHostCoachPostContractView()}. */
  public static CoachHostCoachPostContract.View proxyProvideCoachHostCoachPostContractView(CoachHostCoachPostPresenterModule instance) {
    return instance.provideCoachHostCoachPostContractView();
  }
}
