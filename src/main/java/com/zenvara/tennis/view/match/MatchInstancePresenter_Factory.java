/*
 * Builds a new MatchInstancePresenter on every get() call. It constructs the presenter with the
 * view from viewProvider, then runs the members injector to fill the presenter's injected fields.
 * Both providers are passed to the constructor and held for the factory's lifetime.
 */
package com.zenvara.tennis.view.match;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class MatchInstancePresenter_Factory implements Factory<MatchInstancePresenter> {
  private final MembersInjector<MatchInstancePresenter> matchInstancePresenterMembersInjector;

  private final Provider<MatchInstanceContract.View> viewProvider;

  public MatchInstancePresenter_Factory(
      MembersInjector<MatchInstancePresenter> matchInstancePresenterMembersInjector,
      Provider<MatchInstanceContract.View> viewProvider) {
    this.matchInstancePresenterMembersInjector = matchInstancePresenterMembersInjector;
    this.viewProvider = viewProvider;
  }

  @Override
  public MatchInstancePresenter get() {
    // The constructor runs first, so fields filled by the members injector, such as apiService,
    // are still unset while the constructor body executes.
    return MembersInjectors.injectMembers(
        matchInstancePresenterMembersInjector, new MatchInstancePresenter(viewProvider.get()));
  }

  public static Factory<MatchInstancePresenter> create(
      MembersInjector<MatchInstancePresenter> matchInstancePresenterMembersInjector,
      Provider<MatchInstanceContract.View> viewProvider) {
    return new MatchInstancePresenter_Factory(matchInstancePresenterMembersInjector, viewProvider);
  }
}
