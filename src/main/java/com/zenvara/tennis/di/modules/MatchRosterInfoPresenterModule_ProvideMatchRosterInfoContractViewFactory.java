/*
 * Dagger factory for the match roster view. Each get() pulls the view from
 * MatchRosterInfoPresenterModule and refuses null, and the static methods either create a factory
 * or call the module directly.
 */
package com.zenvara.tennis.di.modules;

import com.zenvara.tennis.view.match.MatchRosterInfoContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MatchRosterInfoPresenterModule_ProvideMatchRosterInfoContractViewFactory implements Factory<MatchRosterInfoContract.View> {
  private final MatchRosterInfoPresenterModule module;

  public MatchRosterInfoPresenterModule_ProvideMatchRosterInfoContractViewFactory(MatchRosterInfoPresenterModule module) {
    this.module = module;
  }

  @Override
  public MatchRosterInfoContract.View get() {
    // A null field in the module makes this throw a NullPointerException with the given message.
    return Preconditions.checkNotNull(module.provideMatchRosterInfoContractView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<MatchRosterInfoContract.View> create(MatchRosterInfoPresenterModule module) {
    return new MatchRosterInfoPresenterModule_ProvideMatchRosterInfoContractViewFactory(module);
  }

  /**
   * Returns the module's view directly, so unlike get() a null value passes through.
   */
  public static MatchRosterInfoContract.View proxyProvideMatchRosterInfoContractView(MatchRosterInfoPresenterModule instance) {
    return instance.provideMatchRosterInfoContractView();
  }
}
