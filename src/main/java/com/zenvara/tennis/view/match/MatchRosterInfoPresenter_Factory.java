/*
 * Creates a MatchRosterInfoPresenter by constructing it with the view from the view provider, then
 * handing it to the members injector, which sets apiService. Each get builds a new presenter;
 * nothing is cached.
 */
package com.zenvara.tennis.view.match;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class MatchRosterInfoPresenter_Factory
    implements Factory<MatchRosterInfoPresenter> {
  private final MembersInjector<MatchRosterInfoPresenter>
      matchRosterInfoPresenterMembersInjector;

  private final Provider<MatchRosterInfoContract.View> viewProvider;

  public MatchRosterInfoPresenter_Factory(
      MembersInjector<MatchRosterInfoPresenter> matchRosterInfoPresenterMembersInjector,
      Provider<MatchRosterInfoContract.View> viewProvider) {
    this.matchRosterInfoPresenterMembersInjector = matchRosterInfoPresenterMembersInjector;
    this.viewProvider = viewProvider;
  }

  @Override
  public MatchRosterInfoPresenter get() {
    // Construction must come before injection, so apiService stays null until injectMembers
    // returns and cannot be used in the constructor.
    return MembersInjectors.injectMembers(
        matchRosterInfoPresenterMembersInjector, new MatchRosterInfoPresenter(viewProvider.get()));
  }

  public static Factory<MatchRosterInfoPresenter> create(
      MembersInjector<MatchRosterInfoPresenter> matchRosterInfoPresenterMembersInjector,
      Provider<MatchRosterInfoContract.View> viewProvider) {
    return new MatchRosterInfoPresenter_Factory(
        matchRosterInfoPresenterMembersInjector, viewProvider);
  }
}
