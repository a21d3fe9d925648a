/*
 * Builds a MatchRosterPresenter for Dagger in two steps: it constructs the presenter with the view
 * from viewProvider, then lets the members injector set apiService. Each get creates a new
 * presenter.
 */
package com.zenvara.tennis.view.match.detail;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class MatchRosterPresenter_Factory implements Factory<MatchRosterPresenter> {
  private final MembersInjector<MatchRosterPresenter> matchRosterPresenterMembersInjector;

  private final Provider<MatchRosterContract.View> viewProvider;

  public MatchRosterPresenter_Factory(
      MembersInjector<MatchRosterPresenter> matchRosterPresenterMembersInjector,
      Provider<MatchRosterContract.View> viewProvider) {
    this.matchRosterPresenterMembersInjector = matchRosterPresenterMembersInjector;
    this.viewProvider = viewProvider;
  }

  @Override
  public MatchRosterPresenter get() {
    // Construction has to come first because apiService is a field, not a constructor argument.
    // MembersInjectors.injectMembers runs the injector on the new instance and returns that
    // instance.
    return MembersInjectors.injectMembers(
        matchRosterPresenterMembersInjector, new MatchRosterPresenter(viewProvider.get()));
  }

  public static Factory<MatchRosterPresenter> create(
      MembersInjector<MatchRosterPresenter> matchRosterPresenterMembersInjector,
      Provider<MatchRosterContract.View> viewProvider) {
    return new MatchRosterPresenter_Factory(matchRosterPresenterMembersInjector, viewProvider);
  }
}
