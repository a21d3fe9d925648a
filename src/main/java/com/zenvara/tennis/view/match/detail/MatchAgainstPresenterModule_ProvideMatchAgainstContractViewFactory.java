/*
 * Dagger factory that returns the module's view for the presenter's constructor. If the module
 * holds a null view, get throws NullPointerException with the fixed message, so the failure shows
 * at injection time rather than at the first callback. The static proxy calls the module method
 * directly and skips that check.
 */
package com.zenvara.tennis.view.match.detail;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MatchAgainstPresenterModule_ProvideMatchAgainstContractViewFactory implements Factory<MatchAgainstContract.View> {
  private final MatchAgainstPresenterModule module;

  public MatchAgainstPresenterModule_ProvideMatchAgainstContractViewFactory(MatchAgainstPresenterModule module) {
    this.module = module;
  }

  @Override
  public MatchAgainstContract.View get() {
    return Preconditions.checkNotNull(
        module.provideMatchAgainstContractView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<MatchAgainstContract.View> create(MatchAgainstPresenterModule module) {
    return new MatchAgainstPresenterModule_ProvideMatchAgainstContractViewFactory(module);
  }

  /** Proxies {@link MatchAgainstPresenterModule#provideMatchAgainstContractView()}. */
  public static MatchAgainstContract.View proxyProvideMatchAgainstContractView(MatchAgainstPresenterModule instance) {
    return instance.provideMatchAgainstContractView();
  }
}
