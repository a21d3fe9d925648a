/*
 * Dagger factory that builds a new presenter on every get call. It first takes the view from
 * viewProvider for the constructor, then passes the new instance through the members injector that
 * sets apiService. Only after both steps is the presenter returned.
 */
package com.zenvara.tennis.view.match.detail;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class MatchAgainstPresenter_Factory implements Factory<MatchAgainstPresenter> {
  private final MembersInjector<MatchAgainstPresenter> matchAgainstPresenterMembersInjector;

  private final Provider<MatchAgainstContract.View> viewProvider;

  public MatchAgainstPresenter_Factory(
      MembersInjector<MatchAgainstPresenter> matchAgainstPresenterMembersInjector,
      Provider<MatchAgainstContract.View> viewProvider) {
    this.matchAgainstPresenterMembersInjector = matchAgainstPresenterMembersInjector;
    this.viewProvider = viewProvider;
  }

  @Override
  public MatchAgainstPresenter get() {
    // injectMembers runs the injector on the given instance and returns that same instance.
    return MembersInjectors.injectMembers(
        matchAgainstPresenterMembersInjector,
        new MatchAgainstPresenter(viewProvider.get()));
  }

  public static Factory<MatchAgainstPresenter> create(
      MembersInjector<MatchAgainstPresenter> matchAgainstPresenterMembersInjector,
      Provider<MatchAgainstContract.View> viewProvider) {
    return new MatchAgainstPresenter_Factory(matchAgainstPresenterMembersInjector, viewProvider);
  }
}
