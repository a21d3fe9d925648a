/*
 * Dagger Factory that hands out the AppointVenuesInfoContract.View held by
 * AppointVenuesInfoModule, asking the module afresh on every get() without caching the result.
 */
package com.zenvara.tennis.di.modules;

import com.zenvara.tennis.view.appointment.AppointVenuesInfoContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppointVenuesInfoModule_ProvideMainViewFactory implements Factory<AppointVenuesInfoContract.View> {
  private final AppointVenuesInfoModule module;

  public AppointVenuesInfoModule_ProvideMainViewFactory(AppointVenuesInfoModule module) {
    this.module = module;
  }

  @Override
  public AppointVenuesInfoContract.View get() {
    // A null from provideMainView() fails here with a NullPointerException carrying this message,
    // rather than being injected.
    return Preconditions.checkNotNull(
        module.provideMainView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<AppointVenuesInfoContract.View> create(AppointVenuesInfoModule module) {
    return new AppointVenuesInfoModule_ProvideMainViewFactory(module);
  }
}
