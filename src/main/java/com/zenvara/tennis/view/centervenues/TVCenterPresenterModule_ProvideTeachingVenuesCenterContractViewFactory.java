/*
 * Supplies the center contract view by asking the module on each get call. If the module returns
 * null, the precondition check throws a NullPointerException, because the binding is not marked
 * nullable. The static create method wraps a module in a new factory, while the proxy method calls
 * the module directly and skips that check.
 */
package com.zenvara.tennis.view.centervenues;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class TVCenterPresenterModule_ProvideTeachingVenuesCenterContractViewFactory
    implements Factory<TVCenterContract.View> {
  private final TVCenterPresenterModule module;

  public TVCenterPresenterModule_ProvideTeachingVenuesCenterContractViewFactory(
      TVCenterPresenterModule module) {
    this.module = module;
  }

  @Override
  public TVCenterContract.View get() {
    return Preconditions.checkNotNull(
        module.provideTeachingVenuesCenterContractView(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<TVCenterContract.View> create(TVCenterPresenterModule module) {
    return new TVCenterPresenterModule_ProvideTeachingVenuesCenterContractViewFactory(module);
  }

  /** Proxies {@link TVCenterPresenterModule#provideTeachingVenuesCenterContractView()}. */
  public static TVCenterContract.View proxyProvideTeachingVenuesCenterContractView(
      TVCenterPresenterModule instance) {
    return instance.provideTeachingVenuesCenterContractView();
  }
}
