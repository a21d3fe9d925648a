/*
 * Creates MatchManagerRosterInfoPresenter objects for Dagger in two steps: get() takes a view from
 * viewProvider and passes it to the constructor, then gives the new object to the members injector
 * so its injected fields are filled before it is returned. create() is the static entry point that
 * pairs the two providers.
 */
package com.zenvara.tennis.view.mymatch.manager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class MatchManagerRosterInfoPresenter_Factory implements Factory<MatchManagerRosterInfoPresenter> {
  private final MembersInjector<MatchManagerRosterInfoPresenter> matchManagerRosterInfoPresenterMembersInjector;

  private final Provider<MatchManagerRosterInfoContract.View> viewProvider;

  public MatchManagerRosterInfoPresenter_Factory(
      MembersInjector<MatchManagerRosterInfoPresenter> matchManagerRosterInfoPresenterMembersInjector,
      Provider<MatchManagerRosterInfoContract.View> viewProvider) {
    this.matchManagerRosterInfoPresenterMembersInjector = matchManagerRosterInfoPresenterMembersInjector;
    this.viewProvider = viewProvider;
  }

  @Override
  public MatchManagerRosterInfoPresenter get() {
    // Each call builds a new presenter, and the factory keeps no instance between calls. Field
    // injection happens only after the constructor has returned.
    return MembersInjectors.injectMembers(
        matchManagerRosterInfoPresenterMembersInjector,
        new MatchManagerRosterInfoPresenter(viewProvider.get()));
  }

  public static Factory<MatchManagerRosterInfoPresenter> create(
      MembersInjector<MatchManagerRosterInfoPresenter> matchManagerRosterInfoPresenterMembersInjector,
      Provider<MatchManagerRosterInfoContract.View> viewProvider) {
    return new MatchManagerRosterInfoPresenter_Factory(
        matchManagerRosterInfoPresenterMembersInjector, viewProvider);
  }
}
