/*
 * Supplies VenuesAppointContract.View from VenuesAppointModule, refusing a null view.
 */
package com.zenvara.tennis.di.modules;

import com.zenvara.tennis.view.venues.VenuesAppointContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class VenuesAppointModule_ProvideMainViewFactory implements Factory<VenuesAppointContract.View> {
  private final VenuesAppointModule module;

  public VenuesAppointModule_ProvideMainViewFactory(VenuesAppointModule module) {
    this.module = module;
  }

  /**
   * provideMainView() runs on every get() with no caching here; checkNotNull throws
   * NullPointerException with the message below on null.
   */
  @Override
  public VenuesAppointContract.View get() {
    return Preconditions.checkNotNull(
        module.provideMainView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static form of the constructor.
   */
  public static Factory<VenuesAppointContract.View> create(VenuesAppointModule module) {
    return new VenuesAppointModule_ProvideMainViewFactory(module);
  }
}
