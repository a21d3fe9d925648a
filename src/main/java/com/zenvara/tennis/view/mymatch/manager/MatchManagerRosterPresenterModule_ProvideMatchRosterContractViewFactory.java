/*
 * Adapts the module's view-providing method to Dagger's Factory interface. get() asks the module
 * for its view on each call. Because the method is not @Nullable, Preconditions.checkNotNull
 * throws a NullPointerException when the module returns null. The static proxy calls the module
 * directly and skips that null check.
 */
package com.zenvara.tennis.view.mymatch.manager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MatchManagerRosterPresenterModule_ProvideMatchRosterContractViewFactory
    implements Factory<MatchManagerRosterContract.View> {
  private final MatchManagerRosterPresenterModule module;

  public MatchManagerRosterPresenterModule_ProvideMatchRosterContractViewFactory(
      MatchManagerRosterPresenterModule module) {
    this.module = module;
  }

  @Override
  public MatchManagerRosterContract.View get() {
    // A null from the module fails here rather than later, when the presenter would first use its
    // view.
    return Preconditions.checkNotNull(
        module.provideMatchRosterContractView(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<MatchManagerRosterContract.View>
      create(MatchManagerRosterPresenterModule module) {
    return new MatchManagerRosterPresenterModule_ProvideMatchRosterContractViewFactory(module);
  }

  /** Proxies {@link MatchManagerRosterPresenterModule#provideMatchRosterContractView()}. */
  public static MatchManagerRosterContract.View proxyProvideMatchRosterContractView(
      MatchManagerRosterPresenterModule instance) {
    return instance.provideMatchRosterContractView();
  }
}
