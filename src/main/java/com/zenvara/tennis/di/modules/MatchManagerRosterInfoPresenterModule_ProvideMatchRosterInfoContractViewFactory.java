/*
 * Dagger factory for the manager roster view. get() fetches the view through
 * MatchManagerRosterInfoPresenterModule and refuses null, and create binds a new factory to the
 * given module.
 */
package com.zenvara.tennis.di.modules;

import com.zenvara.tennis.view.mymatch.manager.MatchManagerRosterInfoContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MatchManagerRosterInfoPresenterModule_ProvideMatchRosterInfoContractViewFactory implements Factory<MatchManagerRosterInfoContract.View> {
  private final MatchManagerRosterInfoPresenterModule module;

  public MatchManagerRosterInfoPresenterModule_ProvideMatchRosterInfoContractViewFactory(MatchManagerRosterInfoPresenterModule module) {
    this.module = module;
  }

  @Override
  public MatchManagerRosterInfoContract.View get() {
    // checkNotNull throws a NullPointerException with this message if the module's field holds
    // null.
    return Preconditions.checkNotNull(module.provideMatchRosterInfoContractView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<MatchManagerRosterInfoContract.View> create(
      MatchManagerRosterInfoPresenterModule module) {
    return new MatchManagerRosterInfoPresenterModule_ProvideMatchRosterInfoContractViewFactory(module);
  }

  /**
   * Static shortcut that invokes the provide method on the given module and passes its result
   * straight back, with no null check.
   */
  public static MatchManagerRosterInfoContract.View proxyProvideMatchRosterInfoContractView(
      MatchManagerRosterInfoPresenterModule instance) {
    return instance.provideMatchRosterInfoContractView();
  }
}
