/*
 * Provides the order confirmation view by asking the held module for it on each get and throwing
 * if the module returns null; create wraps a module, and the static proxy calls the module
 * directly without the null check.
 */
package com.zenvara.tennis.view.centervenues;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class TVBBSubmitOrderPresenterModule_ProvideTeachingVenuesBookingBoardSubmitOrderContractViewFactory implements Factory<TVBBSubmitOrderContract.View> {
  private final TVBBSubmitOrderPresenterModule module;

  public TVBBSubmitOrderPresenterModule_ProvideTeachingVenuesBookingBoardSubmitOrderContractViewFactory(TVBBSubmitOrderPresenterModule module) {
    this.module = module;
  }

  @Override
  public TVBBSubmitOrderContract.View get() {
    // The module returns the view it was built with, so every get yields that same view object.
    return Preconditions.checkNotNull(
        module.provideTeachingVenuesBookingBoardSubmitOrderContractView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<TVBBSubmitOrderContract.View> create(TVBBSubmitOrderPresenterModule module) {
    return new TVBBSubmitOrderPresenterModule_ProvideTeachingVenuesBookingBoardSubmitOrderContractViewFactory(module);
  }

  /** Proxies {@link TVBBSubmitOrderPresenterModule#provideTeachingVenuesBookingBoardSubmitOrderContractView()}. */
  public static TVBBSubmitOrderContract.View proxyProvideTeachingVenuesBookingBoardSubmitOrderContractView(TVBBSubmitOrderPresenterModule instance) {
    return instance.provideTeachingVenuesBookingBoardSubmitOrderContractView();
  }
}
