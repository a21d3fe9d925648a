/*
 * Adapts the module's view provider method to Dagger's Factory interface, so the view can be fed
 * to other providers such as CoachDetailPresenter_Factory; get() asks the module on every call.
 */
package com.zenvara.tennis.view.centercoach;

import dagger.internal.Factory;

public final class CoachDetailPresenterModule_ProvideCoachDetailContractViewFactory implements Factory<CoachDetailContract.View> {
  private final CoachDetailPresenterModule module;

  public CoachDetailPresenterModule_ProvideCoachDetailContractViewFactory(CoachDetailPresenterModule module) {
    this.module = module;
  }

  @Override
  public CoachDetailContract.View get() {
    CoachDetailContract.View provided =
        module.provideCoachDetailContractView();
    // The provider method is not marked @Nullable, so a module built with a null view fails here
    // with a NullPointerException instead of passing null on to the presenter.
    if (provided == null) {
      throw new NullPointerException(
          "Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<CoachDetailContract.View> create(CoachDetailPresenterModule module) {
    return new CoachDetailPresenterModule_ProvideCoachDetailContractViewFactory(module);
  }

  /** Proxies {@link CoachDetailPresenterModule#provideCoachDetailContractView()}. */
  public static CoachDetailContract.View proxyProvideCoachDetailContractView(CoachDetailPresenterModule instance) {
    return instance.provideCoachDetailContractView();
  }
}
