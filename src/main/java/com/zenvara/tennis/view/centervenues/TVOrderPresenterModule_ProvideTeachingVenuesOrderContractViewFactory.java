/*
 * Dagger factory for TVOrderContract.View. get returns the module's stored view and throws
 * NullPointerException with the given message if it is null; the static proxy skips that check,
 * and create only wraps a module.
 */
package com.zenvara.tennis.view.centervenues;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class TVOrderPresenterModule_ProvideTeachingVenuesOrderContractViewFactory
    implements Factory<TVOrderContract.View> {
  private final TVOrderPresenterModule module;

  public TVOrderPresenterModule_ProvideTeachingVenuesOrderContractViewFactory(
      TVOrderPresenterModule module) {
    this.module = module;
  }

  @Override
  public TVOrderContract.View get() {
    // Each call returns the same view instance the module was built with.
    return Preconditions.checkNotNull(
        module.provideTeachingVenuesOrderContractView(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<TVOrderContract.View> create(TVOrderPresenterModule module) {
    return new TVOrderPresenterModule_ProvideTeachingVenuesOrderContractViewFactory(module);
  }

  public static TVOrderContract.View proxyProvideTeachingVenuesOrderContractView(
      TVOrderPresenterModule instance) {
    return instance.provideTeachingVenuesOrderContractView();
  }
}
