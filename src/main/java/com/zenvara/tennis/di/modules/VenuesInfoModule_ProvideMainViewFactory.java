/*
 * Forwards requests for VenuesInfoContract.View to VenuesInfoModule and refuses null.
 */
package com.zenvara.tennis.di.modules;

import com.zenvara.tennis.view.venues.VenuesInfoContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class VenuesInfoModule_ProvideMainViewFactory implements Factory<VenuesInfoContract.View> {
  private final VenuesInfoModule module;

  public VenuesInfoModule_ProvideMainViewFactory(VenuesInfoModule module) {
    this.module = module;
  }

  /**
   * Each call reaches the module again, since this class keeps nothing; a null result throws
   * NullPointerException.
   */
  @Override
  public VenuesInfoContract.View get() {
    return Preconditions.checkNotNull(
        module.provideMainView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Same as the constructor.
   */
  public static Factory<VenuesInfoContract.View> create(VenuesInfoModule module) {
    return new VenuesInfoModule_ProvideMainViewFactory(module);
  }
}
