/*
 * Dagger Factory that returns GetCouponModule's view on each get() by calling provideMainView(),
 * with no result kept between calls.
 */
package com.zenvara.tennis.di.modules;

import com.zenvara.tennis.view.venues.GetCouponContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class GetCouponModule_ProvideMainViewFactory implements Factory<GetCouponContract.View> {
  private final GetCouponModule module;

  public GetCouponModule_ProvideMainViewFactory(GetCouponModule module) {
    this.module = module;
  }

  @Override
  public GetCouponContract.View get() {
    // A null view from the module fails here with a NullPointerException and this message.
    return Preconditions.checkNotNull(
        module.provideMainView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<GetCouponContract.View> create(GetCouponModule module) {
    return new GetCouponModule_ProvideMainViewFactory(module);
  }
}
