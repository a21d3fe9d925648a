/*
 * Turns the module's view-providing method into a Dagger Factory. get() asks the module for the
 * view and fails fast on null, while the static proxy calls the module method directly.
 */
package com.zenvara.tennis.view.centervenues;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class TVSEManagePresenterModule_ProvideTVSEManageContractViewFactory
    implements Factory<TVSEManageContract.View> {
  private final TVSEManagePresenterModule module;

  public TVSEManagePresenterModule_ProvideTVSEManageContractViewFactory(
      TVSEManagePresenterModule module) {
    this.module = module;
  }

  /**
   * If the module was built with a null view, this throws a NullPointerException carrying the
   * message below instead of returning null.
   */
  @Override
  public TVSEManageContract.View get() {
    return Preconditions.checkNotNull(
        module.provideTVSEManageContractView(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<TVSEManageContract.View> create(
      TVSEManagePresenterModule module) {
    return new TVSEManagePresenterModule_ProvideTVSEManageContractViewFactory(module);
  }

  /** Proxies {@link TVSEManagePresenterModule#provideTVSEManageContractView()}. */
  public static TVSEManageContract.View proxyProvideTVSEManageContractView(
      TVSEManagePresenterModule instance) {
    // No null check here, so a null view passes straight through.
    return instance.provideTVSEManageContractView();
  }
}
