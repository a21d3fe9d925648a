/*
 * Dagger factory for TVOrdersContract.View. get returns the module's stored view and throws
 * NullPointerException with the given message if it is null; the static proxy calls the module
 * without that check, and create only wraps a module.
 */
package com.zenvara.tennis.view.centervenues;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class TVOrdersPresenterModule_ProvideTeachingVenuesOrdersContractViewFactory
    implements Factory<TVOrdersContract.View> {
  private final TVOrdersPresenterModule module;

  public TVOrdersPresenterModule_ProvideTeachingVenuesOrdersContractViewFactory(
      TVOrdersPresenterModule module) {
    this.module = module;
  }

  @Override
  public TVOrdersContract.View get() {
    // Every call yields the single view instance passed to the module's constructor.
    return Preconditions.checkNotNull(
        module.provideTeachingVenuesOrdersContractView(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<TVOrdersContract.View> create(TVOrdersPresenterModule module) {
    return new TVOrdersPresenterModule_ProvideTeachingVenuesOrdersContractViewFactory(module);
  }

  public static TVOrdersContract.View proxyProvideTeachingVenuesOrdersContractView(
      TVOrdersPresenterModule instance) {
    return instance.provideTeachingVenuesOrdersContractView();
  }
}
