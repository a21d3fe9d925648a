/*
 * Adapts MatchManagerResultPresenterModule's view-providing method to the Dagger Factory
 * interface, so the result presenter can receive its view on demand.
 */
package com.zenvara.tennis.view.mymatch.manager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MatchManagerResultPresenterModule_ProvideMatchResultContractViewFactory implements Factory<MatchManagerResultContract.View> {
  private final MatchManagerResultPresenterModule module;

  public MatchManagerResultPresenterModule_ProvideMatchResultContractViewFactory(MatchManagerResultPresenterModule module) {
    this.module = module;
  }

  @Override
  public MatchManagerResultContract.View get() {
    // Each call goes back to the module, so it returns whatever view the module currently holds; a
    // null result fails here with a NullPointerException rather than inside the presenter.
    return Preconditions.checkNotNull(
            module.provideMatchResultContractView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<MatchManagerResultContract.View> create(MatchManagerResultPresenterModule module) {
    return new MatchManagerResultPresenterModule_ProvideMatchResultContractViewFactory(module);
  }

  /** Proxies {@link MatchManagerResultPresenterModule#provideMatchResultContractView()}. */
  public static MatchManagerResultContract.View proxyProvideMatchResultContractView(MatchManagerResultPresenterModule instance) {
    return instance.provideMatchResultContractView();
  }
}
