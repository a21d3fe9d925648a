/*
 * Supplies the discovery page's view to the injector by asking FindPagePresenterModule for it on
 * every get call. create wraps a module in a new factory. The static proxy calls the module method
 * directly, without the null check.
 */
package com.zenvara.tennis.view.host.find;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class FindPagePresenterModule_ProvideFindPageContractViewFactory
    implements Factory<FindPageContract.View> {
  private final FindPagePresenterModule module;

  public FindPagePresenterModule_ProvideFindPageContractViewFactory(
      FindPagePresenterModule module) {
    this.module = module;
  }

  @Override
  public FindPageContract.View get() {
    // A null view from the module fails here with the message below instead of reaching the
    // presenter constructor.
    return Preconditions.checkNotNull(
        module.provideFindPageContractView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<FindPageContract.View> create(FindPagePresenterModule module) {
    return new FindPagePresenterModule_ProvideFindPageContractViewFactory(module);
  }

  /** Proxies {@link FindPagePresenterModule#provideFindPageContractView()}. */
  public static FindPageContract.View proxyProvideFindPageContractView(
      FindPagePresenterModule instance) {
    return instance.provideFindPageContractView();
  }
}
