/*
 * Builds a MatchManagerAgainstPresenter in two steps: the constructor gets the View from
 * viewProvider, then the members injector fills the new object's injected fields. Each get() call
 * creates a separate presenter.
 */
package com.zenvara.tennis.view.mymatch.manager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class MatchManagerAgainstPresenter_Factory
    implements Factory<MatchManagerAgainstPresenter> {
  private final MembersInjector<MatchManagerAgainstPresenter>
      matchManagerAgainstPresenterMembersInjector;

  private final Provider<MatchManagerAgainstContract.View> viewProvider;

  public MatchManagerAgainstPresenter_Factory(
      MembersInjector<MatchManagerAgainstPresenter> matchManagerAgainstPresenterMembersInjector,
      Provider<MatchManagerAgainstContract.View> viewProvider) {
    this.matchManagerAgainstPresenterMembersInjector =
        matchManagerAgainstPresenterMembersInjector;
    this.viewProvider = viewProvider;
  }

  @Override
  public MatchManagerAgainstPresenter get() {
    // The constructor runs before injectMembers, so apiService is not yet set inside it.
    // injectMembers then returns that same presenter.
    return MembersInjectors.injectMembers(
        matchManagerAgainstPresenterMembersInjector,
        new MatchManagerAgainstPresenter(viewProvider.get()));
  }

  public static Factory<MatchManagerAgainstPresenter> create(
      MembersInjector<MatchManagerAgainstPresenter> matchManagerAgainstPresenterMembersInjector,
      Provider<MatchManagerAgainstContract.View> viewProvider) {
    return new MatchManagerAgainstPresenter_Factory(
        matchManagerAgainstPresenterMembersInjector, viewProvider);
  }
}
