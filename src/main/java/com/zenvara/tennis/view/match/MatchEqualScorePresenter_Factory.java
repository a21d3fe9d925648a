/*
 * Builds a MatchEqualScorePresenter in two steps. The constructor receives the View from
 * viewProvider, and then the members injector fills the @Inject field apiService. Each call to get
 * makes a new presenter, so no instance is shared between calls.
 */
package com.zenvara.tennis.view.match;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class MatchEqualScorePresenter_Factory implements Factory<MatchEqualScorePresenter> {
  private final MembersInjector<MatchEqualScorePresenter> matchEqualScorePresenterMembersInjector;

  private final Provider<MatchEqualScoreContract.View> viewProvider;

  public MatchEqualScorePresenter_Factory(
      MembersInjector<MatchEqualScorePresenter> matchEqualScorePresenterMembersInjector,
      Provider<MatchEqualScoreContract.View> viewProvider) {
    this.matchEqualScorePresenterMembersInjector = matchEqualScorePresenterMembersInjector;
    this.viewProvider = viewProvider;
  }

  @Override
  public MatchEqualScorePresenter get() {
    // Members are injected only after construction, so apiService is still null while the
    // presenter's constructor runs.
    return MembersInjectors.injectMembers(
        matchEqualScorePresenterMembersInjector, new MatchEqualScorePresenter(viewProvider.get()));
  }

  public static Factory<MatchEqualScorePresenter> create(
      MembersInjector<MatchEqualScorePresenter> matchEqualScorePresenterMembersInjector,
      Provider<MatchEqualScoreContract.View> viewProvider) {
    return new MatchEqualScorePresenter_Factory(
        matchEqualScorePresenterMembersInjector, viewProvider);
  }
}
