/*
 * Dagger provider that asks a CitySelectionPresenterModule for the contract's View. The module is
 * held for the provider's lifetime, and get calls the module's method each time, returning
 * whatever it gives. create is the static entry a component uses to build one. The static proxy
 * calls the same module method directly and skips get's null check.
 */
package com.zenvara.tennis.view.other;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * A {@link dagger.internal.Factory} for the {@link dagger.Module}-provided values of method
 * {@link CitySelectionPresenterModule#provideCitySelectionContractView()}
 *
 * @see javax.inject.Provider
 * @see CitySelectionPresenterModule#provideCitySelectionContractView()
 */
public final class CitySelectionPresenterModule_ProvideCitySelectionContractViewFactory
    implements Factory<CitySelectionContract.View> {
  private final CitySelectionPresenterModule module;

  public CitySelectionPresenterModule_ProvideCitySelectionContractViewFactory(
      CitySelectionPresenterModule module) {
    this.module = module;
  }

  @Override
  public CitySelectionContract.View get() {
    // Rejects null at once with a NullPointerException carrying this message, because the provider
    // method is not marked @Nullable. For example, a module built with a null view fails here
    // rather than later inside the presenter.
    return Preconditions.checkNotNull(
        module.provideCitySelectionContractView(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<CitySelectionContract.View> create(
      CitySelectionPresenterModule module) {
    return new CitySelectionPresenterModule_ProvideCitySelectionContractViewFactory(module);
  }

  /** Proxies {@link CitySelectionPresenterModule#provideCitySelectionContractView()}. */
  public static CitySelectionContract.View
      proxyProvideCitySelectionContractView(CitySelectionPresenterModule instance) {
    // No null check on this path: a null view from the module is returned as is.
    return instance.provideCitySelectionContractView();
  }
}
