/*
 * Supplies the order detail contract view from the module on each get call. A null result fails
 * with a NullPointerException through the precondition check, because the binding is not nullable.
 * The static create method wraps a module in a new factory, while the proxy method calls the
 * module directly and skips that check.
 */
package com.zenvara.tennis.view.centervenues;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class TVOrderDetailPresenterModule_ProvideTVOrderDetailContractViewFactory
    implements Factory<TVOrderDetailContract.View> {
  private final TVOrderDetailPresenterModule module;

  public TVOrderDetailPresenterModule_ProvideTVOrderDetailContractViewFactory(
      TVOrderDetailPresenterModule module) {
    this.module = module;
  }

  @Override
  public TVOrderDetailContract.View get() {
    return Preconditions.checkNotNull(
        module.provideTVOrderDetailContractView(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<TVOrderDetailContract.View> create(TVOrderDetailPresenterModule module) {
    return new TVOrderDetailPresenterModule_ProvideTVOrderDetailContractViewFactory(module);
  }

  /**
   * Proxies {@link TVOrderDetailPresenterModule#provideTVOrderDetailContractView()}.
   */
  public static TVOrderDetailContract.View proxyProvideTVOrderDetailContractView(
      TVOrderDetailPresenterModule instance) {
    return instance.provideTVOrderDetailContractView();
  }
}
