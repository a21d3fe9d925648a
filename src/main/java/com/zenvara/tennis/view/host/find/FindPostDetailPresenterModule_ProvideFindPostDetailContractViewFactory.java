/*
 * Passes the post detail view held by FindPostDetailPresenterModule to the injector, so
 * FindPostDetailPresenter_Factory can give it to the presenter constructor. Each get asks the
 * module again, and the module returns the one view it was built with.
 */
package com.zenvara.tennis.view.host.find;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class FindPostDetailPresenterModule_ProvideFindPostDetailContractViewFactory
    implements Factory<FindPostDetailContract.View> {
  private final FindPostDetailPresenterModule module;

  public FindPostDetailPresenterModule_ProvideFindPostDetailContractViewFactory(
      FindPostDetailPresenterModule module) {
    this.module = module;
  }

  @Override
  public FindPostDetailContract.View get() {
    // Null is refused here with an exception, while the static proxy returns whatever the module
    // gives.
    return Preconditions.checkNotNull(
        module.provideFindPostDetailContractView(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<FindPostDetailContract.View> create(
      FindPostDetailPresenterModule module) {
    return new FindPostDetailPresenterModule_ProvideFindPostDetailContractViewFactory(module);
  }

  /** Proxies {@link FindPostDetailPresenterModule#provideFindPostDetailContractView()}. */
  public static FindPostDetailContract.View proxyProvideFindPostDetailContractView(
      FindPostDetailPresenterModule instance) {
    return instance.provideFindPostDetailContractView();
  }
}
