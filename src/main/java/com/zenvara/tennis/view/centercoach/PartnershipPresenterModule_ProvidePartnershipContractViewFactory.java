/*
 * Supplies PartnershipContract.View from the module, either as a Factory in the object graph or
 * through a static proxy.
 */
package com.zenvara.tennis.view.centercoach;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PartnershipPresenterModule_ProvidePartnershipContractViewFactory implements Factory<PartnershipContract.View> {
  private final PartnershipPresenterModule module;

  public PartnershipPresenterModule_ProvidePartnershipContractViewFactory(PartnershipPresenterModule module) {
    this.module = module;
  }

  @Override
  public PartnershipContract.View get() {
    // If the module holds a null view, this throws, so the presenter never receives null through
    // get.
    return Preconditions.checkNotNull(module.providePartnershipContractView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<PartnershipContract.View> create(PartnershipPresenterModule module) {
    return new PartnershipPresenterModule_ProvidePartnershipContractViewFactory(module);
  }

  /** Proxies {@link PartnershipPresenterModule#providePartnershipContractView()}. */
  public static PartnershipContract.View proxyProvidePartnershipContractView(PartnershipPresenterModule instance) {
    // Returns the module's value directly, skipping the null check that get applies.
    return instance.providePartnershipContractView();
  }
}
