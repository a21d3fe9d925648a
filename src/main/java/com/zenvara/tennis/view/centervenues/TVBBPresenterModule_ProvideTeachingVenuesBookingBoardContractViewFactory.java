/*
 * Dagger factory that supplies the contract view from TVBBPresenterModule. get calls the module's
 * provide method on each request and throws a NullPointerException with the shown message if the
 * method returns null. The static proxy calls the same method without that check.
 */
package com.zenvara.tennis.view.centervenues;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class TVBBPresenterModule_ProvideTeachingVenuesBookingBoardContractViewFactory
    implements Factory<TVBBContract.View> {
  private final TVBBPresenterModule module;

  public TVBBPresenterModule_ProvideTeachingVenuesBookingBoardContractViewFactory(
      TVBBPresenterModule module) {
    this.module = module;
  }

  @Override
  public TVBBContract.View get() {
    return Preconditions.checkNotNull(
        module.provideTeachingVenuesBookingBoardContractView(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<TVBBContract.View> create(TVBBPresenterModule module) {
    return new TVBBPresenterModule_ProvideTeachingVenuesBookingBoardContractViewFactory(module);
  }

  public static TVBBContract.View proxyProvideTeachingVenuesBookingBoardContractView(
      TVBBPresenterModule instance) {
    return instance.provideTeachingVenuesBookingBoardContractView();
  }
}
