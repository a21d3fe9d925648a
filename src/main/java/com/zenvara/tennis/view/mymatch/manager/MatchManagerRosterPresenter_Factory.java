/*
 * Builds MatchManagerRosterPresenter objects for Dagger. get() first constructs the presenter with
 * a view from viewProvider, then runs the members injector so apiService is set before the object
 * is returned. create() wires the members injector and the view provider into a new factory.
 */
package com.zenvara.tennis.view.mymatch.manager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class MatchManagerRosterPresenter_Factory implements Factory<MatchManagerRosterPresenter> {
  private final MembersInjector<MatchManagerRosterPresenter> matchManagerRosterPresenterMembersInjector;

  private final Provider<MatchManagerRosterContract.View> viewProvider;

  public MatchManagerRosterPresenter_Factory(
      MembersInjector<MatchManagerRosterPresenter> matchManagerRosterPresenterMembersInjector,
      Provider<MatchManagerRosterContract.View> viewProvider) {
    this.matchManagerRosterPresenterMembersInjector = matchManagerRosterPresenterMembersInjector;
    this.viewProvider = viewProvider;
  }

  @Override
  public MatchManagerRosterPresenter get() {
    // The constructor receives only the view. apiService is assigned afterwards, so the
    // constructor must not touch apiService. Each call returns a fresh presenter.
    return MembersInjectors.injectMembers(
        matchManagerRosterPresenterMembersInjector,
        new MatchManagerRosterPresenter(viewProvider.get()));
  }

  public static Factory<MatchManagerRosterPresenter> create(
      MembersInjector<MatchManagerRosterPresenter> matchManagerRosterPresenterMembersInjector,
      Provider<MatchManagerRosterContract.View> viewProvider) {
    return new MatchManagerRosterPresenter_Factory(
        matchManagerRosterPresenterMembersInjector, viewProvider);
  }
}
