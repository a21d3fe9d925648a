/*
 * Hands LookVenuesContract.View to Dagger by calling LookVenuesModule.provideMainView() on every
 * get(), keeping only the module as state.
 */
package com.zenvara.tennis.di.modules;

import com.zenvara.tennis.view.venues.LookVenuesContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class LookVenuesModule_ProvideMainViewFactory implements Factory<LookVenuesContract.View> {
  private final LookVenuesModule module;

  public LookVenuesModule_ProvideMainViewFactory(LookVenuesModule module) {
    this.module = module;
  }

  @Override
  public LookVenuesContract.View get() {
    // A null from the module is rejected with a NullPointerException and this message rather than
    // being injected.
    return Preconditions.checkNotNull(
        module.provideMainView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<LookVenuesContract.View> create(LookVenuesModule module) {
    return new LookVenuesModule_ProvideMainViewFactory(module);
  }
}
