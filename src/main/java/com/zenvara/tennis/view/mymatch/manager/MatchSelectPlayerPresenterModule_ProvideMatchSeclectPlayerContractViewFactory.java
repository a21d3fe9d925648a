/*
 * Adapts MatchSelectPlayerPresenterModule's view-providing method to Dagger's Factory interface.
 * get() fetches the view from the module on each call and throws a NullPointerException via
 * Preconditions.checkNotNull if it is null, since the method is not @Nullable. The static proxy
 * calls the module without that check.
 */
package com.zenvara.tennis.view.mymatch.manager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MatchSelectPlayerPresenterModule_ProvideMatchSeclectPlayerContractViewFactory
    implements Factory<MatchSelectPlayerContract.View> {
  private final MatchSelectPlayerPresenterModule module;

  public MatchSelectPlayerPresenterModule_ProvideMatchSeclectPlayerContractViewFactory(
      MatchSelectPlayerPresenterModule module) {
    this.module = module;
  }

  @Override
  public MatchSelectPlayerContract.View get() {
    // A null view fails here at provision time, before any presenter is built around it.
    return Preconditions.checkNotNull(
        module.provideMatchSeclectPlayerContractView(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<MatchSelectPlayerContract.View> create(
      MatchSelectPlayerPresenterModule module) {
    return new MatchSelectPlayerPresenterModule_ProvideMatchSeclectPlayerContractViewFactory(module);
  }

  /** Proxies {@link MatchSelectPlayerPresenterModule#provideMatchSeclectPlayerContractView()}. */
  public static MatchSelectPlayerContract.View proxyProvideMatchSeclectPlayerContractView(
      MatchSelectPlayerPresenterModule instance) {
    return instance.provideMatchSeclectPlayerContractView();
  }
}
