/*
 * Exposes the module's view method as a Dagger Factory, returning the single view instance the
 * module was constructed with.
 */
package com.zenvara.tennis.view.centervenues;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class TVTodayPresenterModule_ProvideTVTodayContractViewFactory
    implements Factory<TVTodayContract.View> {
  private final TVTodayPresenterModule module;

  public TVTodayPresenterModule_ProvideTVTodayContractViewFactory(
      TVTodayPresenterModule module) {
    this.module = module;
  }

  /**
   * A module built with a null view makes this throw NullPointerException with the message below,
   * rather than hand null on to the presenter.
   */
  @Override
  public TVTodayContract.View get() {
    return Preconditions.checkNotNull(
        module.provideTVTodayContractView(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<TVTodayContract.View> create(
      TVTodayPresenterModule module) {
    return new TVTodayPresenterModule_ProvideTVTodayContractViewFactory(module);
  }

  /** Proxies {@link TVTodayPresenterModule#provideTVTodayContractView()}. */
  public static TVTodayContract.View proxyProvideTVTodayContractView(
      TVTodayPresenterModule instance) {
    return instance.provideTVTodayContractView();
  }
}
